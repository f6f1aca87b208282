/*
 * Empty abstract class with no members and no behaviour.
 */
package core;

public abstract class Base {
}
