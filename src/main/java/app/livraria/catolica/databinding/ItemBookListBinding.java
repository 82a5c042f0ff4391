/*
 * Declares the views and the bindable ItemBookVM of the list item layout, item_book_list, and
 * offers static factories that either inflate that layout or attach to an existing view through
 * DataBindingUtil, using the default component when none is given. A subclass supplies the mapped
 * views through the constructor and implements setViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.viewmodel.item.ItemBookVM;
import app.livraria.catolica.widgets.textview.TextViewBold;
import app.livraria.catolica.widgets.textview.TextViewRegular;

public abstract class ItemBookListBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel; getViewModel returns it and gives null until a model is
     * set.
     */
    @Bindable
    protected ItemBookVM mViewModel;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rltContent;
    /**
     * Holds the constructor parameter named root, a RelativeLayout from the layout, which is
     * separate from the _root view passed to the base class.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewBold tvTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ItemBookListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imvAvatar, RelativeLayout rlImage, RelativeLayout rltContent, RelativeLayout root, TextViewRegular tvDescription, TextViewBold tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rlImage = rlImage;
        this.rltContent = rltContent;
        this.rootView = root;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ItemBookVM viewModel);

    @Nullable
    public ItemBookVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent supplies layout params but the view is not added to
        // it.
        return androidx.databinding.DataBindingUtil.<ItemBookListBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the layout_ attributes on the layout's root view are not
        // applied.
        return androidx.databinding.DataBindingUtil.<ItemBookListBinding>inflate(inflater, app.livraria.catolica.R.layout.item_book_list, null, false, bindingComponent);
    }

    public static ItemBookListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding found for the view was made for item_book_list.
        return (ItemBookListBinding) bind(bindingComponent, view, app.livraria.catolica.R.layout.item_book_list);
    }
}
