/*
 * Holds mutable static defaults: a ListType built from 2 and "Gridview", and the background name
 * "Light".
 */
package app.livraria.catolica.configs;

import app.livraria.catolica.model.ListType;

public class DefaultConfig {
    public static ListType listType = new ListType(2, "Gridview");
    public static String backgroundDefault = "Light";
}
