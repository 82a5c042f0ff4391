/*
 * Builds a list fragment on a shared layout in a fixed order. It binds the view model first, then
 * lets the subclass configure the RecyclerView, then links the view model to the adapter as its
 * data listener. Scrolling feeds the view model's scroll listener unless the arguments switch
 * load-more off.
 */
package app.livraria.catolica.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.databinding.BaseListBinding;
import app.livraria.catolica.listener.IDataChangedListener;

/**
 * Paged list fragment on R.layout._base_list. The RecyclerView's adapter is told of new pages
 * through the view model's data listener, and the view model's scroll listener loads more pages.
 */
public abstract class BaseListFragmentBinding extends Fragment {

    protected Context self;

    protected abstract void initialize();

    protected abstract BaseViewModel getViewModel();

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        self = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BaseListBinding binding = DataBindingUtil.inflate(inflater, R.layout._base_list, container, false);
        // getViewModel must return a BaseViewModelList here, or this cast throws
        // ClassCastException.
        BaseViewModelList viewModel = (BaseViewModelList) getViewModel();
        binding.setViewModel(viewModel);
        setUpRecyclerView(binding.rcvData);
        // The adapter must already be set inside setUpRecyclerView. With no adapter, or one that
        // is not an IDataChangedListener, no data listener is set here.
        if (binding.rcvData.getAdapter() instanceof IDataChangedListener) {
            viewModel.setDataListener((IDataChangedListener) binding.rcvData.getAdapter());
        }
        // A list made with load-more off (KEY_LOAD_MORE false) stays on its first page.
        if (getArguments() == null || getArguments().getBoolean("KEY_LOAD_MORE", true)) {
            // Reached when there are no arguments at all, or when the key is missing, since the
            // default is true. One scroll listener is added per view.
            binding.rcvData.addOnScrollListener(viewModel.getOnScrollListener());
        }
        // Applies the view model to the layout now, before the view is returned and attached.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
