// Stand-in for the ad service's ad listener.
package d.d.b.a.a;

public abstract class c_2 {
    /** An ad was loaded. */
    public void C() {
    }
}
