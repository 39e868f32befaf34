/*
 * Binds quality plan rows into the item_quality_list layout through a data binding. Each row shows
 * its name and task number, a three-step progress display driven by the plan state, check point
 * counts, a date range and the assignee. Taps on its three buttons go to a QualityActionListener.
 * setItems replaces the list and addItems appends to it, and both redraw every row with
 * notifyDataSetChanged. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off
 * to createHolder and bindHolder. pressedItems holds the beans whose press button was tapped so
 * that button stays disabled across rebinds, and setItems does not clear it.
 */
package tw.pelrolio.android.adapter.quality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.databinding.PlanEditItemBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class QualityAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final QualityActionListener listener;
    /**
     * Two drawables shared by every row. Their bounds are set once in the constructor because
     * setCompoundDrawables draws a drawable at its existing bounds rather than at its intrinsic
     * size.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;
    /**
     * Never null, because the constructor and setItems both store a list. setItems keeps the
     * caller's list object when it is non-empty, so a later addItems appends to that same list.
     */
    private List<QualityBean> items;
    /**
     * Membership is tested with List.contains, so it depends on QualityBean equality. Entries are
     * never removed.
     */
    private final List<QualityBean> pressedItems = new ArrayList<>();

    public interface QualityActionListener {
        void pressClick(QualityBean bean);
        void closeClick(QualityBean bean);
        void changeClick(QualityBean bean);
    }

    public QualityAdapter(Context context, QualityActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // Each icon is an 18dp square converted to pixels for the current screen, so every status
        // icon is drawn at the same size.
        checkedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 18.0F));
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 18.0F));
    }

    public void setItems(List<QualityBean> items) {
        // Null or empty input becomes a fresh empty list, so getItemCount and bindHolder can use
        // items without a null check.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<>() : items;
        this.notifyDataSetChanged();
    }

    public void addItems(List<QualityBean> newItems) {
        // Null or empty input adds nothing, but every row is still redrawn.
        List<QualityBean> list = AppUtils.isListEmpty(newItems) ? new ArrayList<>() : newItems;
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((BaseViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated item_quality_list binding is cast to PlanEditItemBinding and stored on the
        // holder, which is how bindHolder later reaches its views.
        PlanEditItemBinding viewBinding = (PlanEditItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_quality_list, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(viewBinding.getRoot());
        baseViewHolder.setBinding(viewBinding);
        return baseViewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        PlanEditItemBinding binding = (PlanEditItemBinding) holder.getBinding();

        final QualityBean item = items.get(position);
        // A null entry returns before anything is set, so the row's views stay as they were.
        if (item == null) {
            return;
        }

        // A blank plan name or task number shows "无" instead of an empty field.
        binding.planNameText.setText(AppUtils.isBlank(item.getPlanName()) ? "无" : item.getPlanName());
        binding.planNumText.setText(AppUtils.isBlank(item.getTaskNO()) ? "无" : item.getTaskNO());

        // The three thresholds are cumulative steps. A state of 0 checks only the first step, 1
        // checks the first two, and 2 or more checks all three and hides the press button. A
        // negative state checks none. Each branch sets both the checked and the unchecked look
        // because holders are reused.
        if (item.getPlanState() >= 0) {
            binding.unstartStatusText.setCompoundDrawables(null, null, checkedIcon, null);
            binding.unstartStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
        } else {
            binding.unstartStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.unstartStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        }

        if (item.getPlanState() >= 1) {
            binding.doingStatusText.setCompoundDrawables(null, null, checkedIcon, null);
            binding.doingStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.doingImage.setImageResource(R.mipmap.rate_check);
        } else {
            binding.doingStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.doingStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.doingImage.setImageResource(R.mipmap.rate_uncheck);
        }

        if (item.getPlanState() >= 2) {
            binding.pressText.setVisibility(View.GONE);
            binding.completedStatusText.setCompoundDrawables(null, null, checkedIcon, null);
            binding.completedStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.completedImage.setImageResource(R.mipmap.rate_check);
        } else {
            binding.pressText.setVisibility(View.VISIBLE);
            binding.completedStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.completedStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.completedImage.setImageResource(R.mipmap.rate_uncheck);
        }

        // Other points are the total minus the must-check points, so a total of 12 with 5
        // must-check leaves 7.
        int otherPointNum = item.getPointNum() - item.getMustCheckPointNum();
        // The percentage arrives as a whole-number percent, so 50 becomes 0.5.
        float percentage = item.getOtherPointPercentage() / 100.0f;
        int mustNum = item.getMustCheckPointNum();
        binding.mustCheckPointText.setText("已查" + item.getDidMustCheckPointNum() + "/总数" + mustNum);
        // The expected count is the product rounded up. For example, 7 points at 0.5 is 3.5, which
        // has a fractional part, so 4 is shown, while 10 points at 0.5 is exactly 5 and 5 is
        // shown.
        binding.otherCheckPointText.setText("已查" + item.getDidAllPointNum() + "/应查" + (otherPointNum * percentage % 1 == 0 ? (int)(otherPointNum * percentage) : ((int) (otherPointNum * percentage) + 1)) + "/总数" + otherPointNum + "");

        // The delete button is hidden on every row of this list.
        binding.deleteText.setVisibility(View.GONE);

        // A blank begin or end time leaves that side empty, so the text can show the " 至 "
        // separator with one date or none.
        String beginDate = "";
        if (!AppUtils.isBlank(item.getBeginTime())) {
            String beginTime = item.getBeginTime();
            if (item.getBeginTime().contains("-")) {
            }
            beginDate = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        }
        String endDate = "";
        if (!AppUtils.isBlank(item.getEndTime())) {
            String endTime = item.getEndTime();
            if (item.getEndTime().contains("-")) {
            }
            endDate = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        }
        binding.planDateText.setText(beginDate + " 至 " + endDate);
        // The task user name is preferred, then the role name, then an empty string.
        binding.usernameText.setText(AppUtils.isBlank(item.getTaskUserName()) ? (AppUtils.isBlank(item.getTaskRoleName()) ? "" : item.getTaskRoleName()) : item.getTaskUserName());
        // Handover is allowed only when canHandover is exactly 1. Any other value disables and
        // greys the change button, so its click listener below does not fire.
        if (1 == item.getCanHandover()) {
            binding.changeText.setEnabled(true);
            binding.changeText.setBackgroundResource(R.color.blue_10);
        } else {
            binding.changeText.setEnabled(false);
            binding.changeText.setBackgroundResource(R.color.report_deal_cannot_deal);
        }

        // The enabled state and colour come from pressedItems on every bind. A reused holder may
        // still carry another row's disabled look, and this recomputation replaces it.
        boolean pressed = pressedItems.contains(item);
        binding.pressText.setEnabled(!pressed);
        binding.pressText.setBackgroundResource(pressed ? R.color.report_deal_cannot_deal : R.color.blue_10);
        // A new listener is set on each bind, so a tap refers to the bean this row now shows.
        binding.pressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled and greyed before the callback, so further taps on this
                // view are blocked. notifyDataSetChanged then rebinds every row, and only this
                // task stays disabled.
                binding.pressText.setEnabled(false);
                binding.pressText.setBackgroundResource(R.color.report_deal_cannot_deal);
                pressedItems.add(item);
                listener.pressClick(item);
                notifyDataSetChanged();
            }
        });

        binding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is always clickable and passes the bound bean straight to the listener.
                listener.closeClick(item);
            }
        });

        binding.changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.changeClick(item);
            }
        });

    }
}
