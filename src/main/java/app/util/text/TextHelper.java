package app.util.text;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.o.c.m;

import d.d.b.a.c.k;
import d.d.b.a.f.f.l0;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Util class for using with Text
 */
public class TextHelper {

    /**
     * Scale float value and offset result
     */
    public static float scaleAndOffsetFloat(float value, float subtrahend, float multiplicand,
                                            float addend) {
        // Example: value 5, subtrahend 1, multiplicand 2, addend 3 gives (5 - 1) * 2 + 3 = 11.
        return (value - subtrahend) * multiplicand + addend;
    }

    /**
     * Scale integer value and offset result
     */
    public static int scaleAndOffsetInt(int value, int multiplicand, int divisor, int addend) {
        // Integer division truncates after multiplying: value 7, multiplicand 3, divisor 2, addend
        // 1 gives 21 / 2 + 1 = 11; divisor 0 throws ArithmeticException and a large product can
        // overflow.
        return (value * multiplicand) / divisor + addend;
    }

    /**
     * Make string of 4 string objects with initialized capacity
     */
    public static String concatFourWithCapacity(int capacity, String zeroth, String first,
                                                String second, String third) {
        // Capacity is only an initial size; longer input still grows the builder, and a negative
        // capacity throws.
        return new StringBuilder(capacity).append(zeroth).append(first)
                .append(second).append(third).toString();
    }

    /**
     * Append the value returned by the RecyclerView to existing StringBuilder and put to string
     */
    public static String appendViewText(RecyclerView rv,
                                        StringBuilder stringBuilder) {
        // Appends to the caller's builder, which keeps the added text after the call.
        return stringBuilder.append(rv.toString()).toString();
    }

    /**
     * Simple concatenating integer value and string
     */
    public static String concatStringInt(String string, int value) {
        // A null string becomes the text "null" rather than throwing.
        return string + value;
    }

    /**
     * Simple concatenating uri and string
     */
    public static String concatStringUri(String string, Uri uri) {
        return string + uri;
    }

    /**
     * Simple concatenating string and object
     */
    public static String concatStringObjectString(String prefix,
                                                  m obj, String suffix) {
        // Uses obj's toString; a null obj is written as "null".
        return prefix + obj + suffix;
    }

    /**
     * Simple concatenating two string objects
     */
    public static String concatTwoStrings(String string1, String string2) {
        return string1 + string2;
    }

    /**
     * Simple concatenating three string objects
     */
    public static String concatThreeStrings(String string1, String string2,
                                            String string3) {
        return string1 + string2 + string3;
    }

    /**
     * Appending two strings and put to string
     */
    public static String appendTwoStrings(StringBuilder stringBuilder,
                                          String string1, String string2) {
        // Mutates and keeps growing the given builder; the returned string includes everything it
        // held before.
        return stringBuilder.append(string1).append(string2).toString();
    }

    /**
     * Appending three strings and put to string
     */
    public static String appendThreeStrings(StringBuilder stringBuilder,
                                            String string1,
                                            String string2, String string3) {
        return stringBuilder.append(string1).append(string2).append(string3).toString();
    }

    /**
     * Appending position description of XML parser to StringBuilder and put to String
     */
    public static String appendPositionDescription(XmlPullParser xmlPullParser,
                                                   StringBuilder stringBuilder,
                                                   String str) {
        // The parser's position text comes before str.
        return stringBuilder.append(xmlPullParser.getPositionDescription()).append(str)
                .toString();
    }

    /**
     * Return sum of current length of string plus integer
     */
    public static int lengthPlusInt(String str, int value) {
        // String.valueOf turns null into "null", so a null str counts as length 4: null with value
        // 2 returns 6.
        return String.valueOf(str).length() + value;
    }

    /**
     * Call StringBuilder constructor and append four strings
     */
    public static StringBuilder newBuilderWithCapacity(int capacity,
                                                       String string1,
                                                       String string2, String string3,
                                                       String string4) {
        // Returns the builder unfinished so callers can keep appending.
        return new StringBuilder(capacity).append(string1).append(string2).append(string3)
                .append(string4);
    }

    /**
     *
     * Call StringBuilder constructor and append one string
     */
    public static StringBuilder newBuilderFromString(String string) {
        return new StringBuilder().append(string);
    }

    /**
     *
     * Call StringBuilder constructor and append two strings
     */
    public static StringBuilder newBuilderFromTwoStrings(String st1, String st2) {
        return new StringBuilder().append(st1).append(st2);
    }

    /**
     *Call StringBuilder constructor and append three strings
     */
    public static StringBuilder newBuilderFromThreeStrings(String string1,
                                                           String string2,
                                                           String string3) {
        return new StringBuilder().append(string1).append(string2).append(string3);
    }

    /**
     * Append two string objects joined by a separator character
     */
    public static void appendWithSeparator(StringBuilder stringBuilder,
                                           String string1, char separator,
                                           String string2) {
        // Nothing is returned; the result exists only in the caller's builder.
        stringBuilder.append(string1).append(separator).append(string2);
    }

    /**
     * Pass message and exception to k.J2 and return new remote exception
     */
    public static RemoteException logRemoteException(String tag, Throwable exception) {
        // Logging happens first; the returned exception carries neither the tag nor the cause and
        // must be thrown by the caller.
        k.J2(tag, exception);
        return new RemoteException();
    }

    /**
     * Simple read binder from parcel and recycle it
     */
    public static d.d.b.a.d.a readBinderInterface(Parcel parcel) {
        // The binder is read before recycle, because the parcel must not be touched after
        // recycling.
        d.d.b.a.d.a result = d.d.b.a.d.a.a_2.Q(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Get item of list by index after passing type name, position and list to k.y1
     */
    public static Object getListItemChecked(l0 type, int position,
                                            List list, int iterator) {
        // The check is given position, but the item is fetched by iterator; if the two differ, the
        // index actually read is not the one checked.
        k.y1(type.name(), position, list);
        return list.get(iterator);
    }

    /**
     * Build string with int value inside by StringBuilder
     */
    public static String buildStringWithInt(int capacity, String str, int value) {
        // Example: capacity 16, "page " and 3 gives "page 3".
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    /**
     * Build string with string and int values by StringBuilder
     */
    public static String buildMixedString(int capacity, String string1, int value1, String string2,
                                          int value2) {
        // Order is string1, value1, string2, value2: "w=", 4, " h=", 9 gives "w=4 h=9".
        return new StringBuilder(capacity).append(string1).append(value1).append(string2).append(value2)
                .toString();
    }

    /**
     * Build string with two string objects value by StringBuilder
     */
    public static String buildTwoStrings(int capacity, String string1, String string2) {
        return new StringBuilder(capacity).append(string1).append(string2)
                .toString();
    }

    /**
     * Build string with three string objects value by StringBuilder
     */
    public static String buildThreeStrings(int capacity, String string1, String string2,
                                           String string3) {
        return new StringBuilder(capacity).append(string1)
                .append(string2).append(string3).toString();
    }
}
