/*
 * Runs a data-bound fragment. initialize runs once in onCreate. For each view, the fragment gets a
 * view model from getViewModel and inflates a binding from getLayoutInflate, and the subclass sets
 * its variables through setViewDataBinding. The bindings are then applied at once, before
 * initView. The latest view model is kept so the resume, stop, destroy-view and destroy callbacks
 * can be passed on to it.
 */
package app.livraria.catolica.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.livraria.catolica.base.vm.BaseViewModel;

/**
 * Fragment whose layout is bound to a view model. initialize runs once; the view model, the binding
 * and initView come with each view. The lifecycle hooks are passed on to the view model.
 */
public abstract class BaseFragmentBinding extends Fragment {

    protected AppCompatActivity self;
    private BaseViewModel viewModel;

    protected abstract int getLayoutInflate();

    protected abstract BaseViewModel getViewModel();

    protected abstract void setViewDataBinding(ViewDataBinding binding);

    protected abstract void initialize();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; otherwise this cast throws ClassCastException as
        // soon as the fragment attaches.
        self = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for every view, so a rebuilt view replaces the stored view model with whatever
        // getViewModel returns at that point.
        viewModel = getViewModel();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // The subclass sets its variables on the binding here; executePendingBindings then applies
        // them before initView reads the views.
        setViewDataBinding(binding);
        binding.executePendingBindings();
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
