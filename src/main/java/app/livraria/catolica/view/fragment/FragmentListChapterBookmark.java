/*
 * Lists bookmarked or downloaded chapters from ListChapterVM in a RecyclerView with one or two
 * columns. setUpRecyclerView reads viewModel and isDownload, so getViewModel and initialize must
 * have run before it. The view model's list is handed to a SingleAdapter, and the list reloads
 * when an EventBus RefreshListChapter event arrives or when an activity result carries request
 * code 69 and RESULT_OK.
 */
package app.livraria.catolica.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseListFragmentBinding;
import app.livraria.catolica.base.view.SingleAdapter;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.Config;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.viewmodel.fragment.ListChapterVM;
import app.livraria.catolica.viewmodel.item.ItemChapterBookmarkVM;
import app.livraria.catolica.viewmodel.item.ItemChapterDownloadVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentListChapterBookmark extends BaseListFragmentBinding {
    private ListChapterVM viewModel;
    private RecyclerView mRecyclerView;
    /**
     * true selects the download row layout and ItemChapterDownloadVM; false selects the bookmark
     * row and ItemChapterBookmarkVM.
     */
    public boolean isDownload;
    public boolean isNeedRefresh;


    /**
     * Without "KEY_IS_DOWNLOAD" in the arguments, initialize reads false, so this variant shows
     * bookmark rows.
     */
    public static FragmentListChapterBookmark newInstance(boolean loadMore) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_LOAD_MORE", loadMore);
        FragmentListChapterBookmark fragment = new FragmentListChapterBookmark();
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentListChapterBookmark newInstance(boolean loadMore, boolean isDownload) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_LOAD_MORE", loadMore);
        FragmentListChapterBookmark fragment = new FragmentListChapterBookmark();
        // ListChapterVM and initialize read isDownload from the arguments; the field picks the row layout.
        args.putBoolean("KEY_IS_DOWNLOAD", isDownload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        setUpListOrGrid(DataStoreManager.getListType());
        // Both adapters wrap the view model's own list, so a refresh in ListChapterVM is what the
        // rows display.
        SingleAdapter adapter = isDownload ? new SingleAdapter(self, R.layout.item_chapter_download, viewModel.getListData(), ItemChapterDownloadVM.class) : new SingleAdapter(self, R.layout.item_chapter_bookmark, viewModel.getListData(), ItemChapterBookmarkVM.class);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 1 is Listview: one column; otherwise (Gridview) two.
     */
    public void setUpListOrGrid(int listType) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(self, listType == 1 ? 1 : 2));
    }

    @Override
    protected void initialize() {
        // Registered here and unregistered in onDestroy, keeping the subscription for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // A fragment the framework recreates has only its arguments.
        isDownload = getArguments().getBoolean("KEY_IS_DOWNLOAD");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("data", "onResume");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Config.RefreshListChapter refreshListChapter) {
        Log.e("data", "onRefresh");
        viewModel.onRefresh();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // A new view model is created on each call and receives the same arguments that carry the
        // flags.
        viewModel = new ListChapterVM(self, getArguments());
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 69 with RESULT_OK reloads; other results are ignored.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh();
        }
    }
}
