/*
 * Draws the trailing load-state row below a paged list. Each bind shows at most one of three child
 * views, chosen from the LoadState that the base adapter passes in. Click handlers are set once,
 * when the row is inflated, so rebinding only toggles visibility.
 */
package com.dravator.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.elrerex.cgjnz.R;

/**
 * The "load more" row under a paged list: "more" (tap to load) while pages remain, "the end" when
 * the last page came, "loading" while a page is on its way; tap after an error to retry.
 */
public class MyLoadMoreAdapter extends TrailingLoadStateAdapter<MyLoadMoreAdapter.LoadMoreHolder> {

    public static final class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public LoadMoreHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull LoadState loadState) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_loadmore, parent, false);
        // The "more" view asks for the next page. The text view, which is shown on error and while
        // loading, asks for a retry.
        view.findViewById(R.id._FrameLayoutLoadMoreLoadComplete).setOnClickListener(v -> invokeLoadMore());
        view.findViewById(R.id._TextViewLoadMore).setOnClickListener(v -> invokeFailRetry());
        return new LoadMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadMoreHolder holder, @NonNull LoadState loadState) {
        // end is true only for NotLoading with the end of pagination reached. For example,
        // NotLoading(true) shows the end view and hides the more view, while NotLoading(false)
        // does the reverse.
        boolean end = loadState instanceof LoadState.NotLoading && ((LoadState.NotLoading) loadState).getEndOfPaginationReached();
        holder.itemView.findViewById(R.id._FrameLayoutLoadMoreLoadComplete)
                .setVisibility(loadState instanceof LoadState.NotLoading && !end ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id._FrameLayoutLoadMoreLoadEnd).setVisibility(end ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id._TextViewLoadMore)
                .setVisibility(loadState instanceof LoadState.Error || loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
    }
}
