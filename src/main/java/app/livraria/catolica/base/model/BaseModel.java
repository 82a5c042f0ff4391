/*
 * Gives list models type and name setters that subclasses can override.
 */
package app.livraria.catolica.base.model;

/**
 * Base of the list models that carry a type and a name.
 */
public class BaseModel {

    public void setType(String type) {
    }

    public void setName(String name) {
    }
}
