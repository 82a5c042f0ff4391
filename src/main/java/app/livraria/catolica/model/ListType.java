/*
 * An immutable pair of an int id and a display name, both fixed at construction.
 */
package app.livraria.catolica.model;

public class ListType {

    private int id;
    private String name;

    public ListType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
