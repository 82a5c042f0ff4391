/*
 * Book list whose source depends on the option passed in the bundle. The constructor reads the
 * option and category id and then calls onRefresh, which clears the list and loads page 1. Options
 * 6 and 7 replace the list with a locally stored one and end paging. Any other option is paged
 * from the server, with each page appended and the total page count ending the paging.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;

/**
 * Books of one list, chosen by OPTIONS_FRAGMENT_LIST_BOOK: 2 = a category's books (KEY_CATEGORY),
 * paged from the server; 6 = the reading history; 7 = the bookmarked books.
 */
public class ListBookVM extends BaseViewModelList {

    private int option;
    private String categoryId;

    public ListBookVM(Context context, Bundle bundle) {
        super(context, bundle);
        option = bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK");
        // Null when the bundle has no KEY_CATEGORY; it is passed to getBookList as it stands.
        categoryId = bundle.getString("KEY_CATEGORY");
        onRefresh();
    }

    @Override
    public void getData(int page) {
        if (option == 6) {
            // page is ignored here: the whole stored list replaces the current one and load-more
            // is ended.
            setListData(DataStoreManager.getListBook("LIST_HISTORY"));
            setIsEndedLoadMore();
        } else if (option == 7) {
            setListData(DataStoreManager.getListBook("LIST_BOOK_MARKS"));
            setIsEndedLoadMore();
        } else {
            // Any option other than 6 or 7 takes this server path, not only 2.
            RequestManager.getBookList(self, "all", categoryId, "", String.valueOf(page), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    addListData(response.getDataList(Book.class));
                    // total_page must hold an integer, since it is parsed as one.
                    checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
                }

                @Override
                public void onError(String message) {
                    AppUtil.showToast(self, message);
                }
            });
        }
    }

    /**
     * Reloads the list from its first page.
     */
    public void onRefresh() {
        // The list is cleared first because server pages are appended; page 1 must not land after
        // old rows.
        getListData().clear();
        getData(1);
    }
}
