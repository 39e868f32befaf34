/*
 * Renders vacant plan cards in a RecyclerView, each with plan name, time range, a task transfer
 * line, a three-step progress bar driven by plan state, counts of must-check and other points, and
 * a completion button. The button's text and clickability depend on state, point coverage and the
 * end date. Clicks on the transfer line, the point area and an enabled completion button go to the
 * VacantPlanListener given to the constructor. The checked and unchecked icons are loaded and
 * sized once and shared by every row.
 */
package tw.pelrolio.android.adapter.vacant;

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
import tw.pelrolio.android.databinding.ItemVacantBinding;
import tw.pelrolio.android.bean.Vacant.VacantBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class VacantPlanAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Receives every click on every row; it is called without a null check, so it must be
     * supplied.
     */
    private final VacantPlanListener listener;
    private List<VacantBean> vacants;
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;

    public VacantPlanAdapter(Context context, VacantPlanListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        // Starts empty so getItemCount works before setVacants is called.
        vacants = new ArrayList<>();
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // Bounds are set here because setCompoundDrawables draws a drawable at its existing
        // bounds; both icons end up 18dp square.
        checkedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 18));
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 18));
    }

    public void setVacants(List<VacantBean> vacants) {
        // Null becomes an empty list, so vacants is never null and getItemCount can call size()
        // directly.
        this.vacants = vacants == null ? new ArrayList<VacantBean>() : vacants;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemVacantBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_vacant, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        ItemVacantBinding binding = (ItemVacantBinding) holder.getBinding();
        // Final so that the click listeners created below can capture this row's plan.
        final VacantBean vacant = vacants.get(position);
        if (vacant != null) {
            //计划名称
            binding.tvPlanName.setText(AppUtils.isBlank(vacant.getPlanName()) ? "无" : vacant.getPlanName());
            //开始时间
            String beginTime = vacant.getBeginTime();
            if (vacant.getBeginTime().contains("-")) {
            }
            String begin = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            //结束时间
            String endTime = vacant.getEndTime();
            if (vacant.getEndTime().contains("-")) {
            }
            String end = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            //设置时间
            binding.tvTime.setText(begin + " 至 " + end);
            //转移信息
            String content = "（任务转移）" +
                    (AppUtils.isBlank(vacant.getTaskUserName()) ? AppUtils.isBlank(vacant.getTaskRoleName()) ? "" : vacant.getTaskRoleName() : vacant.getTaskUserName());
            // Colors characters 0 to 6 in blue, which is exactly the six-character prefix
            // "（任务转移）". The name that follows is the task user name, falling back to the task role
            // name, and then to nothing.
            binding.tvTransfer.setText(AppUtils.buildColorSpanRange(content, R.color.text_blue, 0, 6));
            //转移点击事件
            binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(vacant);
                }
            });
            int state = vacant.getPlanState();
            // Each step lights up once state reaches its index. For example, state 1 checks start
            // and execute and leaves finish unchecked, and a negative state leaves all three
            // unchecked. Every branch sets the icon, text color and image, because recycled rows
            // would otherwise keep the previous plan's look.
            if (state >= 0) {
                binding.tvStepStart.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepStart.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStepStart.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepStart.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            //是否执行中
            if (state >= 1) {
                binding.tvStepExecute.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepExecute.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateExecute.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepExecute.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepExecute.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateExecute.setImageResource(R.mipmap.rate_uncheck);
            }
            //是否已完成
            if (state >= 2) {
                binding.tvStepFinish.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepFinish.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateFinish.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepFinish.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepFinish.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateFinish.setImageResource(R.mipmap.rate_uncheck);
            }
            //其余点位总数
            int otherPointNum = vacant.getPointNum() - vacant.getMustCheckPointNum();
            //其余点位查看比例
            float percentage = (vacant.getOtherPointPercentage()) / 100f;
            //必须查看点位总数
            int mustCheckPointNum = vacant.getMustCheckPointNum();

            //已查看必查点位数和总数
            String mustCheckPoints = "已查" + vacant.getDidMustCheckPointNum() + "/总数" + mustCheckPointNum;
            binding.tvMustCheckPoint.setText(mustCheckPoints);
            //已查其余点位数和应查数
            String otherPoint = "已查" +
                    (vacant.getDidAllPointNum() - vacant.getDidMustCheckPointNum()) +
                    "/应查" + (int) (otherPointNum * percentage % 1 == 0 ? otherPointNum * percentage : (int) (otherPointNum * percentage) + 1) +
                    "/总数" + otherPointNum + "";
            // The required count of other points is otherPointNum times the percentage, rounded
            // up. For example, 7 points at 30% gives 2.1, which becomes 3, while 4 points at 50%
            // gives exactly 2.0 and stays 2. The checked count is all checked points minus the
            // checked must-check points.
            binding.tvOtherPoint.setText(otherPoint);
            //查看点位界面
            binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the point area hands the whole plan to the listener.
                    listener.onItemClick(vacant);
                }
            });

            //没有点位时界面
            if (otherPointNum + mustCheckPointNum == 0 && state < 2)
                state = 1;

            //设置不同状态显示不同界面

            switch (state) {
                // A plan with no points at all and a state below 2, negative states included, has
                // already been forced to 1 above. It therefore lands in the completable branch,
                // while the step icons still show the original state. Any state above 2 falls to
                // default and hides the button.
                case 0:
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务未开始");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    // Clears any listener that a recycled row may still carry from another plan.
                    binding.tvComplete.setOnClickListener(null);
                    break;
                // The button starts out enabled, then up to three checks may disable it. Each
                // check overwrites the text, so the last failing one is shown. For example, if
                // coverage and must-check points both fall short, the must-check message appears,
                // and an end date not yet reached overrides both.
                case 1:
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("完成任务");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
                    //完成任务点击事件
                    binding.tvComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes only the task id, not the whole plan.
                            listener.onCompleteClick(vacant.getTaskId());
                        }
                    });
                    //抽查和点位覆盖率不通过无法提交
                    if ((vacant.getDidAllPointNum() - vacant.getDidMustCheckPointNum()) < (int) (otherPointNum * percentage % 1 == 0
                            ? otherPointNum * percentage : (int) (otherPointNum * percentage) + 1)) {
                        // Uses the same rounded-up required count that the row text shows.
                        binding.tvComplete.setVisibility(View.VISIBLE);
                        binding.tvComplete.setText("抽查点位覆盖率未达标，无法完成");
                        binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.tvComplete.setOnClickListener(null);
                    }
                    //必查点位是否通过
                    if (vacant.getDidMustCheckPointNum() < mustCheckPointNum) {
                        binding.tvComplete.setVisibility(View.VISIBLE);
                        binding.tvComplete.setText("必查点位未查完，无法完成");
                        binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.tvComplete.setOnClickListener(null);
                    }
                    //结束时间之前
                    long curTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH"), "yyyy-MM-dd ");
                    // The end time is parsed with a dash or slash date pattern, chosen by whether
                    // it contains '-'. The current time is formatted with its hour and then parsed
                    // with a date-only pattern.
                    long endTimes = DateUtils.parseToMillis(vacant.getEndTime(), vacant.getEndTime().contains("-") ? "yyyy-MM-dd " : "yyyy/MM/dd ");
                    if (curTime < endTimes) {
                        binding.tvComplete.setVisibility(View.VISIBLE);
                        binding.tvComplete.setText("未到任务执行最后一天，无法完成");
                        binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.tvComplete.setOnClickListener(null);
                    }
                    break;
                case 2:
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务已完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    break;
                default:
                    // GONE also frees the space that the button would take.
                    binding.tvComplete.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always safe because vacants is never null.
        return vacants.size();
    }

    /**
     * Click callbacks for completing a task, opening a plan's points and transferring its duty.
     */
    public interface VacantPlanListener {
        void onCompleteClick(String taskId);

        void onItemClick(VacantBean bean);

        void toUpdateDutyActivity(VacantBean bean);
    }
}
