/*
 * Abstract binding for one comment row: it keeps the Comment model and provides static ways to
 * inflate the item_comment layout or to attach to an already inflated view. Overloads without a
 * component forward DataBindingUtil's default one. The actual view updates come from the concrete
 * subclass.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the item_comment layout and the Comment it shows.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {

    @Bindable
    protected app.livraria.catolica.model.Comment mViewModel;

    protected ItemCommentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the comment here and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable app.livraria.catolica.model.Comment viewModel);

    /**
     * Null until setViewModel is called.
     */
    @Nullable
    public app.livraria.catolica.model.Comment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, app.livraria.catolica.R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached from any parent; the caller attaches the returned root.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, app.livraria.catolica.R.layout.item_comment, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated item_comment layout.
     */
    public static ItemCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemCommentBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.item_comment);
    }
}
