/*
 * Builds a data-bound screen. It reads the extras, gets the view model, inflates the layout with
 * data binding and fills the views, then hands the root to the toolbar-wrapping setContentView.
 * The view model is kept in a field so that each later lifecycle callback can be passed to it
 * after the activity's own handling.
 */
package app.livraria.catolica.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.BR;
import app.livraria.catolica.base.vm.BaseViewModel;

/**
 * Screen whose layout is bound to a view model (BR.viewModel). The lifecycle hooks are passed on to
 * the view model.
 */
public abstract class BaseActivityBinding extends AbstractActivity {

    private BaseViewModel viewModel;

    protected abstract BaseViewModel getViewModel();

    protected abstract int getLayoutInflate();

    protected abstract void onViewCreated();

    protected abstract void getExtraData(Intent data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtraData(getIntent());
        // getViewModel runs after getExtraData, so the view model can be built from the intent's
        // values.
        viewModel = getViewModel();
        // A null parent with attachToRoot false: the root is attached by setContentView, which
        // wraps it under the toolbar.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutInflate(), null, false);
        binding.setVariable(BR.viewModel, viewModel);
        // Runs the bindings now so the views already show the view model's data when they are
        // attached.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        onViewCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model is told of every item, but the result returned is the activity's own, so
        // the view model cannot mark an item as handled.
        viewModel.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
