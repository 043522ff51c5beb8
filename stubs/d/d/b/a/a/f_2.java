// Stand-in for the ad service's banner sizes.
package d.d.b.a.a;

public class f_2 {
    /** The standard banner. */
    public static final f_2 f = new f_2();
}
