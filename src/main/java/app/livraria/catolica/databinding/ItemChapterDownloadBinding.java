/*
 * Abstract binding for one downloaded-chapter row: it keeps the ItemChapterDownloadVM and offers
 * static ways to inflate the item_chapter_download layout or to attach to an already inflated
 * view. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one, which hands the work to DataBindingUtil. The concrete
 * subclass does the actual view updates.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the item_chapter_download layout and its ItemChapterDownloadVM variable.
 */
public abstract class ItemChapterDownloadBinding extends ViewDataBinding {

    @Bindable
    protected app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM mViewModel;

    protected ItemChapterDownloadBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the value here and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM viewModel);

    /**
     * Returns the last value passed to setViewModel, or null before any call.
     */
    @Nullable
    public app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemChapterDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChapterDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemChapterDownloadBinding>inflate(inflater, app.livraria.catolica.R.layout.item_chapter_download, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChapterDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * parent itself.
     */
    @NonNull
    public static ItemChapterDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemChapterDownloadBinding>inflate(inflater, app.livraria.catolica.R.layout.item_chapter_download, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated item_chapter_download layout.
     */
    public static ItemChapterDownloadBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChapterDownloadBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemChapterDownloadBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.item_chapter_download);
    }
}
