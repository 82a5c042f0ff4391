/*
 * Declares the views and the bindable ItemBookVM of the home grid item layout,
 * item_book_grid_home, and offers static entry points that either inflate that layout or attach to
 * a view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component, and every path goes through DataBindingUtil, which supplies the concrete
 * binding that implements setViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.viewmodel.item.ItemBookVM;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public abstract class ItemBookGridHomeBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and null until that is called; getViewModel returns it as
     * is.
     */
    @Bindable
    protected ItemBookVM mViewModel;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final LinearLayout rltContent;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewRegular tvTitle;

    /**
     * The subclass supplies these views after mapping the layout, and they stay fixed for the
     * binding's lifetime.
     */
    protected ItemBookGridHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imvAvatar, LinearLayout rltContent, TextViewRegular tvDescription, TextViewRegular tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rltContent = rltContent;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ItemBookVM viewModel);

    @Nullable
    public ItemBookVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters registered on it apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false lets the parent supply layout params without
        // adding the view to it.
        return androidx.databinding.DataBindingUtil.<ItemBookGridHomeBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_grid_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookGridHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the layout_ attributes on the layout's root view are not
        // applied.
        return androidx.databinding.DataBindingUtil.<ItemBookGridHomeBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_grid_home, null, false, bindingComponent);
    }

    public static ItemBookGridHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookGridHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on a view already inflated from item_book_grid_home. The cast assumes the binding
        // found for that view is of this type.
        return (ItemBookGridHomeBinding) bind(bindingComponent, view, app.livraria.catolica.R.layout.item_book_grid_home);
    }
}
