/*
 * Declares an abstract, memberless subtype of core.Base that subclasses must extend to
 * instantiate.
 */
package app.base;

import core.Base;

public abstract class BaseAlpha extends Base {
}
