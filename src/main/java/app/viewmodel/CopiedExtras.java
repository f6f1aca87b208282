package app.viewmodel;

public final class CopiedExtras extends MutableExtras {
    /**
     * Starts with a copy of the given extras' entries in its own map.
     */
    public CopiedExtras(MutableExtras initialExtras) {
        super();
        L.c_2.n(initialExtras, "initialExtras");
        a.putAll(initialExtras.a);
    }
}
