/*
 * Lists inspection tasks. Each row shows the task name and number, a three-step progress bar,
 * point counts, a pass rate, the time window, a transfer link and a complete button whose state is
 * decided per row. bindViewHolder reads the row's PubLickBean and queries the shared
 * PubLickBeanModel for completed point counts, the task's standards and its point list. The
 * complete button goes through a chain of checks (not started, done, must-check points present,
 * spot-check coverage, overdue), and each blocked state becomes a disabled button with no click
 * handler. Taps are sent to the PlanActionListener.
 */
package tw.pelrolio.android.adapter.inspection3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.PlanItemBinding3;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class PlanAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final PlanActionListener listener;
    private List<PubLickBean> plans;
    private final LayoutInflater inflater;
    /**
     * One instance each of checkedDrawable and uncheckedDrawable is shared by every row and every
     * step view.
     */
    private final Drawable checkedDrawable;
    private final Drawable uncheckedDrawable;
    private final PubLickBeanModel model;

    public PlanAdapter(Context context, PlanActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        checkedDrawable = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the drawable's existing bounds. Here both drawables are 18dp squares
        // converted to pixels.
        checkedDrawable.setBounds(0, 0, DensityUtil.dp2px(this.context, 18.0F), DensityUtil.dp2px(this.context, 18.0F));
        uncheckedDrawable = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dp2px(this.context, 18.0F), DensityUtil.dp2px(this.context, 18.0F));
        this.listener = listener;
        model = new PubLickBeanModel();
        // Starts empty so getItemCount works before setPlans is called.
        plans = new ArrayList<>();
    }

    public void setPlans(List<PubLickBean> datas) {
        // Keeps the caller's list reference rather than a copy; a null argument clears the
        // adapter.
        plans = datas == null ? new ArrayList<PubLickBean>() : datas;
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final PlanItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_public, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        final PlanItemBinding3 binding = (PlanItemBinding3) holder.getBinding();
        final PubLickBean plan = plans.get(position);
        if (plan != null) {
            binding.tvPlanName.setText(AppUtils.isBlank(plan.getPlanName()) ? "无" : plan.getPlanName());
            binding.tvTaskNo.setText(AppUtils.isBlank(plan.getTaskNO()) ? "无" : plan.getTaskNO());
            // The three step indicators are cumulative. planState 0 marks only the begin step, 1
            // adds the doing step, 2 or more marks all three, and a negative state leaves all
            // three unchecked.
            if (plan.getPlanState() >= 0) {
                binding.tvStateBegin.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.tvStateBegin.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStateBegin.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.tvStateBegin.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (plan.getPlanState() >= 1) {
                binding.tvStateDoing.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.tvStateDoing.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateDoing.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateDoing.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.tvStateDoing.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateDoing.setImageResource(R.mipmap.rate_uncheck);
            }
            if (plan.getPlanState() >= 2) {
                binding.tvStateDone.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.tvStateDone.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateDone.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateDone.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.tvStateDone.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateDone.setImageResource(R.mipmap.rate_uncheck);
            }
            // The score block is shown only when isScore equals 1.
            binding.llScore.setVisibility(plan.getIsScore() == 1 ? View.VISIBLE : View.GONE);
            int sCount = plan.selective();
            // getShouldCheck must hold a plain integer string, because Integer.parseInt throws
            // NumberFormatException otherwise, including on null.
            int sNum = Integer.parseInt(plan.getShouldCheck());
            // The required spot-check count is raised to 10 when there are more than 10 spot-check
            // points but fewer than 10 are required. For example, selective 15 with shouldCheck 6
            // gives 10, while selective 8 with shouldCheck 6 stays 6.
            sNum = (sCount > 10 && sNum < 10) ? 10 : sNum;
            int mCount = plan.getMustCheckPointNum();//必查点位数
            binding.tvMustCheckCount.setText(
                    "已查" + model.getCompleteMustCheckPointCount(plan.getTaskId()) + "/总数" + mCount);
            binding.tvSpotCheckCount.setText(
                    "已查" + model.getCompleteOtherCheckPointCount(plan.getTaskId()) + "/应查" + sNum + "/总数" + sCount);
            // The server-side totals are the starting values, and the task's locally loaded
            // standards are added on top of them.
            float standardScore = plan.getServerStandardTotalOccupiedScore();//标准总占分
            float qualifiedScore = plan.getUnqualifiedDeduction();//不合格项扣分
            float riskScore = plan.getRiskDeduction();//风险项扣分
            List<PublicStandard> standards = model.loadTaskStandardList(plan.getTaskId(), true);
            // An empty or null result is replaced by an empty list, so the loop below runs zero
            // times.
            standards = AppUtils.isListEmpty(standards) ? new ArrayList<PublicStandard>() : standards;
            for (PublicStandard beanStandard : standards) {
                //累计项目标准总占分
                if (beanStandard != null) {
                    standardScore = standardScore + beanStandard.getOccupiedScore();//累计不合格项扣分、风险项扣分
                    qualifiedScore = qualifiedScore + beanStandard.getUnqualifiedDeduction();
                    riskScore = riskScore + beanStandard.getRiskDeduction();
                }
            }

            //计算合格率=(总占分-不合格项扣分-风险项扣分)/总占分*100
            float rate = (0 == standardScore) ? 0 : (standardScore - qualifiedScore - riskScore) / standardScore * 100;
            // Worked example: total 100, unqualified 5 and risk 3 give (100 - 5 - 3) / 100 * 100 =
            // 92, shown as '92.00'. A zero total is shown as '0.00' instead of dividing by zero.
            // The pattern keeps at least one integer digit and exactly two decimals.
            DecimalFormat df = new DecimalFormat("##0.00");
            String goodsPercent = df.format(rate);
            binding.tvPassRate.setText(goodsPercent);
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this row click checks for a null listener.
                    if (listener != null) listener.onItemClick(plan);
                }
            });
            // getBeginTime and getEndTime must be non-null, because contains is called on them
            // directly. Both times are reformatted to 'yyyy-MM-dd HH:mm' by DateUtils.
            String startDate = plan.getBeginTime();
            String formatB = plan.getBeginTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
            String startD = DateUtils.convertDateFormat(startDate, formatB, "yyyy-MM-dd HH:mm");
            String endDate = plan.getEndTime();
            String formatE = plan.getEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
            String endD = DateUtils.convertDateFormat(endDate, formatE, "yyyy-MM-dd HH:mm");
            binding.tvTime.setText(startD + " 至 " + endD);
            String transfer;
            // The name after the label falls back from the task user name to the role name, and
            // then to an empty string.
            transfer = AppUtils.isBlank(plan.getTaskUserName()) ? (AppUtils.isBlank(plan.getTaskRoleName()) ? "" : plan.getTaskRoleName()) : plan.getTaskUserName();
            String strTransfer = "（任务转移）" + transfer;
            // The range 0 to 6 matches the six characters of the full-width bracketed label, so
            // only the label is coloured.
            binding.tvTransfer.setText(AppUtils.buildColorSpanRange(strTransfer, R.color.text_blue, 0, 6));
            // This click and the shared-point click call the listener directly, so a non-null
            // listener is required for them.
            binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(plan);
                }
            });
            binding.llCurrencyPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toCurrencyPointActivity(plan.getTaskId());
                }
            });
            // The complete-button state below depends on whether the model returns any points for
            // this task.
            List<PublicPointBean> points = model.loadInspectionPlanPointList(plan.getTaskId(), false);
            if (!AppUtils.isListEmpty(points)) {
                //任务未开始
                if (AppUtils.isBlank(plan.getDidBeginTime())) {
                    // A blank didBeginTime blocks completion. Each blocked branch clears the click
                    // listener, so a recycled row cannot keep an enabled handler. Each one then
                    // returns, which skips the overdue check and executePendingBindings at the
                    // end.
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务未开始");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);//不可点击
                    return;
                } else if (plan.getPlanState() == 2) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务已完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                } else {
                    // Becomes true as soon as any point in the list has isMustCheck 1. The point's
                    // own check status is not examined, so any must-check point in the list blocks
                    // completion.
                    boolean mustPointIsConform = false;
                    for (PublicPointBean p : points) {
                        if (1 == p.getIsMustCheck()) {
                            mustPointIsConform = true;
                            break;
                        }
                    }
                    //存在必查点位时无法完成
                    boolean isMustPointConform = mustPointIsConform;
                    if (isMustPointConform) {
                        binding.tvComplete.setVisibility(View.VISIBLE);
                        binding.tvComplete.setText("必查点位未查完，无法完成");
                        binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.tvComplete.setOnClickListener(null);
                        return;
                    } else {
                        //抽查点位是否符合条件
                        boolean iSpotPointIsConform;
                        // Coverage is selectiveRate of the completed spot-check count, multiplied
                        // by 100 and compared with getOtherPointPercentage. For example, a rate of
                        // 0.3 becomes 30, which is below a required 50 and blocks the button.
                        long currentcount = model.getCompleteOtherCheckPointCount(plan.getTaskId());//抽查已查数量
                        float currentcountlv = plan.selectiveRate(currentcount) * 100;//当前抽查已完成覆盖率
                        float spotCheckRate = plan.getOtherPointPercentage();
                        iSpotPointIsConform = currentcountlv < spotCheckRate;
                        if (iSpotPointIsConform) {
                            binding.tvComplete.setVisibility(View.VISIBLE);
                            binding.tvComplete.setText("抽查点位覆盖率未达标，无法完成");
                            binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                            binding.tvComplete.setOnClickListener(null);
                            return;
                        } else {
                            // Every check has passed, so the button is enabled and a tap passes
                            // the plan to onCompleteClick.
                            binding.tvComplete.setVisibility(View.VISIBLE);
                            binding.tvComplete.setText("完成任务");
                            binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
                            binding.tvComplete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onCompleteClick(plan);//完成
                                }
                            });
                        }
                    }
                }
            } else {
                // With no points, only the done state blocks completion.
                if (plan.getPlanState() == 2) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务已完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                } else {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("完成任务");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
                    binding.tvComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(plan);
                        }
                    });
                }
            }
            // This point is reached only when the button was just enabled, since every blocked
            // branch returned. A past end time then replaces the enabled button with a disabled
            // overdue one. The end time is compared with the current time formatted in the same
            // 'yyyy-MM-dd HH:mm' pattern.
            int flag = AppUtils.compareDateTime(plan.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));//比较时间大小
            if (-1 == flag) {//如果任务结束时间小于当前时间
                binding.tvComplete.setVisibility(View.VISIBLE);
                binding.tvComplete.setText("任务已逾期");
                binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                binding.tvComplete.setOnClickListener(null);
            }

        }
        // Applies pending binding changes immediately, so the row holds its final content in this
        // same bind pass.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Callbacks for the four row actions. Only onItemClick is guarded against a null listener; the
     * other three are called directly.
     */
    public interface PlanActionListener {
        void onItemClick(PubLickBean plan);

        void onCompleteClick(PubLickBean plan);

        void toUpdateDutyActivity(PubLickBean plan);

        void toCurrencyPointActivity(String taskId);
    }
}
