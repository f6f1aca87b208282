/*
 * Provides an empty abstract subclass of core.Base, so only its subclasses instantiate.
 */
package app.base;

import core.Base;

public abstract class BaseEta extends Base {
}
