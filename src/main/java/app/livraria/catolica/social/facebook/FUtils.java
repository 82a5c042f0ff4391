/*
 * Builds the Graph API profile-picture URL, normal size, for a Facebook id.
 */
package app.livraria.catolica.social.facebook;

public class FUtils {

    public static  String  getAvatarUrl(String facebookId) {
        return String.format("https://graph.facebook.com/%s/picture?type=normal", facebookId);
    }
}
