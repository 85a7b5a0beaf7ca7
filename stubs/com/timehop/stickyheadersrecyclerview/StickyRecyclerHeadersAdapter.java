/*
 * Stand-in for the sticky-headers library's adapter interface, typed against androidx's
 * RecyclerView; the served 0.4.3 is typed against the old support RecyclerView. Only the four
 * methods NewCreditsAdapter implements.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
