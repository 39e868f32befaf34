/*
 * Lists chosen report targets (TargetBean) with name and one label per role, each row having a
 * remove button that passes its bean to TargetRemoveListener. It builds role labels the same way
 * SectionAdapter does, but keeps no selection state. The adapter drops nothing itself; a removed
 * row disappears only after setItems is called with a new list. Binding uses a
 * ReportTargetItemBinding carried on a BaseViewHolder from createHolder to bindHolder.
 */
package tw.pelrolio.android.adapter.dailywork;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.databinding.ReportTargetItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class TargetAdapter extends RecyclerView.Adapter {

    public interface TargetRemoveListener {
        void onRemoveClick(TargetBean bean);
    }

    /**
     * Needed by createLabel to build TextViews and resolve the label color.
     */
    private Context context;

    private LayoutInflater inflater;

    private TargetRemoveListener listener;

    private List<TargetBean> items;

    public TargetAdapter(Context context, TargetRemoveListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<TargetBean> items) {
        // A list that AppUtils.isListEmpty reports empty becomes a new empty list; otherwise the
        // caller's list object is held, not copied.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<TargetBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ReportTargetItemBinding binding =
                (ReportTargetItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_report_target, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ReportTargetItemBinding binding = (ReportTargetItemBinding) holder.getBinding();
        final TargetBean bean = items.get(position);
        if (bean != null) {
            binding.tvName.setText(bean.getUserName());
            // Cleared first because recycled holders still hold the previous row's labels, which
            // would otherwise pile up.
            binding.llRoles.removeAllViews();
            // getRoleInfo must not return null; an empty list leaves llRoles empty.
            for (String role : bean.getRoleInfo()) {
                TextView textView = createLabel(role);
                binding.llRoles.addView(textView);
            }
            // The handler is rebound each time so it captures this position's bean; the listener
            // is used unchecked, so it must be non-null.
            binding.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemoveClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private TextView createLabel(String value) {
        // Full width, wrapping height, with 10 pixels of margin on the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        // Raw pixels, unlike the text size of 16, which setTextSize(float) reads as scaled pixels.
        textView.setHeight(80);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        textView.setText(value);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
