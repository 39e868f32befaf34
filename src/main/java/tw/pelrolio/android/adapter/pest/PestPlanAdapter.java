/*
 * Shows inspection plans (PestBean) as cards: plan name, task number, time window, transfer label,
 * a three-step progress bar, an optional score, checked-point counts and a complete button.
 * setBeans stores the list and notifies the view. bindPest fills each card from the bean and from
 * PestBeanModel queries for standards, point counts and point lists. It then decides the complete
 * button through a chain of checks, ending in a coverage test done by isSamplingCoverageMet.
 * Clicks on parts of the card go to the matching OnPlanActionListener callback.
 */
package tw.pelrolio.android.adapter.pest;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.databinding.PlanItemBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * <p>Description:消杀-巡查计划 </p>
 *
 */

public class PestPlanAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Created once and shared by every row; each is sized in the constructor to an 18 dp square,
     * because setCompoundDrawables draws using the drawable's own bounds.
     */
    private final Drawable checkedDrawable;
    private final Drawable uncheckedDrawable;
    private final OnPlanActionListener listener;
    /**
     * Queried on every bind, so each scroll-in of a card rereads counts, standards and points for
     * its task.
     */
    private final PestBeanModel model;
    //巡查任务集合
    private List<PestBean> beans;
    //构造器，获取当前上下文
    public PestPlanAdapter(Context context, OnPlanActionListener mInterface) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        checkedDrawable =
                ContextCompat.getDrawable(this.context, R.mipmap.checked);
        checkedDrawable.setBounds(0, 0,
                DensityUtil.dpToPx(this.context, 18.0F),
                DensityUtil.dpToPx(this.context, 18.0F));
        uncheckedDrawable =
                ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedDrawable.setBounds(0, 0,
                DensityUtil.dpToPx(this.context, 18.0F),
                DensityUtil.dpToPx(this.context, 18.0F));
        this.listener = mInterface;
        model = new PestBeanModel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        return createBindingHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPest((BaseViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        //如果数据为null 则返回0 否则返回数据数量
        return null == beans ? 0 : beans.size();
    }

    /**
     * 设置最新数据
     */
    public void setBeans(List<PestBean> data) {
        // Null input becomes an empty list so getItemCount and bindPest never see null.
        if (null == data) {
            beans = new ArrayList<>();
        } else {
            beans = data;
        }
        //更新适配器
        notifyDataSetChanged();
    }

    //利用Databing创建自定义ViewHolder 并返回设置好Databing的ViewHolder
    public BaseViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        PlanItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_ambient, parent, false);
        //将Databing保存到ViewHolder中
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    //将BaseViewHolder中的数据准备好
    @SuppressLint("SetTextI18n")
    public void bindPest(BaseViewHolder baseHolder, int position) {
        PlanItemBinding binding = (PlanItemBinding) baseHolder.getBinding();
        // A null bean skips the whole card body; only the pending bindings are run.
        final PestBean bean = beans.get(position);
        if (bean != null) {
            // A blank plan name or task number is shown as "无".
            binding.planNameText.setText(AppUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
            binding.taskNoText.setText(AppUtils.isBlank(bean.getTaskNO()) ? "无" :bean.getTaskNO());
            // Begin and end times are reformatted through DateUtils to the "yyyy-MM-dd HH:mm"
            // output pattern and joined with " 至 ".
            String convertBeginTime = DateUtils.convertDateFormat(
                    bean.getBeginTime(), bean.getBeginTime().contains("-") ?
                            "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm");
            String convertEndTime = DateUtils.convertDateFormat(
                    bean.getEndTime(), bean.getEndTime().contains("-") ?
                            "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm");
            binding.timeText.setText(convertBeginTime + " 至 " + convertEndTime);

            // The prefix is six characters, which matches the 0 to 6 range that is colored blue.
            // The user name wins over the role name, the role name is used only when the user name
            // is blank, and if both are blank only the prefix is shown.
            String taskName = "（任务转移）";
            if (AppUtils.isBlank(bean.getTaskUserName())) {
                if (!AppUtils.isBlank(bean.getTaskRoleName())) {
                    taskName += bean.getTaskRoleName();
                }
            } else {
                taskName += bean.getTaskUserName();
            }

            binding.transferText.setText(AppUtils.buildColorSpanRange(taskName, R.color.text_blue, 0, 6));
            // Transfer clicks pass the whole bean and call the listener without a null check.
            binding.transferText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(bean);
                }
            });

            // The three steps light up by threshold: state 0 or more lights step one, 1 or more
            // step two, 2 or more step three. For example, state 1 checks steps one and two and
            // leaves three unchecked, and a negative state checks none. Each branch sets both
            // looks so a recycled card never keeps an old step state.
            if (bean.getPlanState() >= 0) {
                binding.stepOneText.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.stepOneText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.stepOneText.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.stepOneText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (bean.getPlanState() >= 1) {
                binding.stepTwoText.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.stepTwoText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.stepTwoImage.setImageResource(R.mipmap.rate_check);
            } else {
                binding.stepTwoText.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.stepTwoText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.stepTwoImage.setImageResource(R.mipmap.rate_uncheck);
            }

            if (bean.getPlanState() >= 2) {
                binding.stepThreeText.setCompoundDrawables(null, null, checkedDrawable, null);
                binding.stepThreeText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.stepThreeImage.setImageResource(R.mipmap.rate_check);
            } else {
                binding.stepThreeText.setCompoundDrawables(null, null, uncheckedDrawable, null);
                binding.stepThreeText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.stepThreeImage.setImageResource(R.mipmap.rate_uncheck);
            }

            //评分
            if (bean.getIsScore() == 1) {
                // Only a flag of 1 shows the score block; the score below is computed either way.
                binding.scoreLayout.setVisibility(View.VISIBLE);
            } else {
                binding.scoreLayout.setVisibility(View.GONE);
            }

            // selective() gives the total shown after "总数" for the non-must-check points.
            final int selective = bean.selective();
            // The stored percentage is turned into a fraction; 30 becomes 0.3.
            float otherPointPercentage = bean.getOtherPointPercentage()/100f;
            int mustCheckPointNum = bean.getMustCheckPointNum();
            long completeMustCheckPointCount = model.getCompleteMustCheckPointCount(bean.getTaskId());
            long completeOtherCheckPointCount = model.getCompleteOtherCheckPointCount(bean.getTaskId());
            // Rounds up to a whole point. For 30% of 7 points, 0.3 × 7 = 2.1, so 3 are required;
            // for 50% of 4, the exact 2.0 stays 2.
            int requiredOtherPointNum = (otherPointPercentage * selective)%1==0f ? (int)(otherPointPercentage * selective) :
                    ((int)(otherPointPercentage * selective)) + 1;


            binding.mustCheckText.setText("已查" + completeMustCheckPointCount + "/总数" + mustCheckPointNum);
            binding.otherCheckText.setText("已查" + completeOtherCheckPointCount + "/应查" + requiredOtherPointNum
                           + "/总数" + selective + "");
            // The score starts from the bean's own totals and adds each loaded standard's occupied
            // score and deductions.
            float totalScore = bean.getServerStandardTotalOccupiedScore();//巡查标准项目总分
            float unqualifiedDeduction = bean.getUnqualifiedDeduction();
            float riskDeduction = bean.getRiskDeduction();
            List<PestStandard> pestStandards = model.loadTaskStandardList(bean.getTaskId(), true);
            // An empty result becomes an empty list so the loop simply runs zero times; null
            // entries are skipped inside it.
            if (AppUtils.isListEmpty(pestStandards)) {
                pestStandards = new ArrayList<>();
            }
            for (PestStandard s : pestStandards) {
                if (s != null) {
                    totalScore += s.getOccupiedScore();
                    unqualifiedDeduction += s.getUnqualifiedDeduction();
                    riskDeduction += s.getRiskDeduction();
                }
            }
            // Score = (total − unqualified − risk) / total × 100. For example, 100, 10 and 5 give
            // 85. A zero total gives 0 instead of dividing by zero.
            float score = totalScore != 0f ? ((totalScore - unqualifiedDeduction - riskDeduction)
                    / totalScore)*100 : 0f;

            //格式化评分
            DecimalFormat format = new DecimalFormat("##0.00");
            // "##0.00" keeps at least one integer digit and exactly two decimals, so 85 shows as
            // "85.00" and 0.5 as "0.50".
            String scoreText = format.format(score);
            binding.scoreValueText.setText(scoreText);

            //item点击事件
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other card handlers, this one checks that a listener is present
                    // before forwarding the bean.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
            //点位点击事件
            binding.pointLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the task id is passed when the point area is tapped.
                    listener.toCurrencyPointActivity(bean.getTaskId());
                }
            });

            // The button state is picked in order. If this list is empty, the button shows done
            // when the plan state is 2 and is enabled otherwise. If it is not empty, it checks not
            // started, then done, then any must-check point present, then sampling coverage, and
            // only then enables the button. Every disabled branch returns early, so only the
            // enabled outcomes reach the overdue check below.
            List<PestPoint> points = model.loadInspectionPlanPointList(bean.getTaskId(), false);
            if (AppUtils.isListEmpty(points)) {
                if (bean.getPlanState() == 2) {
                    //完成任务按钮
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("任务已完成");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                    // Clearing the handler removes one left by an earlier bind of this recycled
                    // card.
                    binding.completeButton.setOnClickListener(null);
                    // Returning here also skips the overdue check and the final
                    // executePendingBindings call.
                    return;
                } else {
                    //完成任务按钮
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("完成任务");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_btn);
                    binding.completeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(bean);
                        }
                    });
                }
            } else {
                // A blank actual start time blocks completion before any other check on a
                // non-empty list.
                if (AppUtils.isBlank(bean.getDidBeginTime())) {
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("任务未开始");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                    binding.completeButton.setOnClickListener(null);
                    return;
                }
                if (bean.getPlanState() == 2) {
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("任务已完成");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                    binding.completeButton.setOnClickListener(null);
                    return;
                }

                boolean isHasMustCheck = false;
                // The loop stops at the first point flagged 1; any such point in this list
                // disables completion.
                for (PestPoint point : points) {
                    if (1 == point.getIsMustCheck()) {
                        isHasMustCheck = true;
                        break;
                    }
                }

                if (isHasMustCheck) {
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("必查点位未查完，无法完成");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                    binding.completeButton.setOnClickListener(null);
                    return;
                }

                // Coverage is checked against the full task point list, not the list loaded above.
                List<PestPoint> taskPoints = model.getTaskPointList(bean.getTaskId());

                if (!isSamplingCoverageMet(taskPoints)) {
                    binding.completeButton.setVisibility(View.VISIBLE);
                    binding.completeButton.setText("抽查点位覆盖率未达标，无法完成");
                    binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                    binding.completeButton.setOnClickListener(null);
                    return;
                }
                //完成任务按钮
                binding.completeButton.setVisibility(View.VISIBLE);
                binding.completeButton.setText("完成任务");
                binding.completeButton.setBackgroundResource(R.drawable.fragment_btn);
                binding.completeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCompleteClick(bean);
                    }
                });
            }
            //超时提示
            int compResult = AppUtils.compareDateTime(
                    bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
            // Only a result of exactly -1 from comparing the end time with the current minute
            // turns an enabled button into the disabled overdue state.
            if (-1 == compResult) {
                binding.completeButton.setVisibility(View.VISIBLE);
                binding.completeButton.setText("任务已逾期");
                binding.completeButton.setBackgroundResource(R.drawable.fragment_ban);
                binding.completeButton.setOnClickListener(null);
            }

        }
        // Reached when the bean is null or no early return was taken.
        binding.executePendingBindings();
    }
    /**
     * 抽查点位符合抽查率时返回true
     */
    private boolean isSamplingCoverageMet(List<PestPoint> points) {
        // Keeps one representative point per sysPointId. The first occurrence wins and supplies
        // the task id and required percentage, and a null or empty input list makes the method
        // return true.
        List<PestPoint> rowPointList = new ArrayList<>();
        final Set set = new HashSet<>();
        if (!AppUtils.isListEmpty(points)) {
            for (final PestPoint bean : points) {
                if (bean != null) {
                    // The add call returns false for an id already seen, so duplicates are
                    // dropped; a null id is also kept once.
                    if (set.add(bean.getSysPointId())){
                        rowPointList.add(bean);
                    }
                }
            }
        }

        for (PestPoint rowPoint : rowPointList) {
            // For each distinct system point, the total and the count in state 1 are read from the
            // model for that task.
            long num = model.getSysPointNum(rowPoint.getTaskId(), rowPoint.getSysPointId());

            long donePointNum = model.getSysPointNumByState(rowPoint.getTaskId(), rowPoint.getSysPointId(), 1);
            // If divideWithScale gives 0.375 for 3 done out of 8, s is 37.5, and a required
            // percentage of 40 makes the method return false at once.
            float s = AppUtils.divideWithScale(donePointNum, num, 4) * 100;
            float sysPointPercentage = rowPoint.getSysPointPercentage();
            if (s < sysPointPercentage) return false;
        }
        return true;
    }

    /**
     * <p>Description: 回调触发接口</p>
     */
    public interface OnPlanActionListener {

        /**
         * 跳转到当前点位
         */
        void toCurrencyPointActivity(String taskId);

        /**
         * 当前Item点击时触发
         */
        void onItemClick(PestBean bean);

        /**
         * 完成任务时候触发
         */
        void onCompleteClick(PestBean bean);

        /**
         * 任务转移时候触发
         */
        void toUpdateDutyActivity(PestBean bean);
    }

}
