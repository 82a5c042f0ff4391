/*
 * A category as read from the API; with no setters and no constructor that takes values, its
 * fields are filled from JSON, as Gson does in ApiResponse.
 */
package app.livraria.catolica.model;

public class Category {

    private String id;
    private String name;
    private String image;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
