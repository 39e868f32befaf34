/*
 * Shows inspection plans in a RecyclerView, one row per DecoratePlanBean, with name, task number,
 * time span, assignee, a three-stage progress display, point counts and a complete button. The
 * button's label and action depend on the plan state and the point counts. setPlans replaces the
 * backing list and addPlans appends to it, each followed by a full refresh. bindItem draws the
 * stage icons from getPlanState, works out how many optional points must be checked, and then
 * picks the button state. The three OnPlanActionListener callbacks receive row taps, complete taps
 * and duty-transfer taps.
 */
package tw.pelrolio.android.adapter.decorate;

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
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.databinding.PlanItemBinding2;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class DecoratePlanAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<DecoratePlanBean> plans;
    private final LayoutInflater inflater;
    private final OnPlanActionListener listener;

    /**
     * Both icons are created once in the constructor and shared by every row.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;

    public DecoratePlanAdapter(Context context, OnPlanActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.plans = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // Bounds are set here because setCompoundDrawables draws with the drawable's own bounds,
        // which makes each icon an 18 dp square.
        checkedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 18.0F));
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 18.0F));
    }

    public void setPlans(List<DecoratePlanBean> plans) {
        // Null becomes an empty list; otherwise the given list object is kept, and addPlans later
        // appends into it.
        this.plans = plans == null ? new ArrayList<>() : plans;
        notifyDataSetChanged();
    }

    public void addPlans(List<DecoratePlanBean> plans) {
        // A null page adds nothing but still triggers a refresh.
        if (plans == null) {
            plans = new ArrayList<>();
        }
        this.plans.addAll(plans);
        notifyDataSetChanged();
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
        return plans == null ? 0 : plans.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding stored on the holder is cast back to PlanItemBinding2 in bindItem.
        PlanItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_plan, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        PlanItemBinding2 binding = (PlanItemBinding2) holder.getBinding();
        DecoratePlanBean bean = plans.get(position);

        if (bean != null) {
            binding.tvPlanName.setText(AppUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
            binding.tvTaskNo.setText(AppUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());

            // The source pattern depends on whether the value uses - or / as its date separator,
            // and both forms are converted to the dash form. getBeginTime and getEndTime must not
            // be null, since contains is called on them directly.
            String beginTime = DateUtils.convertDateFormat(bean.getBeginTime(),
                    bean.getBeginTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
            String endTime = DateUtils.convertDateFormat(bean.getEndTime(),
                    bean.getEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
            binding.tvTime.setText(beginTime + " 至 " + endTime);

            // The assignee shown is the task user name, else the role name, else an empty string.
            String dutyUser = (AppUtils.isBlank(bean.getTaskUserName()) ? (AppUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName())
                    : bean.getTaskUserName());
            String dutyText = "（任务转移）" + dutyUser;
            // The range 0 to 6 spans exactly the six characters of the （任务转移） prefix that comes
            // before the name.
            binding.tvTransferDuty.setText(AppUtils.buildColorSpanRange(dutyText, R.color.text_blue, 0, 6));
            binding.tvTransferDuty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(bean);
                }
            });

            int currentState = bean.getPlanState();

            // Stages light up cumulatively. State 0 checks stage one only, state 1 adds stage two
            // and its progress image, and state 2 or higher checks all three. A negative state
            // leaves all three unchecked.
            if (currentState >= 0) {
                binding.tvStageOne.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStageOne.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStageOne.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStageOne.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (currentState >= 1) {
                binding.tvStageTwo.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStageTwo.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateTwo.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStageTwo.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStageTwo.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateTwo.setImageResource(R.mipmap.rate_uncheck);
            }

            if (currentState >= 2) {
                binding.tvStageThree.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStageThree.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateThree.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStageThree.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStageThree.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateThree.setImageResource(R.mipmap.rate_uncheck);
            }

            // Optional points are all points minus the must-check points. The optional percentage
            // is stored as a whole number, so 30 becomes 0.3.
            int otherPointQuantity = bean.getPointNum() - bean.getMustCheckPointNum();
            float percent = bean.getOtherPointPercentage() / 100f;
            int checkPointQuantity = bean.getMustCheckPointNum();
            binding.tvMustCheckCount.setText("已查" + bean.getDidMustCheckPointNum() + "/总数" + checkPointQuantity);
            //应查数量：非必查点位数乘以抽查比例，向上取整
            int shouldQuantity = (int) (otherPointQuantity * percent % 1 == 0 ? otherPointQuantity * percent : (int) (otherPointQuantity * percent) + 1);
            // Checked optional points are all checked points minus checked must-check points. For
            // the ceiling of shouldQuantity: 10 optional points at 50 percent gives 5.0, a whole
            // number, so the result is 5; 7 points at 50 percent gives 3.5, so (int) 3.5 + 1 = 4.
            binding.tvOtherCheckCount.setText("已查" + (bean.getDidAllPointNum() - bean.getDidMustCheckPointNum()) + "/应查" + shouldQuantity + "/总数" + otherPointQuantity + "");

            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(bean);
                }
            });

            // A not-started plan with no points is treated as state 1 so it can be completed. This runs after
            // the stage icons are drawn, so the icons still show the original state.
            if (currentState == 0 && otherPointQuantity + checkPointQuantity == 0) {
                currentState = 1;
            }

            // The button follows the possibly adjusted state. 0 shows a disabled not-started
            // label, 1 may allow completion, 2 shows a disabled completed label, and any other
            // value hides the button.
            switch (currentState) {
                case 0:
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("任务未开始");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    // Clearing the listener matters because rows are recycled and may still hold a
                    // completion listener from an earlier bind.
                    binding.btnComplete.setOnClickListener(null);
                    break;
                case 1:
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("完成任务");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_btn);

                    // The listener is first set as if completion were allowed. The three checks
                    // below run in sequence without else, and each can replace it with a disabled
                    // label and no listener. When several fail, the last one wins: the end-date
                    // message overrides the must-check message, which overrides the coverage
                    // message.
                    binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(bean.getTaskId());
                        }
                    });

                    //抽查点位完成率完成情况
                    if (bean.getDidAllPointNum() - bean.getDidMustCheckPointNum() < shouldQuantity) {
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("抽查点位覆盖率未达标，无法完成");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnComplete.setOnClickListener(null);
                    }

                    //必查点位完成情况
                    if (bean.getDidMustCheckPointNum() < checkPointQuantity) {
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("必查点位未查完，无法完成");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnComplete.setOnClickListener(null);
                    }

                    //判断任务执行周期
                    String endTime2 = bean.getEndTime();
                    String planEndTime2 = bean.getEndTime();
                    // Only a date-part pattern is used for the end time, chosen by separator as
                    // for the displayed times above.
                    String pattern2 = planEndTime2.contains("-") ? "yyyy-MM-dd " : "yyyy/MM/dd ";
                    long millisNow = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH"), "yyyy-MM-dd ");
                    long millisPlanEndTime2 = DateUtils.parseToMillis(endTime2, pattern2);
                    // Completion stays enabled only if the current time value is not earlier than
                    // the plan's end time value.
                    if (millisNow < millisPlanEndTime2) {
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("未到任务执行最后一天，无法完成");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnComplete.setOnClickListener(null);
                    }
                    break;
                case 2:
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("任务已完成");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    break;
                default:
                    // Negative states and states above 2 hide the button entirely.
                    binding.btnComplete.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * The callbacks are invoked without a null check, so the listener passed to the constructor
     * must not be null for taps to work.
     */
    public interface OnPlanActionListener {
        /**
         * 点击item
         */
        void onItemClick(DecoratePlanBean bean);

        /**
         * 完成按钮的点击事件
         *
         * @param taskID 任务ID
         */
        void onCompleteClick(String taskID);

        /**
         * 跳去任务交接页面
         */
        void toUpdateDutyActivity(DecoratePlanBean bean);
    }
}
