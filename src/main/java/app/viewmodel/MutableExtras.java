/*
 * Holds extras in an insertion-ordered map that callers fill directly.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableExtras {
    public final Map map = new LinkedHashMap();

    public MutableExtras() {
    }
}
