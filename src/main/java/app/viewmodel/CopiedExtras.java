/*
 * Builds a MutableExtras whose map starts with every entry of the given extras.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends MutableExtras {
    public CopiedExtras(MutableExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}
