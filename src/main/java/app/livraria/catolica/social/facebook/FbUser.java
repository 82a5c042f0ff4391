/*
 * An immutable profile from a Facebook login, holding the email, the name and the avatar URL, set
 * once by FaceBookManager and then read through getters.
 */
package app.livraria.catolica.social.facebook;

public class FbUser {
    private String email;
    private String name;
    private String avatar;

    public FbUser(String email, String name, String avatar) {
        this.email = email;
        this.name = name;
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
