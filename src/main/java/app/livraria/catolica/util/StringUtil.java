/*
 * Static checks for email format, minimum length and emptiness, plus a helper that takes the part
 * of a URL after its last slash.
 */
package app.livraria.catolica.util;

import android.util.Patterns;

public class StringUtil {
    public static final boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    public static boolean isGoodField(String text) {
        return text != null && !text.isEmpty() && text.length() >= 6;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }


    /**
     * E.g. "a/b/read" gives "read"; with no slash lastIndexOf is -1, so the whole string comes
     * back.
     */
    public static String getAction(String webUrl) {
        return webUrl.substring(webUrl.lastIndexOf("/") + 1, webUrl.length());
    }

}
