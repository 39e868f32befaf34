/*
 * Shows visit plans as cards, each with a plan name, time range, responsible user, three progress
 * steps, and planned and actual coverage rates. The constructor prepares one checked and one
 * unchecked icon, each sized to 18dp and shared by every card. bindHolder picks between the two by
 * comparing the plan state against each step's threshold. Card clicks go to
 * VisitClickListener.onItemClick, and clicks on the responsible-user text go to
 * toUpdateDutyActivity.
 */
package tw.pelrolio.android.adapter.visit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemVisitBinding;
import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class VisitAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final VisitClickListener listener;
    private List<VisitBean> visits;
    private final Context context;
    /**
     * Shared by all rows. setCompoundDrawables draws a drawable at its own bounds, so the bounds
     * set in the constructor fix the icon's drawn size.
     */
    private final Drawable uncheckedIcon;
    private final Drawable checkedIcon;

    public interface VisitClickListener {
        void onItemClick(VisitBean entity);

        void toUpdateDutyActivity(VisitBean entity);
    }

    public VisitAdapter(Context context, VisitClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.visits = new ArrayList<>();
        checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // Both icons get an 18dp square converted to pixels for the current density; with empty
        // bounds, setCompoundDrawables would draw them at zero size.
        checkedIcon.setBounds(0, 0,
                DensityUtil.dpToPx(this.context, 18f),
                DensityUtil.dpToPx(this.context, 18f));
        uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0,
                DensityUtil.dpToPx(this.context, 18f),
                DensityUtil.dpToPx(this.context, 18f));

    }

    public void setVisits(List<VisitBean> visits) {
        // A null list becomes an empty one; any other list is kept by reference.
        this.visits = null == visits ? new ArrayList<VisitBean>() : visits;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

        ItemVisitBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_visit, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder viewHolder, int position) {

        final ItemVisitBinding binding = (ItemVisitBinding) viewHolder.getBinding();
        // This first listener reports null. When the visit is non-null, it is replaced further
        // down by one that reports the visit, so a null entry still responds to clicks, with null.
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(null);
            }
        });
        final VisitBean visit = this.visits.get(position);
        if (null != visit) {
            //走访计划名
            binding.tvPlanName.setText(AppUtils.isBlank(visit.getPlanName()) ? "无" : visit.getPlanName());
            //走访日期
            String beginTime = DateUtils.convertDateFormat(visit.getBeginTime(),
                    visit.getBeginTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm",
                    "yyyy-MM-dd HH:mm");
            // Each time string is parsed with the dash pattern if it contains a dash and with the
            // slash pattern otherwise, then both are written out in the dash pattern, so either
            // input form displays the same way.
            String endTime = DateUtils.convertDateFormat(visit.getEndTime(),
                    visit.getEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm",
                    "yyyy-MM-dd HH:mm");
            binding.tvTime.setText(beginTime + " 至 " + endTime);
            //若存在TaskUserName，则显示，否则显示角色名
            String dutyUser = "（任务转移）" +
                    (AppUtils.isBlank(visit.getTaskUserName()) ?
                            (AppUtils.isBlank(visit.getTaskRoleName()) ? "" : visit.getTaskRoleName())
                            : visit.getTaskUserName());
            // The prefix is six characters long, so the color span from 0 to 6 covers just the
            // prefix and the name after it keeps the default color. The task user name is
            // preferred, then the role name, then nothing.
            binding.tvDutyUser.setText(AppUtils.buildColorSpanRange(dutyUser, R.color.text_blue, 0, 6));
            // Clicking the responsible-user text passes this visit to toUpdateDutyActivity.
            binding.tvDutyUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.toUpdateDutyActivity(visit);
                }
            });
            //根据任务状态显示各阶段是否完成
            if (visit.getPlanState() >= 0) {
                binding.tvStepOne.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepOne.setTextColor(ContextCompat.getColor(this.context, R.color.text_blue_4e));
            } else {
                binding.tvStepOne.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepOne.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_4));
            }
            // Steps two and three also switch their connector image between its checked and
            // unchecked form.
            if (visit.getPlanState() >= 1) {
                binding.tvStepTwo.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepTwo.setTextColor(ContextCompat.getColor(this.context, R.color.text_blue_4e));
                binding.ivStepTwo.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepTwo.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepTwo.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_4));
                binding.ivStepTwo.setImageResource(R.mipmap.rate_uncheck);
            }
            if (visit.getPlanState() >= 2) {
                binding.tvStepThree.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepThree.setTextColor(ContextCompat.getColor(this.context, R.color.text_blue_4e));
                binding.ivStepThree.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepThree.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepThree.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_4));
                binding.ivStepThree.setImageResource(R.mipmap.rate_uncheck);
            }
            //计划覆盖率与实际覆盖率
            binding.tvPlanCoverage.setText(visit.getPlanCoverageRate() + "%");
            binding.tvRealCoverage.setText(visit.getRealCoverageRate() + "%");
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(visit);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One card per entry in visits.
        return visits.size();
    }
}
