/*
 * Lists TargetBean users with their name, a select icon driven by isClick, and one label per role
 * string. createLabel builds the role labels in code from the stored context. Tapping a row's
 * llView toggles isClick on that bean, passes the whole list to SectionClickListener, then
 * refreshes every row. The split createHolder/bindHolder pattern carries the UserItemBinding on a
 * BaseViewHolder.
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
import tw.pelrolio.android.databinding.UserItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class SectionAdapter extends RecyclerView.Adapter {

    public interface SectionClickListener {
        void onClick(List<TargetBean> beans);
    }

    /**
     * Kept for createLabel, which needs it to build TextViews and resolve their color.
     */
    private Context context;

    private LayoutInflater inflater;

    private SectionClickListener listener;

    private List<TargetBean> items;

    public SectionAdapter(Context context, SectionClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<TargetBean> items) {
        // A list that AppUtils.isListEmpty reports empty becomes a new empty list; otherwise the
        // caller's list object is held, and its beans carry the click state.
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
        UserItemBinding binding =
                (UserItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_section, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        UserItemBinding binding = (UserItemBinding) holder.getBinding();
        final TargetBean bean = items.get(position);
        if (bean != null) {
            binding.tvName.setText(bean.getUserName());
            binding.imState.setImageResource(bean.isClick() ? R.mipmap.select : R.mipmap.unselect);
            // Recycled holders keep their earlier labels. A row that showed 2 roles and is rebound
            // to a bean with 3 would show 5 labels without this clear.
            binding.llAdd.removeAllViews();
            // getRoleInfo must not return null, or the loop throws; an empty list simply adds no
            // labels.
            for (String role : bean.getRoleInfo()) {
                TextView textView = createLabel(role);
                binding.llAdd.addView(textView);
            }
            // Only llView takes the tap, not the whole item root.
            binding.llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips before the listener is told, so it sees the new state, and
                    // notifyDataSetChanged afterwards repaints the icon.
                    bean.setClick(!bean.isClick());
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

    private TextView createLabel(String value) {
        // Full width, wrapping height, with 10 pixels of margin left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        TextView textView = new TextView(context);
        // setTextSize(float) uses scaled pixels, while setHeight takes raw pixels, so the 80 is
        // not density-scaled.
        textView.setTextSize(16);
        textView.setHeight(80);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        textView.setText(value);
        textView.setLayoutParams(params);
        // Centers the text vertically inside the fixed 80-pixel height.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
