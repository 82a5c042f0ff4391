/*
 * Paged comment list for a single chapter. The constructor loads page 1, and the paging in
 * BaseViewModelList calls getData with later pages. Each successful page is appended to the list.
 * The total page count from the response is then passed on so that loading stops after the last
 * page.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;

import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.Comment;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;

/**
 * Pages the comments of one chapter into the list; the first page loads at once.
 */
public class CommentVM extends BaseViewModelList {

    /**
     * The chapter's id is sent with every page request; it must be set before the constructor
     * calls getData.
     */
    private Chapter chapter;

    public CommentVM(Context context, Chapter chapter) {
        super(context);
        this.chapter = chapter;
        getData(1);
    }

    @Override
    public void getData(int page) {
        RequestManager.getCommentByChapter(self, chapter.getId(), String.valueOf(page), new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Comment.class));
                // total_page is read as text from the response root and parsed, so it must hold an
                // integer.
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot("total_page")));
            }

            @Override
            public void onError(String error) {
                // A failed page shows only a toast; checkLoadingMoreComplete is not called for it.
                AppUtil.showToast(self, error);
            }
        });
    }
}
