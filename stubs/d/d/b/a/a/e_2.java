// Stand-in for the ad service's ad request and its builder.
package d.d.b.a.a;

public class e_2 {
    public static class a {
        /** Build the request. */
        public e_2 a() {
            return new e_2();
        }
    }
}
