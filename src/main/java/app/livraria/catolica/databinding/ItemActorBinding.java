/*
 * Declares the typed binding for the item_actor layout, exposing its avatar image and root layout
 * plus an observable ItemActorVM slot. The static inflate and bind overloads resolve to
 * DataBindingUtil with the item_actor layout id, using the default component when none is given.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses supply setViewModel and the actual view updates. This type fixes only the public view
 * fields and the factory methods.
 */
public abstract class ItemActorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    public final android.widget.LinearLayout rootView;

    @Bindable
    protected app.livraria.catolica.viewmodel.item.ItemActorVM mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass needs. It is passed straight
     * to ViewDataBinding.
     */
    protected ItemActorBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imvAvatar
        , android.widget.LinearLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rootView = rootView;
    }
    /**
     * Implementations are expected to observe the view model, store it and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemActorVM viewModel);

    @Nullable
    public app.livraria.catolica.viewmodel.item.ItemActorVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ItemActorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemActorBinding>inflate(inflater, app.livraria.catolica.R.layout.item_actor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout detached, with no parent and no attachment.
     */
    @NonNull
    public static ItemActorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemActorBinding>inflate(inflater, app.livraria.catolica.R.layout.item_actor, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated from item_actor instead of inflating a new one.
     */
    public static ItemActorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemActorBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemActorBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.item_actor);
    }
}
