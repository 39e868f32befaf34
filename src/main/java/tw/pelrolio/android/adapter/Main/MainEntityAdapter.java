/*
 * Renders home-screen feature groups as a draggable vertical list, where each row is a title plus
 * a nested four-column grid of entries. onBindViewHolder builds a fresh TagAdapter from the
 * group's tagInfoList for each row. The single click listener is handed down to it, so a tap on
 * any entry in any group reaches the listener with that entry's MainInfoBean. Drag reordering
 * comes from BaseItemDraggableAdapter, which works on the same mData list that binding reads.
 */
package tw.pelrolio.android.adapter.Main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * 首页功能分组：每组一个标题和一格功能入口（图标、名称、角标），分组可拖动排序
 */
public class MainEntityAdapter extends BaseItemDraggableAdapter<MainBean, MainEntityAdapter.ViewHolder> {

    /**
     * Columns in every group's grid; with 4, a group of 6 entries lays out as a row of 4 and a row
     * of 2.
     */
    private static final int SPAN_COUNT = 4;

    private final Context context;
    /**
     * Shared by every nested TagAdapter. The click handler calls it for any entry, whatever the
     * entry's isClick value.
     */
    private final OnMainEntityClickListener listener;

    public interface OnMainEntityClickListener {
        void onClick(MainInfoBean bean);
    }

    public MainEntityAdapter(List<MainBean> data, Context context, OnMainEntityClickListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_entity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mData is the base adapter's list, so position follows any drag reordering already
        // applied to it.
        MainBean bean = mData.get(position);
        holder.tvTitle.setText(bean.title);
        // Holders are recycled across groups, so the grid gets a new layout manager and adapter on
        // every bind to show the entries of the group now bound.
        holder.rvTags.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // With nested scrolling off, only the outer list scrolls and the inner grid just lays out
        // all its rows.
        holder.rvTags.setNestedScrollingEnabled(false);
        holder.rvTags.setAdapter(new TagAdapter(context, bean.tagInfoList, listener));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final RecyclerView rvTags;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            rvTags = (RecyclerView) view.findViewById(R.id.rv_tags);
        }
    }

    /**
     * 组内的功能入口
     */
    static class TagAdapter extends RecyclerView.Adapter<TagHolder> {
        private final Context context;
        private final List<MainInfoBean> tags;
        private final OnMainEntityClickListener listener;

        TagAdapter(Context context, List<MainInfoBean> tags, OnMainEntityClickListener listener) {
            this.context = context;
            this.tags = tags;
            this.listener = listener;
        }

        @Override
        public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_main_info, parent, false));
        }

        @Override
        public void onBindViewHolder(TagHolder holder, int position) {
            // Final so the anonymous listener captures the entry for this position as it was at
            // bind time.
            final MainInfoBean bean = tags.get(position);
            holder.bind(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A group whose tag list is null shows no entries instead of throwing.
            return tags == null ? 0 : tags.size();
        }
    }

    /**
     * 一个功能入口：图标、名称、角标（数量为 0 时不显示）；isClick 为 false 的入口半透明显示
     */
    static class TagHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvCount;

        TagHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }

        void bind(MainInfoBean bean) {
            ivIcon.setImageResource(bean.resId);
            tvName.setText(bean.funName);
            if (bean.count > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(String.valueOf(bean.count));
            } else {
                tvCount.setVisibility(View.GONE);
            }
            // A colorId of 0 skips setting a background, so the view keeps whatever background it
            // currently has.
            if (bean.colorId != 0) {
                itemView.setBackgroundResource(bean.colorId);
            }
            // Alpha is written on every bind, 0.4 for entries with isClick false and 1 otherwise,
            // so a recycled view never keeps a previous entry's fading.
            itemView.setAlpha(bean.isClick ? 1f : 0.4f);
        }
    }
}
