/*
 * A single callback that tells a listener to show or hide a loading view.
 */
package app.livraria.catolica.network;

public interface ListenerLoading {

    void onLoading(boolean show);
}
