/*
 * Callback pair reporting a yes or no choice to its implementer.
 */
package app.livraria.catolica.listener;

public interface IConfirmation {

    void onPositive();

    void onNegative();
}
