/*
 * Base for paged list view models: the endless-scroll listener calls onLoadMore, which forwards
 * the page number to the subclass's getData. The subclass then passes results to setListData or
 * addListData, which store them, forward them to the data-changed listener and toggle the
 * empty-state flag. After each page, checkLoadingMoreComplete or setIsEndedLoadMore clears the
 * scroll listener's loading state and decides whether more pages may be requested. onDestroyView
 * drops the listener and context, and onDestroy drops the stored list, which getListData recreates
 * empty on next use.
 */
package app.livraria.catolica.base.vm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.listener.IBaseListener;
import app.livraria.catolica.listener.IDataChangedListener;
import app.livraria.catolica.listener.IOnItemClickedListener;
import app.livraria.catolica.widgets.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModelList extends BaseViewModel implements EndlessRecyclerOnScrollListener.OnLoadMoreListener, IOnItemClickedListener {
    protected IBaseListener iBaseListener;
    private IDataChangedListener dataListener;
    protected ArrayList<?> mDatas;
    protected EndlessRecyclerOnScrollListener mOnScrollListener;
    public ObservableInt isDataAvailable;

    public BaseViewModelList(Context context) {
        this(context, null);
    }

    public BaseViewModelList(Context context, Bundle bundle) {
        super(context, bundle);
        initialize();
    }

    /**
     * Starts with an empty list and the empty-state view hidden (GONE), so nothing shows until the
     * first setListData or addListData call.
     */
    private void initialize() {
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        mDatas = new ArrayList<>();

        isDataAvailable = new ObservableInt();
        isDataAvailable.set(View.GONE);
    }

    public EndlessRecyclerOnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    @Override
    public abstract void getData(int page);

    @Override
    public void onItemClicked(View view, int position) {

    }

    @Override
    public void onLoadMore(int page) {
        getData(page);
    }

    @Override
    public void onDestroyView() {
        dataListener = null;
        // With dataListener cleared, later notifyDataChanged calls do nothing until
        // setDataListener is called again.
        self = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDatas = null;
    }

    protected void notifyDataChanged(List datas, boolean append) {
        if (dataListener != null) {
            dataListener.onListDataChanged(datas, append);
        }
    }

    protected void notifyDataChanged(boolean append) {
        if (dataListener != null) {
            dataListener.onListDataChanged(mDatas, append);
        }
    }

    public ArrayList<?> getListData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * The listener receives only the new page, with append=true. The empty-state view shows only
     * while the whole list is empty.
     */
    public void addListData(List data) {
        getListData().addAll(data);
        notifyDataChanged(data, true);
        if (getListData().size() > 0)
            isDataAvailable.set(View.GONE);
        else
            isDataAvailable.set(View.VISIBLE);
    }

    /**
     * Replaces the whole list and sends the full data with append=false; an empty list makes the
     * empty-state view VISIBLE.
     */
    public void setListData(List data) {
        getListData().clear();
        getListData().addAll(data);
        notifyDataChanged(data, false);
        if (data.size() > 0)
            isDataAvailable.set(View.GONE);
        else
            isDataAvailable.set(View.VISIBLE);

    }

    /**
     * Example: with getCurrentPage() at 3 and nTotalPages 3, 3 >= 3 marks loading as ended; with
     * nTotalPages 5 it stays open for further pages.
     */
    protected void checkLoadingMoreComplete(int nTotalPages) {
        mOnScrollListener.onLoadMoreComplete();
        boolean isEndLoading = mOnScrollListener.getCurrentPage() >= nTotalPages;
        mOnScrollListener.setEnded(isEndLoading);
    }

    protected void setIsEndedLoadMore() {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded(true);
    }


    public IDataChangedListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(IDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    public IBaseListener getActionListener() {
        return this;
    }

}
