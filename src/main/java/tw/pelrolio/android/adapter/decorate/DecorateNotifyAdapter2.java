/*
 * Shows a list of rectification notices in a RecyclerView, one row per DecorateNotifyListBean with
 * the inspector name and inspection time, and reports row taps to an OnNotifyItemClickListener
 * given at construction. setNotifies replaces the backing list and redraws it. onCreateViewHolder
 * and onBindViewHolder delegate to createHolder and bindItem, which share the data binding stored
 * on each BaseViewHolder.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyListBean;
import tw.pelrolio.android.databinding.ListItemDetailBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 装修整改通知Adapter
 */
public class DecorateNotifyAdapter2 extends RecyclerView.Adapter {
    private final Context context;
    /**
     * May be null, because the click handler checks it before calling.
     */
    private OnNotifyItemClickListener listener;
    private List<DecorateNotifyListBean> notifies;
    private final LayoutInflater inflater;

    public void setNotifies(List<DecorateNotifyListBean> notifies) {
        // A null argument becomes an empty list, so getItemCount and bindItem never see a null
        // list after this call; otherwise the given list object itself is kept, not copied.
        this.notifies = notifies == null ? new ArrayList<>() : notifies;
        notifyDataSetChanged();
    }

    public DecorateNotifyAdapter2(Context context, OnNotifyItemClickListener listener) {
        this.context = context;
        this.notifies = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return notifies == null ? 0 : notifies.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding stored here is read back and cast to ListItemDetailBinding in bindItem, so
        // this layout must generate that binding class.
        ListItemDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_notify_num_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final ListItemDetailBinding binding = (ListItemDetailBinding) holder.getBinding();

        final DecorateNotifyListBean notify = notifies.get(position);

        if (notify != null) {
            // Blank or null names and times fall back to an empty string, so the row still shows
            // the label prefix on its own.
            binding.tvUserName.setText("巡查人：" + (AppUtils.isBlank(notify.getUserName()) ? "" : notify.getUserName()));
            binding.tvDidTime.setText("巡查时间：" + (AppUtils.isBlank(notify.getDidTime()) ? "" : notify.getDidTime()));

            // The listener captures the final bean of this bind, so a recycled row reports the
            // notice it is currently showing.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(notify);
                    }
                }
            });
        }
    }

    public interface OnNotifyItemClickListener {
        /**
         * 整改人点击事件
         */
        void onItemClick(DecorateNotifyListBean notify);
    }
}
