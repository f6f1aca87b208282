/*
 * Extends core.Base abstractly without adding state or behavior; subclasses supply instances.
 */
package app.base;

import core.Base;

public abstract class BaseEpsilon extends Base {
}
