/*
 * Binds fragment_about to an AboutVM and adds no logic of its own. getViewModel creates the model
 * and setViewDataBinding hands it to the binding, so getViewModel must run first or the binding
 * gets null. newInstance gives the fragment an empty argument bundle.
 */
package app.livraria.catolica.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.databinding.FragmentAboutBinding;
import app.livraria.catolica.viewmodel.fragment.AboutVM;

/**
 * About screen: the app's name and version from AboutVM.
 */
public class FragmentAbout extends BaseFragmentBinding {
    private FragmentAboutBinding mBinding;
    private AboutVM viewModel;

    public static FragmentAbout newInstance() {
        Bundle args = new Bundle();
        FragmentAbout fragment = new FragmentAbout();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        // A new AboutVM on each call, stored so setViewDataBinding can bind it.
        viewModel = new AboutVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.mBinding = (FragmentAboutBinding) binding;
        // Binding the view model lets the layout read its values directly.
        this.mBinding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View v) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_about;
    }
}
