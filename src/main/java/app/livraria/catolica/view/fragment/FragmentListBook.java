/*
 * Shows the book list in a RecyclerView, as one column or two depending on the stored list type.
 * ListBookVM receives the fragment arguments, including the load-more flag, and supplies the data
 * that SingleAdapter binds into grid item layouts through ItemBookVM. The list refreshes when an
 * activity started with request code 69 returns OK.
 */
package app.livraria.catolica.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseListFragmentBinding;
import app.livraria.catolica.base.view.SingleAdapter;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.viewmodel.fragment.ListBookVM;
import app.livraria.catolica.viewmodel.item.ItemBookVM;

public class FragmentListBook extends BaseListFragmentBinding {
	private ListBookVM viewModel;
	private RecyclerView recyclerView;

	public static FragmentListBook newInstance(boolean loadMore) {
		FragmentListBook fragment = new FragmentListBook();
		Bundle bundle = new Bundle();
		// The flag travels in the arguments, which the list reads and a recreated fragment keeps.
		bundle.putBoolean("KEY_LOAD_MORE", loadMore);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void setUpRecyclerView(RecyclerView recyclerView) {
		// Stored first because setUpListOrGrid works on this field.
		this.recyclerView = recyclerView;
		setUpListOrGrid(DataStoreManager.getListType());
		// viewModel must already exist here, since its list is handed to the adapter.
		recyclerView.setAdapter(new SingleAdapter(self, R.layout.item_book_grid_all, viewModel.getListData(), ItemBookVM.class));
	}

	/**
	 * 1 is Listview: one column; otherwise (Gridview) two.
	 */
	public void setUpListOrGrid(int listType) {
		recyclerView.setLayoutManager(new GridLayoutManager(self, listType == 1 ? 1 : 2));
	}

	@Override
	protected void initialize() {

	}

	@Override
	protected BaseViewModel getViewModel() {
		viewModel = new ListBookVM(self, getArguments());
		return viewModel;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 69 with RESULT_OK reloads the list; any other result leaves it
		// unchanged.
		if(requestCode == 69 && resultCode == Activity.RESULT_OK){
			viewModel.onRefresh();
		}
	}
}
