/*
 * Tracks the direction of the latest scroll step. When scrolling stops, it compares the last fully
 * visible position with the adapter's last position.
 */
package com.norverio.localconnection.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolled downwards comes to rest showing its last item.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean scrollingDown;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts: a final upward nudge just before the stop blocks loading.
        scrollingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown && manager instanceof LinearLayoutManager) {
            // Partly visible rows don't count; with 20 items, position 19 must be fully shown.
            int last = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            if (last == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
