/*
 * A signed-in user as read from the API: four string fields with getters only and no constructor
 * that sets them, so they are filled from JSON.
 */
package app.livraria.catolica.model;

public class User {

    private String id;
    private String name;
    private String email;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
