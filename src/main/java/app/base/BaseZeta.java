/*
 * Declares an abstract, memberless child of core.Base; concrete subclasses must extend it.
 */
package app.base;

import core.Base;

public abstract class BaseZeta extends Base {
}
