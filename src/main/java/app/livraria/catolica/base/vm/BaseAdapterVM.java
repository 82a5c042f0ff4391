/*
 * Holds the Context and an int type for item view models; type stays 0 with the one-argument
 * constructor. Subclasses need a public (Context, Object, int) constructor for SingleAdapter's
 * lookup.
 */
package app.livraria.catolica.base.vm;

import android.content.Context;

import androidx.databinding.BaseObservable;

/**
 * Base for the item view models that SingleAdapter builds through their (Context, Object, int)
 * constructor.
 */
public abstract class BaseAdapterVM extends BaseObservable {
    protected Context self;
    protected int type;

    public BaseAdapterVM(Context context) {
        self = context;
    }

    public BaseAdapterVM(Context context, int type) {
        this(context);
        this.type = type;
    }

    public abstract void setData(Object data);
}
