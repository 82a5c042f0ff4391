/*
 * Searches books by the typed text and lists the results. The keyboard's search action and the
 * search icon both reach the icon's click handler, which reads the text and asks RequestManager
 * for page 1 of matching books. A successful response replaces dataList, and setDataRecycleView
 * rebuilds the RecyclerView's layout manager and SingleAdapter with ItemBookVM rows on every call.
 * An empty query or a failed request shows dataList again, so the last results stay on screen, or
 * an empty list if no search has succeeded yet. Progress and snackbars go through the host, which
 * is cast to MainActivity.
 */
package app.livraria.catolica.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.view.SingleAdapter;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.databinding.FragmentSearchBinding;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.StringUtil;
import app.livraria.catolica.view.activity.MainActivity;
import app.livraria.catolica.viewmodel.fragment.SearchVM;
import app.livraria.catolica.viewmodel.item.ItemBookVM;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends BaseFragmentBinding {
    private FragmentSearchBinding mBinding;
    private SearchVM viewModel;
    /**
     * The text of the latest search, read when the icon is clicked.
     */
    private String key;
    /**
     * Results of the last successful search; null until the first one succeeds.
     */
    private List<Book> dataList;

    public static FragmentSearch newInstance() {
        Bundle args = new Bundle();
        FragmentSearch fragment = new FragmentSearch();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SearchVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.mBinding = (FragmentSearchBinding) binding;
        this.mBinding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View v) {
        mBinding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is redirected to the icon click, so both inputs follow
                // one path; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBinding.imvSearch.performClick();
                    return true;
                }
                return false;
            }
        });

        mBinding.imvSearch.setColorFilter(Color.BLACK);
        mBinding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the request so it does not cover the results or
                // the snackbar.
                AppUtil.hideSoftKeyboard(self);
                key = mBinding.edtSearch.getText().toString();

                // An empty query sends no request and shows the previous results again.
                if (StringUtil.isEmpty(key)) {
                    ((MainActivity) self).showSnackBar(R.string.message_search_empty);
                    setDataRecycleView(dataList);
                } else {
                    ((MainActivity) self).showProgress(true);
                    RequestManager.getBookList(self, "all", "", key, String.valueOf(1), new ApiManager.CompleteListener() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // Replaces the previous results entirely; the list is not merged.
                            dataList = response.getDataList(Book.class);
                            setDataRecycleView(dataList);
                            // The snackbar tells an empty result apart from a non-empty one; both
                            // count as a completed search.
                            if (dataList.isEmpty()) {
                                ((MainActivity) self).showSnackBar(R.string.no_data);
                            } else {
                                ((MainActivity) self).showSnackBar(R.string.successfully);
                            }
                            ((MainActivity) self).showProgress(false);
                        }

                        @Override
                        public void onError(String message) {
                            ((MainActivity) self).showSnackBar(R.string.error);
                            // On error dataList is unchanged, so the previous results are shown
                            // again.
                            setDataRecycleView(dataList);
                            ((MainActivity) self).showProgress(false);
                        }
                    });
                }

            }
        });
    }

    void setDataRecycleView(List<Book> dataList) {

        // Only the parameter is replaced, so the adapter gets an empty list while the field stays
        // null.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // A new layout manager and adapter are set on each call instead of updating the existing
        // adapter.
        mBinding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_book_grid_all, dataList, ItemBookVM.class);
        mBinding.rcvData.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_search;
    }

}
