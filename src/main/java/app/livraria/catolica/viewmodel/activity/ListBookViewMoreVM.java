/*
 * Loads pages of books for a view-more list by turning the incoming KEY_TYPE into a request type,
 * then appending each page of results to the list held by the base view model.
 */
package app.livraria.catolica.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;


public class ListBookViewMoreVM extends BaseViewModelList {

  int type;

  public ListBookViewMoreVM(Context context, Bundle bundle) {
    super(context, bundle);
    // KEY_TYPE 4 maps to request type 1 and 2 maps to 2; any other value maps to 3, including a
    // missing key, which getInt reads as 0.
    int typeData = bundle.getInt("KEY_TYPE");
    if(typeData == 4){
      type = 1;
    }else if(typeData == 2){
      type = 2;
    }else {
      type = 3;
    }
    // The first page is requested from the constructor, so data starts loading as soon as the view
    // model is created.
    getData(1);
  }

  @Override
  public void getData(int page) {
    RequestManager.getBookByCondition(self, type, page + "", new ApiManager.CompleteListener() {
      @Override
      public void onSuccess(ApiResponse response) {
        addListData(response.getDataList(Book.class));
        // total_page is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException.
        checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
      }

      @Override
      public void onError(String error) {
        AppUtil.showToast(self, error);
      }
    });
  }

}
