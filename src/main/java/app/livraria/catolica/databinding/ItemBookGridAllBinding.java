/*
 * Declares the typed binding for the item_book_grid_all layout, exposing its image, content, root
 * and text views plus an observable ItemBookVM slot. The inflate and bind overloads delegate to
 * DataBindingUtil with that layout id, filling in the default component when none is passed.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses implement setViewModel and the view updates. This type provides the public view
 * fields and the factories.
 */
public abstract class ItemBookGridAllBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    public final android.widget.RelativeLayout rlImage;
    @NonNull
    public final android.widget.RelativeLayout rltContent;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final app.livraria.catolica.widgets.textview.TextViewRegular tvDescription;
    @NonNull
    public final app.livraria.catolica.widgets.textview.TextViewBold tvTitle;

    @Bindable
    protected app.livraria.catolica.viewmodel.item.ItemBookVM mViewModel;

    /**
     * Stores each view passed in by the subclass. The local field count goes to ViewDataBinding
     * unchanged.
     */
    protected ItemBookGridAllBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imvAvatar
        , android.widget.RelativeLayout rlImage
        , android.widget.RelativeLayout rltContent
        , android.widget.RelativeLayout rootView
        , app.livraria.catolica.widgets.textview.TextViewRegular tvDescription
        , app.livraria.catolica.widgets.textview.TextViewBold tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rlImage = rlImage;
        this.rltContent = rltContent;
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations decide how the view model is observed and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemBookVM viewModel);

    @Nullable
    public app.livraria.catolica.viewmodel.item.ItemBookVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_book_grid_all through DataBindingUtil. When attachToRoot is false, root is
     * used only for layout parameters.
     */
    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemBookGridAllBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_grid_all, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ItemBookGridAllBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemBookGridAllBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_grid_all, null, false, bindingComponent);
    }
    public static ItemBookGridAllBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from item_book_grid_all, casting the result to this type.
     */
    public static ItemBookGridAllBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemBookGridAllBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.item_book_grid_all);
    }
}
