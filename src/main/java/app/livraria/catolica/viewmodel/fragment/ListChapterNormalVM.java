/*
 * Pages through the entries of one chapter. Each getData call requests the given page by the
 * chapter's id and appends the returned ChapterNomal items to the base list, which is laid out by
 * a vertical LinearLayoutManager.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.ChapterNomal;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;

public class ListChapterNormalVM extends BaseViewModelList {

  private Chapter chapter;

  public ListChapterNormalVM(Context context, Chapter chapter) {
    super(context);
    this.chapter = chapter;
  }


  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    // A new LinearLayoutManager is created on each call and uses vertical orientation by default.
    return new LinearLayoutManager(self);
  }

  @Override
  public void getData(int page) {
    Log.e("eee", page + "MENU_LEFT_HOME" );
    // The page is sent as a string; the chapter must be non-null here or getId throws
    // NullPointerException.
    RequestManager.getChapterByChapterId(self, chapter.getId(), String.valueOf(page), new ApiManager.CompleteListener() {
      @Override
      public void onSuccess(ApiResponse response) {
        // Each page's items are appended to the items already held by the base list.
        addListData(response.getDataList(ChapterNomal.class));
      }

      @Override
      public void onError(String error) {

      }
    });
  }
}
