/*
 * Settings fragment built on the binding base class, which gets its view model from getViewModel
 * and its binding through setViewDataBinding. setViewDataBinding binds the viewModel field, and
 * only getViewModel sets that field, so it depends on getViewModel having run first. Otherwise a
 * null model would be bound.
 */
package app.livraria.catolica.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.databinding.FragmentSettingsBinding;
import app.livraria.catolica.viewmodel.fragment.SettingsVM;

/**
 * Settings screen; every setting is handled by SettingsVM through the binding.
 */
public class FragmentSettings extends BaseFragmentBinding {
    private FragmentSettingsBinding mBinding;
    private SettingsVM viewModel;

    public static FragmentSettings newInstance() {
        // The arguments bundle is empty; the screen needs no input.
        Bundle args = new Bundle();
        FragmentSettings fragment = new FragmentSettings();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SettingsVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.mBinding = (FragmentSettingsBinding) binding;
        this.mBinding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View v) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_settings;
    }
}
