// Stand-in for a collection library's small list: values in b, size in c.
package m;

public final class l_2 {
    public Object[] b = new Object[0];
    public int c;
}
