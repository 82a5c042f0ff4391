/*
 * Abstract observable base for adapter item view models: keeps a context and makes each subclass
 * accept its data through setData.
 */
package app.livraria.catolica.base.vm;

import android.content.Context;

import androidx.databinding.BaseObservable;

public abstract class BaseViewModelAdapter extends BaseObservable {
    public Context self;

    public BaseViewModelAdapter(Context context) {
        self = context;
    }

    public abstract void setData(Object data);

}
