/*
 * A view model built from a context only; getData has an empty body, so it loads nothing itself.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModel;

public class SearchVM extends BaseViewModel {
    public SearchVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {
    }
}
