// Stand-in for com.chad.library.adapter.base.listener.OnItemDragListener (BaseRecyclerViewAdapterHelper 2.x; Maven Central serves only the 3.x/4.x AndroidX line): told when an item drag starts, moves and ends.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
