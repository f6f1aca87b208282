/*
 * Defines an abstract core.Base descendant with no members; direct instantiation is impossible.
 */
package app.base;

import core.Base;

public abstract class BaseGamma extends Base {
}
