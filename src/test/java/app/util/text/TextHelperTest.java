/*
 * Pins TextHelper's results to fixed inputs and outputs. It covers number and string builders,
 * appends into a kept StringBuilder, text from a view and from an XML parser, a log call, a
 * checked list read, and reading a binder's interface from a Parcel. It runs under Robolectric so
 * that Android classes such as Uri, Parcel, Binder and Log work.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import d.d.b.a.d.a;
import d.d.b.a.f.f.l0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {
    @Test
    public void arithmeticAndStringHelpersComputeWhatTheirCommentsSay() throws Exception {
        assertEquals(11f, TextHelper.scaleAndOffsetFloat(5, 1, 2, 3), 0f);
        assertEquals(11, TextHelper.scaleAndOffsetInt(7, 3, 2, 1));
        // concatStringInt(null, 7) gives "null7", so null is written as "null"; the 6 here matches
        // those four characters plus 2.
        assertEquals(6, TextHelper.lengthPlusInt(null, 2));
        // The first int argument of the builder helpers never shows up in the expected text.
        assertEquals("page 3", TextHelper.buildStringWithInt(16, "page ", 3));
        assertEquals("w=4 h=9", TextHelper.buildMixedString(4, "w=", 4, " h=", 9));
        assertEquals("abcd", TextHelper.concatFourWithCapacity(1, "a", "b", "c", "d"));
        assertEquals("abcd", TextHelper.newBuilderWithCapacity(2, "a", "b", "c", "d").append("").toString());
        assertEquals("null7", TextHelper.concatStringInt(null, 7));
        assertEquals("at content://x", TextHelper.concatStringUri("at ", Uri.parse("content://x")));
        assertEquals("<null>", TextHelper.concatStringObjectString("<", null, ">"));
        assertEquals("ab|abc", TextHelper.concatTwoStrings("a", "b") + "|" + TextHelper.concatThreeStrings("a", "b", "c"));
        assertEquals("ab|abc|abc", TextHelper.buildTwoStrings(1, "a", "b") + "|" + TextHelper.buildThreeStrings(1, "a", "b", "c")
                + "|" + TextHelper.newBuilderFromThreeStrings("a", "b", "c"));
        assertEquals("a|ab", TextHelper.newBuilderFromString("a") + "|" + TextHelper.newBuilderFromTwoStrings("a", "b"));

        // kept is shared by the next three calls, so each expected text includes what the calls
        // before it appended.
        StringBuilder kept = new StringBuilder("x");
        assertEquals("xab", TextHelper.appendTwoStrings(kept, "a", "b"));
        assertEquals("xabcde", TextHelper.appendThreeStrings(kept, "c", "d", "e"));
        TextHelper.appendWithSeparator(kept, "k", '=', "v");
        assertEquals("xabcdek=v", kept.toString());

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("rv: " + view, TextHelper.appendViewText(view, new StringBuilder("rv: ")));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next moves the parser onto the <a/> tag, so the helper and the expected text both read
        // the description at that point.
        parser.next();
        assertEquals("at " + parser.getPositionDescription() + "!", TextHelper.appendPositionDescription(parser, new StringBuilder("at "), "!"));
    }

    @Test
    public void playServicesHelpersLogCheckAndReadBinders() {
        // Cleared first, so the match below can come only from the call that follows.
        ShadowLog.clear();
        // The returned exception has a null message, while the given text and throwable go to the
        // log.
        assertNull(TextHelper.logRemoteException("binder died", new IllegalStateException("gone")).getMessage());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("binder died") && log.throwable.getMessage().equals("gone")));

        List<String> list = Arrays.asList("zero", "one", "two");
        // The expected "two" is the item at index 2, the last argument. The call below, with 3
        // where this one has 1, is expected to throw for a three-item list.
        assertEquals("two", TextHelper.getListItemChecked(l0.a, 1, list, 2));
        try {
            TextHelper.getListItemChecked(l0.a, 3, list, 0);
            fail("position 3 is outside the list");
        } catch (IndexOutOfBoundsException expected) {
            assertTrue(expected.getMessage().startsWith("a "));
        }

        Binder binder = new Binder();
        a local = () -> binder;
        binder.attachInterface(local, a.DESCRIPTOR);
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewound to 0 so the read starts at the binder just written.
        parcel.setDataPosition(0);
        // The binder had local attached under a.DESCRIPTOR, so the read is expected to return that
        // very object.
        assertSame(local, TextHelper.readBinderInterface(parcel));
    }
}
