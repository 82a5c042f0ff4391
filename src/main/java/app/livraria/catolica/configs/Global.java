/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package app.livraria.catolica.configs;

public class Global {
}
