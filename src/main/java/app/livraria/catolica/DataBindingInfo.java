/*
 * A public class with only an empty no-argument constructor and no fields.
 */
package app.livraria.catolica;

public class DataBindingInfo {
	public DataBindingInfo() {
	}
}
