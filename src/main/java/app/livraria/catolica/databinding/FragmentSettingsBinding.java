/*
 * Exposes the sample text view of fragment_settings and holds the SettingsVM that a concrete
 * subclass binds to it. The static inflate overloads create the layout through DataBindingUtil,
 * with the default component when none is passed. bind wraps a view that was already inflated from
 * that layout. The subclass passes the found view to the constructor and implements setViewModel,
 * storing the model in mViewModel for getViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the fragment_settings layout and its SettingsVM variable.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final app.livraria.catolica.widgets.textview.TextViewRegular tvSample;

    @Bindable
    protected app.livraria.catolica.viewmodel.fragment.SettingsVM mViewModel;

    protected FragmentSettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , app.livraria.catolica.widgets.textview.TextViewRegular tvSample
    ) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSample = tvSample;
    }
    public abstract void setViewModel(@Nullable app.livraria.catolica.viewmodel.fragment.SettingsVM viewModel);

    @Nullable
    public app.livraria.catolica.viewmodel.fragment.SettingsVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component so adapters registered on DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The type argument performs the cast, and root is joined only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the view to a container.
        return androidx.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, app.livraria.catolica.R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a fragment_settings inflation.
        return (FragmentSettingsBinding)bind(bindingComponent, view, app.livraria.catolica.R.layout.fragment_settings);
    }
}
