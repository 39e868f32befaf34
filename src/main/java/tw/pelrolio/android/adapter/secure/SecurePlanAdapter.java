/*
 * Renders inspection plans as cards showing name, number, time range, responsible person, a
 * three-step progress indicator, point counts and a pass rate. Each bind asks a SecureBeanModel,
 * keyed by the plan's task ID, for groups, point counts and locally added standards, so a card
 * mixes the plan's own fields with local data. Taps go to a PlanActionListener: the card, the
 * person's name and the general-point button each call a different method. When a plan has more
 * than one group, a nested SecurePackageAdapter lists them and reports selections back through
 * onGroupSelected.
 */
package tw.pelrolio.android.adapter.secure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.databinding.PlanItemBinding4;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class SecurePlanAdapter extends RecyclerView.Adapter implements SecurePackageAdapter.GroupSelectListener {

    private final Context context;
    private final LayoutInflater inflater;


    /**
     * Null until setPlans is first called. getItemCount guards that case, and setPlans swaps null
     * for an empty list.
     */
    private List<SecureBean> planList;



    /**
     * Both icons are shared by every row. Their bounds are set once in the constructor because
     * setCompoundDrawables draws using the drawable's own bounds rather than its intrinsic size.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;

    private final PlanActionListener listener;

    /**
     * One model instance serves every bind and click handler, and all lookups are keyed by the
     * plan's task ID.
     */
    private final SecureBeanModel model;

    public interface PlanActionListener {
        void onItemClick(SecureBean plan, boolean canFastCheck);
        void toCurrencyPointActivity(String taskId);
        void toUpdateDutyActivity(SecureBean plan);
        void getGroupContent(SecureGroupBean groupBean);
    }

    public SecurePlanAdapter(Context context, PlanActionListener listener) {

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);


        //note: 初始化状态icon为选完状态
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // 18dp is converted to pixels for the screen density. Both icons get the same size, so
        // switching state does not shift the text.
        checkedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 18));
        //note: 初始化状态icon为未选完状态
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 18));

        this.listener = listener;

        model = new SecureBeanModel();

    }


    public void setPlans(List<SecureBean> planList) {
        // Kept by reference; after changing the list, the caller needs to call setPlans again or
        // notify the adapter.
        this.planList = null == planList ? new ArrayList<SecureBean>() : planList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PlanItemBinding4 binding = DataBindingUtil.inflate(this.inflater, R.layout.item_secure, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlan((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindPlan(BaseViewHolder holder, int position) {
        final PlanItemBinding4 binding = (PlanItemBinding4) holder.getBinding();
        final SecureBean plan = planList.get(position);

        if (plan != null) {


            //初始化基本数据
            //任务名称
            binding.tvPlanName.setText(AppUtils.isBlank(plan.getPlanName()) ? "无" : plan.getPlanName());
            //巡检计划编号
            binding.tvTaskNo.setText(AppUtils.isBlank(plan.getTaskNO()) ? "无" : plan.getTaskNO());
            //计划时间范围
            String begin = DateUtils.convertDateFormat(plan.getBeginTime(), "yyyy-MM-dd HH:mm", plan.getBeginTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
            String end = DateUtils.convertDateFormat(plan.getEndTime(), "yyyy-MM-dd HH:mm", plan.getEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
            binding.tvPlanTime.setText(begin + " 至 " + end);
            //任务负责人/工程师
            String dutyName = "（任务转移）" + (AppUtils.isBlank(plan.getTaskUserName()) ? (AppUtils.isBlank(plan.getTaskRoleName()) ? "" : plan.getTaskRoleName()) : plan.getTaskUserName());
            // The colour span covers characters 0 to 6, which is exactly the six-character
            // bracketed prefix, so only the prefix turns blue. The name after it falls back from
            // user name to role name to empty.
            binding.tvTaskUser.setText(AppUtils.buildColorSpanRange(dutyName, R.color.text_blue, 0, 6));
            // Tapping the name opens the duty change for this plan. The plan is captured on each
            // bind, so a recycled holder passes the plan it currently shows.
            binding.tvTaskUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(plan);
                }
            });
            //进行状态设置
            if (plan.getPlanState() >= 0) {
                // The three steps light up cumulatively: state 0 checks only the first, 1 the
                // first two, and 2 or more all three, while a negative state leaves all unchecked.
                // Each step sets both icon and colour so recycled rows are fully reset.
                binding.tvStateStart.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateStart.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStateStart.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateStart.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (plan.getPlanState() >= 1) {
                binding.tvStateMiddle.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateMiddle.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateMiddle.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateMiddle.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateMiddle.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateMiddle.setImageResource(R.mipmap.rate_uncheck);
            }
            if (plan.getPlanState() >= 2) {
                binding.tvStateEnd.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateEnd.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateEnd.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateEnd.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateEnd.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateEnd.setImageResource(R.mipmap.rate_uncheck);
            }
            //是否显示评分状态
            binding.layoutScore.setVisibility(plan.getIsScore() == 1 ? View.VISIBLE : View.GONE);

            /**
             * 包类型加载
             * */
            List<SecureGroupBean> groupList = model.loadGroupList(plan.getTaskId());

            // The group grid appears only for two or more groups; one group or none hides it. A
            // new SecurePackageAdapter is built on every bind, with this adapter as its selection
            // listener.
            if (!AppUtils.isListEmpty(groupList) && groupList.size() > 1) {
                binding.layoutGroup.setVisibility(View.VISIBLE);
                SecurePackageAdapter securePackageAdapter = new SecurePackageAdapter(context, this);
                securePackageAdapter.setGroups(groupList);
                // Two columns. setHasFixedSize tells the RecyclerView that item changes do not
                // alter its own size.
                binding.rvGroup.setLayoutManager(new GridLayoutManager(context, 2));
                binding.rvGroup.setHasFixedSize(true);
                binding.rvGroup.setAdapter(securePackageAdapter);

            } else {
                binding.layoutGroup.setVisibility(View.GONE);
            }


            //计算各个类型点位数量
            int must = 0;
            int other = 0;
            // Point totals are counted over the plan's groups. With none, must and other stay 0.
            List<SecureGroupBean> secureGroupBeen = model.loadGroupList(plan.getTaskId());
            if (!AppUtils.isListEmpty(secureGroupBeen)) {
                for (SecureGroupBean groupBean : secureGroupBeen) {
                    // Flag 0 counts spot-check points and flag 1 counts must-check points for each
                    // group, and the counts are summed over all of the task's groups.
                    other += model.getTaskGroupPointsByIsMustCheck(groupBean.getTaskId(), groupBean.getGroupId(), 0);
                    must += model.getTaskGroupPointsByIsMustCheck(groupBean.getTaskId(), groupBean.getGroupId(), 1);
                }
            }

            // per is the spot-check share as a fraction. The next two lines round per times other
            // up to a whole number: with per 0.3 and other 25, 7.5 truncates to 7, the remainder
            // is non-zero, so should becomes 8.
            float per = plan.getOtherPointPercentage() / 100L;
            int should = (int) (per * (float) other);
            should = per * other - should == 0 ? should : should + 1;
            // A floor of 10 applies when there are more than 10 spot-check points, so 8 in the
            // example above becomes 10. With 10 or fewer points the rounded value stands, and it
            // can be 0.
            should = other > 10 && should < 10 ? 10 : should;
            //初始化各个点位数量
            binding.tvMustCount.setText("已查" + model.getCompleteMustCheckPointCount(plan.getTaskId()) + "/总数" + must);
            // Each count pairs a done figure from the model with the totals summed above; spot
            // checks also show the required count.
            binding.tvOtherCount.setText("已查" + model.getCompleteOtherCheckPointCount(plan.getTaskId()) + "/应查" + should + "/总数" + other);

            //初始化各个和相关状态数值
            //先获取服务器上的数值
            float score = plan.getServerStandardTotalOccupiedScore();
            float defauct = plan.getUnqualifiedDeduction();
            float risk = plan.getRiskDeduction();
            //再获取新增服务标准
            List<SecureStandard> newAdds = model.loadTaskStandardList(plan.getTaskId(), true);
            // An empty or missing result becomes an empty list, so the loop below adds nothing.
            if (AppUtils.isListEmpty(newAdds)) {
                newAdds = new ArrayList<>();
            }
            //将两种类型的统计值做统一
            for (SecureStandard ss : newAdds) {
                if (ss != null) {
                    // Local standards add to both the occupied score and the two deductions, so
                    // they change the denominator of the pass rate as well as the numerator.
                    score += ss.getOccupiedScore();
                    defauct += ss.getUnqualifiedDeduction();
                    risk += ss.getRiskDeduction();
                }
            }
            //统计新的合格率值
            float result = 0 == score ? 0 : (((score - defauct - risk) / score) * 100F);
            // Always prints two decimals and at least one integer digit, so 92 shows as 92.00 and
            // 0 as 0.00.
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            binding.tvPassRate.setText(decimalFormat.format(result));
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //多个点位包时，只要有一个包含点位即可进入
                        boolean hasGroupPoints = true;
                        // Groups are read again at tap time, so the result reflects points stored
                        // after the row was bound.
                        List<SecureGroupBean> groupList = model.loadGroupList(plan.getTaskId());
                        // With two or more groups, canFastCheck is true only if at least one group
                        // has a point. With zero or one group it stays true without counting.
                        if (!AppUtils.isListEmpty(groupList) && groupList.size() >= 2) {
                            hasGroupPoints = false;
                            for (SecureGroupBean groupBean : groupList) {
                                long mustInt = model.getTaskGroupPoints(groupBean.getTaskId(), groupBean.getGroupId(), 1);
                                long otherInt = model.getTaskGroupPoints(groupBean.getTaskId(), groupBean.getGroupId(), 0);
                                long n = mustInt + otherInt;
                                if (n > 0) {
                                    hasGroupPoints = true;
                                    break;
                                }
                            }
                        }
                        listener.onItemClick(plan, hasGroupPoints);
                    }
                }
            });
            binding.btnCurrencyPoint.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.toCurrencyPointActivity(plan.getTaskId());
                }
            });

            model.loadInspectionPlanPointList(plan.getTaskId(), false);//巡检点位
            binding.layoutExtra.setVisibility(View.GONE);

        }
        // Runs even for a null plan, so pending bindings are flushed either way.
        binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return planList == null ? 0 : planList.size();
    }

    @Override
    public void onGroupSelected(SecureGroupBean groupBean) {
        // Passes a group picked in the nested grid to the outer listener.
        listener.getGroupContent(groupBean);
    }
}
