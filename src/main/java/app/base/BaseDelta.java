/*
 * Introduces an abstract layer over core.Base that holds no fields or methods.
 */
package app.base;

import core.Base;

public abstract class BaseDelta extends Base {
}
