/*
 * Holds two constants: a permissions list and one comma-separated string of profile field keys.
 */
package app.livraria.catolica.social.facebook;

import java.util.Arrays;
import java.util.List;

public interface IFacebookConfig {
    List<String> LOGIN_PERMISSIONS = Arrays.asList("public_profile", "email");
    String KEY_VALUES_PROFILE = "id,name,email,picture,birthday,gender";
}
