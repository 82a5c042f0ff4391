/*
 * Marker interface with no methods, extended by IOnItemClickedListener.
 */
package app.livraria.catolica.listener;

public interface IBaseListener {
}
