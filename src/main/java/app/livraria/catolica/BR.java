/*
 * Integer ids for the bindable variables, turned back into names by DataBinderMapperImpl's BR
 * lookup table.
 */
package app.livraria.catolica;

public class BR {
  public static final int _all = 0;

  public static final int listType = 2;

  public static final int viewModel = 1;
}
