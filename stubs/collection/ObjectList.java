// Stand-in for a collection library's small list: the values in content, their count in size.
package collection;

public final class ObjectList {
    public Object[] content = new Object[0];
    public int size;
}
