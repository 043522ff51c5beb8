// Stand-in for the Play services helpers that TextHelper calls: a log and an index check.
package d.d.b.a.c;

import android.util.Log;

import java.util.List;

public class k {
    /** Logs the message with the exception. */
    public static void J2(String message, Throwable exception) {
        Log.e("TextHelper", message, exception);
    }

    /** Checks that the position is an index of the list, naming the type when it is not. */
    public static void y1(String typeName, int position, List list) {
        if (position < 0 || position >= list.size()) {
            throw new IndexOutOfBoundsException(typeName + " index " + position + " out of " + list.size());
        }
    }
}
