// Stand-in for a collection library's map.
package collection;

import java.util.HashMap;

public final class TagMap extends HashMap {
}
