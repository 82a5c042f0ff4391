/*
 * Exposes the app's custom permission name as a string constant inside a nested permission class.
 */
package app.livraria.catolica;

public final class Manifest {
	public static final class permission {
		/**
		 * app.livraria.catolica.permission.C2D_MESSAGE
		*/
		public static final String C2D_MESSAGE = "app.livraria.catolica.permission.C2D_MESSAGE";
	}
}
