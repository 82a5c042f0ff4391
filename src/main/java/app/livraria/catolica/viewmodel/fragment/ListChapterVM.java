/*
 * Chapter list loaded in one step from the device, choosing between downloaded files and saved
 * reading positions from a flag in the bundle. getData ignores the page it is given.
 */
package app.livraria.catolica.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import app.livraria.catolica.base.vm.BaseViewModelList;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.util.FileUtil;

/**
 * Lists the chapters whose reading position is saved or, when KEY_IS_DOWNLOAD is set, the
 * downloaded chapter files. Both come from the device in one go, so there is no paging.
 */
public class ListChapterVM extends BaseViewModelList {

    private boolean isDownload;

    public ListChapterVM(Context context, Bundle bundle) {
        super(context, bundle);
        isDownload = bundle.getBoolean("KEY_IS_DOWNLOAD");
        getData(1);
    }

    @Override
    public void getData(int page) {
        if (isDownload) {
            // setListData replaces the list, so a refresh needs no clearing first.
            setListData(FileUtil.getAllFilesDownloaded());
        } else {
            setListData(DataStoreManager.getListChapterSaved());
        }
        // Load-more ends at once because everything is already loaded.
        setIsEndedLoadMore();
    }

    public void onRefresh() {
        getData(1);
    }
}
