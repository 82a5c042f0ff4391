/*
 * Callback receiving new list data, with an append flag passed alongside.
 */
package app.livraria.catolica.listener;

import java.util.List;

public interface IDataChangedListener {
    void onListDataChanged(List<?> data, boolean append);
}
