/*
 * Callback that passes an untyped Object for the implementer to apply.
 */
package app.livraria.catolica.listener;

public interface ISetDataListener {

    void setData(Object o);
}
