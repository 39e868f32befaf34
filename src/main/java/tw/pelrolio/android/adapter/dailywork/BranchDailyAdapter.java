/*
 * Lists BranchDailyBean entries, one row per user, with the user name, the daily record, other
 * records and the idea text, and forwards a tapped row's bean to the BranchDailyClickListener
 * passed in. Creation and binding are split into createHolder and bindHolder, and the overrides
 * only delegate to them. The data-bound row binding travels inside a BaseViewHolder, and
 * bindHolder casts it back to BranchDailyItemBinding. setItems replaces the list and redraws all
 * rows.
 */
package tw.pelrolio.android.adapter.dailywork;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.DailyWork.BranchDailyBean;
import tw.pelrolio.android.databinding.BranchDailyItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class BranchDailyAdapter extends RecyclerView.Adapter {

    public interface BranchDailyClickListener {
        /**
         * 条目点击事件
         * @param bean 数据
         */
        void onclick(BranchDailyBean bean);
    }

    private LayoutInflater inflater;
    private BranchDailyClickListener listener;
    /**
     * Never null: it starts empty and setItems puts a new empty list in place when
     * AppUtils.isListEmpty reports the passed list empty; a non-empty list is held as is.
     */
    private List<BranchDailyBean> items;

    public BranchDailyAdapter(Context context,BranchDailyClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<BranchDailyBean> items){
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<BranchDailyBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast must match the binding class generated for item_branch_daily; attaching the
        // view is left to the RecyclerView.
        BranchDailyItemBinding binding =
                (BranchDailyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_branch_daily, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        BranchDailyItemBinding binding = (BranchDailyItemBinding) holder.getBinding();
        final BranchDailyBean bean = items.get(position);
        // A null entry leaves the recycled row's earlier texts and handler untouched.
        if (bean != null) {
            // All four texts are set on every bind because holders are reused across positions.
            binding.tvUserName.setText(bean.getUserName());
            binding.tvDaysRecord.setText(bean.getDaysRecord());
            binding.tvOtherRecord.setText(bean.getOtherRecord());
            binding.tvIdeaInfo.setText(bean.getIdeaInfo());
            // The handler is replaced each bind so it closes over this position's bean; the
            // listener is called without a null check, so it must be non-null.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
