/*
 * Shows inspection history records in a RecyclerView, one row per PointCheckingHistoryBean with
 * check time, checker and result. A blank value shows "无" in its place. setItems replaces the list
 * and addItems appends to it. Tapping a row passes its record to the HistoryClickListener given
 * through setHistoryClickListener, and does nothing while none is set.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 巡检历史适配器
 */
public class PointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There is a single row type, so viewType does not affect the holder that is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItem((PointHistoryViewHolder) holder, position);
    }

    /** 上下文 */
    private Context context;

    /** 历史数据 */
    private List<PointCheckingHistoryBean> items;

    /** 点击事件 */
    private HistoryClickListener clickListener;

    /**
     * @param clickListener 点击事件
     */
    public void setHistoryClickListener(HistoryClickListener clickListener) {
        // Row click handlers read this field when clicked, so a listener set after rows are bound
        // still receives their clicks.
        this.clickListener = clickListener;
    }

    /**
     * @param context 上下文
     * @param items 历史数据
     */
    public PointHistoryAdapter(Context context, List<PointCheckingHistoryBean> items) {
        // A null list becomes empty, so bindItem and addItems never work on null.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param items 历史数据
     */
    public void setItems(List<PointCheckingHistoryBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // The caller's list is stored by reference, so a later addItems appends into that same
        // list object.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param items 历史数据
     */
    public void addItems(List<PointCheckingHistoryBean> items) {
        // A null argument appends nothing but still triggers a full refresh.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * @param parent 上下文view
     * @param viewType 类型
     * @return viewHolder
     */
    public PointHistoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        return new PointHistoryViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_point_history, parent, false));
    }

    /**
     * @param holder view holder
     * @param position 序号
     */
    public void bindItem(PointHistoryViewHolder holder, final int position) {
        // A null entry sets no text and no click handler, so a recycled row keeps what it showed
        // before.
        final PointCheckingHistoryBean currentItem = items.get(position);
        if (currentItem != null) {

            holder.codeView.setText("核查时间："
                    + (AppUtils.isBlank(currentItem.getDidTime()) ? "无" : currentItem.getDidTime()));

            holder.professionalView.setText("核查人："
                    + (AppUtils.isBlank(currentItem.getDidUser()) ? "无" : currentItem.getDidUser()));


            // Each count is either a labelled value or "无"; for example, qualified "5" with a
            // blank unqualified count gives "合格数:5无", and both blank give "无无".
            String tmp = (AppUtils.isBlank(currentItem.getQualifiedNum()) ? "无" : "合格数:" + currentItem.getQualifiedNum()) +
                    (AppUtils.isBlank(currentItem.getUnqualifiedNum()) ? "无" : "  不合格数:" + currentItem.getUnqualifiedNum());
            holder.typeView.setText("核查结果：" + tmp);

            // The handler is set again on every bind so a recycled row reports the record it shows
            // now.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHistoryClick(currentItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when AppUtils.isListEmpty reports the list empty, otherwise the list size.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }


    public static class PointHistoryViewHolder extends RecyclerView.ViewHolder {

        /** contentLayout */
        public final LinearLayout contentLayout;

        /** 核查时间 */
        public final TextView codeView;

        /** 核查人 */
        public final TextView professionalView;

        /** 核查结果 */
        public final TextView typeView;

        public final TextView typeDetailView;

        public final TextView checkStandardView;

        /**
         * All six views are looked up once per holder, so binding does not search the view tree
         * again.
         */
        public PointHistoryViewHolder(View view) {
            super(view);
            contentLayout = (LinearLayout)view.findViewById(R.id.main_content);
            codeView = (TextView)view.findViewById(R.id.tv_code);
            professionalView = (TextView)view.findViewById(R.id.tv_professional);
            typeView = (TextView)view.findViewById(R.id.tv_type);
            typeDetailView = (TextView)view.findViewById(R.id.tv_type_detail);
            checkStandardView = (TextView)view.findViewById(R.id.tv_checkstandard);
        }

    }

    /** 历史点击事件 */
    public interface HistoryClickListener {

        /**
         * @param currentItem 历史item点击
         */
        void onHistoryClick(PointCheckingHistoryBean currentItem);
    }

}
