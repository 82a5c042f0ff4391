/*
 * Binds fragment_feedback to a FeedbackVM and adds no logic itself. getViewModel creates the model
 * and setViewDataBinding binds it, so getViewModel must run first. newInstance gives the fragment
 * an empty argument bundle.
 */
package app.livraria.catolica.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.databinding.FragmentFeedbackBinding;
import app.livraria.catolica.viewmodel.fragment.FeedbackVM;

/**
 * Feedback form; FeedbackVM checks the fields and sends them.
 */
public class FragmentFeedback extends BaseFragmentBinding {
    private FragmentFeedbackBinding mBinding;
    private FeedbackVM viewModel;

    public static FragmentFeedback newInstance() {
        Bundle args = new Bundle();
        FragmentFeedback fragment = new FragmentFeedback();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        // A new FeedbackVM on each call, stored so setViewDataBinding can bind it.
        viewModel = new FeedbackVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.mBinding = (FragmentFeedbackBinding) binding;
        // The layout's fields and send action reach the view model through this binding.
        this.mBinding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View v) {
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_feedback;
    }
}
