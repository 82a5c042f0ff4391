/*
 * Groups marker classes that serve only as event types and carry no data.
 */
package app.livraria.catolica.configs;

public class Config {

    /**
     * EventBus event: the saved or downloaded chapters changed.
     */
    public static class RefreshListChapter {
    }
}
