/*
 * Stand-in for a_vcard's copy of android.text.TextUtils (a_vcard.android.text.TextUtils), which no registry
 * serves.
 */
package a_vcard.android.text;

public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
