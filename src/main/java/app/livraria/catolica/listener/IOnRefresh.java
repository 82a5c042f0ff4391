/*
 * Single-method callback asking the implementer to refresh its content.
 */
package app.livraria.catolica.listener;

public interface IOnRefresh {

    void refresh();
}
