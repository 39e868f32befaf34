/*
 * Shows FilterBean people with user, role and department, plus a select or unselect icon. Tapping
 * a row flips that bean's select flag in place, hands the whole list to FilterClickListener, then
 * redraws every row. Selection state lives only in the beans, so the caller reads it from the same
 * objects it passed to setItems.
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
import tw.pelrolio.android.bean.DailyWork.FilterBean;
import tw.pelrolio.android.databinding.FilterItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class FilterAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private FilterClickListener listener;
    /**
     * Never null: a list that AppUtils.isListEmpty reports empty is replaced by a new one;
     * otherwise the caller's own list object is kept.
     */
    private List<FilterBean> items;

    public FilterAdapter(Context context,FilterClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<FilterBean> items){
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<FilterBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        FilterItemBinding binding =
                (FilterItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        FilterItemBinding binding = (FilterItemBinding) holder.getBinding();
        final FilterBean bean = items.get(position);
        if (bean != null) {
            binding.tvUserName.setText(bean.getUserName());
            binding.tvRoleName.setText(bean.getRoleName());
            binding.tvDepName.setText(bean.getDepName());
            // The icon is reset on every bind so a recycled row never shows another person's
            // state.
            binding.ivSelect.setImageResource(bean.isSelect() ? R.mipmap.select : R.mipmap.unselect);
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips before the listener runs, so the listener sees the new state.
                    // For example, isSelect false becomes true and the listener counts one more
                    // selected. The full refresh afterwards repaints the icon.
                    bean.setSelect(!bean.isSelect());
                    // The adapter's own list is passed, not a copy, so a listener that edits it
                    // changes what the adapter shows.
                    listener.onClick(items);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface FilterClickListener{
        void onClick(List<FilterBean> items);
    }
}
