/*
 * Scroll listener that pages a RecyclerView with a LinearLayoutManager. Page 1 is loaded by the
 * caller, so the first onLoadMore asks for page 2. After each request the caller must call
 * onLoadMoreComplete, or no further pages are asked for. setEnded(true) stops paging for good;
 * nothing shown resets currentPage.
 */
package app.livraria.catolica.widgets.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Pages start at 1; no new page is
 * asked for while one is loading or after the list has ended.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * How many items from the end may remain before the next page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private OnLoadMoreListener mListener;
    private int currentPage = 1;
    private boolean loading;
    private boolean ended;

    public EndlessRecyclerOnScrollListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (loading || ended) {
            return;
        }
        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // An empty list is still waiting for its first page.
        if (totalItemCount > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            // loading is set before the call so further scroll events can't request the same page
            // twice.
            loading = true;
            currentPage++;
            mListener.onLoadMore(currentPage);
        }
    }

    public void onLoadMoreComplete() {
        loading = false;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }
}
