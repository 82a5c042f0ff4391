/*
 * An immutable profile from a Google sign-in: the email, the full name and an avatar URL, which
 * GooglePlusManager sets to an empty string when the account has no photo.
 */
package app.livraria.catolica.social.googleplus;

public class GUser {
    private String email;
    private String fullname;
    private String avatar;

    public GUser(String email, String fullname, String avatar) {
        this.email = email;
        this.fullname = fullname;
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }
}
