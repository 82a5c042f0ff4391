/*
 * Two-level data holder exposing an integer is_premium flag inside nameValuePairs.
 */
package app.livraria.catolica.model;

public class DataCheckAccount {

    public NameValuePairs nameValuePairs;

    public class NameValuePairs {

        public int is_premium;

    }

}
