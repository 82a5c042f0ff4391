/*
 * Exposes the search field, search icon and result list of fragment_search as final fields, and
 * holds a SearchVM for the concrete subclass to set. The static inflate overloads build the layout
 * through DataBindingUtil, with the default component when none is given. bind wraps a view that
 * was already inflated from it. The subclass passes the found views to the constructor in field
 * order and implements setViewModel.
 */
package app.livraria.catolica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.viewmodel.fragment.SearchVM;

/**
 * Base type for the search layout: the search field, the search icon and the result list.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imvSearch;
    @NonNull
    public final RecyclerView rcvData;

    /**
     * Protected so the subclass's setViewModel can write it; getViewModel only reads it.
     */
    @Bindable
    protected SearchVM mViewModel;

    protected FragmentSearchBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, EditText edtSearch, ImageView imvSearch, RecyclerView rcvData) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imvSearch = imvSearch;
        this.rcvData = rcvData;
    }

    public abstract void setViewModel(@Nullable SearchVM viewModel);

    @Nullable
    public SearchVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so adapters registered on DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; otherwise a non-null root only
        // supplies layout parameters.
        return (FragmentSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the view to a container.
        return (FragmentSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_search, null, false, bindingComponent);
    }
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a fragment_search inflation.
        return (FragmentSearchBinding)bind(bindingComponent, view, R.layout.fragment_search);
    }
}
