/*
 * Adds no members to core.Base; being abstract, only concrete subclasses get instantiated.
 */
package app.base;

import core.Base;

public abstract class BaseBeta extends Base {
}
