/*
 * Gives the details-chapter layout a typed binding with a DetailsChapterVM slot and static ways to
 * create it. Every inflate overload ends in DataBindingUtil.inflate for
 * R.layout.fragment_details_chapter, using the default component when none is passed. bind
 * attaches to a view already inflated from that layout.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_details_chapter. It exposes no views, only the DetailsChapterVM
 * variable.
 */
public abstract class FragmentDetailsChapterBinding extends ViewDataBinding {

    /**
     * The last view model set through the subclass's setViewModel; null until one is set.
     */
    @Bindable
    protected app.livraria.catolica.viewmodel.fragment.DetailsChapterVM mViewModel;

    /**
     * Passes the observed-object count straight to ViewDataBinding; there are no view fields to
     * fill.
     */
    protected FragmentDetailsChapterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.DetailsChapterVM viewModel);

    @Nullable
    public app.livraria.catolica.viewmodel.fragment.DetailsChapterVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The explicit type argument types the result, so no cast is written here; the erased
        // generic still checks the type where the value is returned.
        return androidx.databinding.DataBindingUtil.<FragmentDetailsChapterBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_details_chapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching: the root's layout params are not applied, and the caller
        // adds the view where it is needed.
        return androidx.databinding.DataBindingUtil.<FragmentDetailsChapterBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_details_chapter, null, false, bindingComponent);
    }
    public static FragmentDetailsChapterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailsChapterBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Reuses an already inflated view, which ViewDataBinding.bind looks up by the
        // fragment_details_chapter layout id.
        return (FragmentDetailsChapterBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.fragment_details_chapter);
    }
}
