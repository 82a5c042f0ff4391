/*
 * initView picks one of two fragments from the intent extras and passes those same extras on as
 * the fragment's arguments, so each fragment reads its keys from getArguments. The nested
 * FragmentViewMore builds its ListBookViewMoreVM in getViewModel and uses that field again in
 * setUpRecyclerView, so getViewModel must be called before the list is set up.
 */
package app.livraria.catolica.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseActivity;
import app.livraria.catolica.base.view.BaseListFragmentBinding;
import app.livraria.catolica.base.view.SingleAdapter;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.view.fragment.FragmentListBook;
import app.livraria.catolica.viewmodel.activity.ListBookViewMoreVM;
import app.livraria.catolica.viewmodel.item.ItemBookVM;

/**
 * Hosts a book list: FragmentListBook for a category, or the "view more" list of a home section
 * when the extras hold KEY_TYPE. The extras become the fragment's arguments.
 */
public class ListBookActivity extends BaseActivity {

    private Bundle extras;

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_list_book;
    }

    @Override
    protected void getExtraData(Intent intent) {
        extras = intent.getExtras();
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected void initView() {
        setToolbarTitle(extras.getString("KEY_TITLE_TOOLBAR"));
        // Whether KEY_TYPE is present, not its value, decides which fragment is used; the category
        // list is built with newInstance(true).
        Fragment fragment = extras.containsKey("KEY_TYPE") ? new FragmentViewMore() : FragmentListBook.newInstance(true);
        fragment.setArguments(extras);
        // replace, not add, so running initView again still leaves a single list fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_list_book, fragment).commit();
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    /**
     * Paged list of a home section, driven by ListBookViewMoreVM.
     */
    public static class FragmentViewMore extends BaseListFragmentBinding {
        private ListBookViewMoreVM viewModel;

        @Override
        protected void initialize() {
        }

        @Override
        protected BaseViewModel getViewModel() {
            // Each call makes a new view model from the arguments set in initView, and the adapter
            // below binds to that model's list.
            viewModel = new ListBookViewMoreVM(self, getArguments());
            return viewModel;
        }

        @Override
        protected void setUpRecyclerView(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(self));
            recyclerView.setAdapter(new SingleAdapter(self, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class));
        }
    }
}
