/*
 * Lists green inspection tasks, one card per GreenBean, showing name, time window, assignee, a
 * three-step progress bar, must-check and spot-check tallies, a score and a complete-task button
 * whose text and clickability follow the task's state. setGreenBeans supplies the list and
 * triggers a full rebind. On every bind, bindHolder then queries the GreenBeanModel created in the
 * constructor for that task's counts, standards and points. User actions go to a
 * GreenBeanActionListener: card click, assignee click, view-points click and complete click.
 * isCoverageReached decides whether every system point has reached its required spot-check
 * coverage before completion is offered.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.databinding.PlanItemBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 作用:绿化任务列表的适配器
 */
public class GreenBeanAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Shared by every row; the constructor gives both an 18 dp square bound because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private final Drawable checkedIcon, uncheckedIcon;
    private final GreenBeanActionListener listener;
    private final GreenBeanModel greenBeanModel;
    /**
     * Null until setGreenBeans is called; getItemCount treats that as an empty list.
     */
    private List<GreenBean> greenBeans;

    public GreenBeanAdapter(Context context, GreenBeanActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        checkedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 18.0F), DensityUtil.dip2px(context, 18.0F));
        this.uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 18.0F), DensityUtil.dip2px(context, 18.0F));
        this.listener = listener;
        greenBeanModel = new GreenBeanModel();
    }

    public void setGreenBeans(List<GreenBean> greenBeans) {
        // A null list becomes empty; a non-null list is kept by reference, so later changes to it
        // show only after another notify.
        this.greenBeans = null == greenBeans ? new ArrayList<GreenBean>() : greenBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the binding is kept on the holder for bindHolder
        // to read back.
        PlanItemBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.item_ambient, parent, false);
        BaseViewHolder holder = new BaseViewHolder(viewBinding.getRoot());
        holder.setBinding(viewBinding);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        final PlanItemBinding viewBinding = (PlanItemBinding) holder.getBinding();
        //从这里开始获取数据,给控件赋值
        final GreenBean bean = greenBeans.get(position);
        if (null != bean) {
            //这是任务的名字
            String taskNameStr = AppUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName();
            viewBinding.nameText.setText(taskNameStr);
            //这是巡查的时间
            String beginTimeStr = bean.getBeginTime();
            beginTimeStr = bean.getBeginTime().contains("-") ? beginTimeStr : beginTimeStr;
            beginTimeStr = DateUtils.convertDateFormat(beginTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            String endTimeStr = bean.getEndTime();
            endTimeStr = bean.getEndTime().contains("-") ? endTimeStr : endTimeStr;
            endTimeStr = DateUtils.convertDateFormat(endTimeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            viewBinding.dateText.setText(beginTimeStr + " 至 " + endTimeStr);

            // The assignee shown is the user name, else the role name, else an empty string.
            String taskAction = AppUtils.isBlank(bean.getTaskUserName()) ? (AppUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()) : bean.getTaskUserName();
            taskAction = "（任务转移）" + taskAction;
            // The prefix （任务转移） is six characters, so the range 0 to 6 colours exactly the prefix
            // blue and leaves the name in the default colour.
            viewBinding.liableText.setText(AppUtils.buildColorSpanRange(taskAction, R.color.text_blue, 0, 6));
            viewBinding.liableText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(bean);
                }
            });
            // The three steps light up cumulatively from planState: 0 ticks only the first, 1 the
            // first two, and 2 or more all three, while a negative state ticks none.
            if (bean.getPlanState() >= 0) {
                viewBinding.unstartStatus.setCompoundDrawables(null, null, checkedIcon, null);
                viewBinding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                viewBinding.unstartStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                viewBinding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (bean.getPlanState() >= 1) {
                viewBinding.doingStatus.setCompoundDrawables(null, null, checkedIcon, null);
                viewBinding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                viewBinding.doingIcon.setImageResource(R.mipmap.rate_check);
            } else {
                viewBinding.doingStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                viewBinding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                viewBinding.doingIcon.setImageResource(R.mipmap.rate_uncheck);
            }

            if (bean.getPlanState() >= 2) {
                viewBinding.completedStatus.setCompoundDrawables(null, null, checkedIcon, null);
                viewBinding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                viewBinding.completedIcon.setImageResource(R.mipmap.rate_check);
            } else {
                viewBinding.completedStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                viewBinding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                viewBinding.completedIcon.setImageResource(R.mipmap.rate_uncheck);
            }

            //IsScore,是否计分,1-计分时显示评分布局,否则隐藏
            viewBinding.scoreLayout.setVisibility(1 == bean.getIsScore() ? View.VISIBLE : View.GONE);
            //任务点的总数
            int taskPointCount = bean.selective();
            //抽查点位的占比
            float otherCheckRatio = bean.getOtherPointPercentage() / 100.0f;
            //必查点位的数量
            int mustCheckCount = bean.getMustCheckPointNum();
            //必查点位组合的字符串处理
            String mustCheckStr = "已查" + greenBeanModel.getCompleteMustCheckPointCount(bean.getTaskId()) + "/总数" + mustCheckCount;
            viewBinding.mustCheckText.setText(mustCheckStr);
            //抽查点位组合的字符串处理
            String otherCheckStr = "已查" + greenBeanModel.getCompleteOtherCheckPointCount(bean.getTaskId()) + "/应查" + (0 == taskPointCount * otherCheckRatio % 1 ? (int) (taskPointCount * otherCheckRatio) : (int) (taskPointCount * otherCheckRatio) + 1) + "/总数" + taskPointCount + "";
            viewBinding.otherCheckText.setText(otherCheckStr);

            //下面就开始获取最后的评分了
            float standardTotalScore = bean.getServerStandardTotalOccupiedScore();
            float quacksalveDeduction = bean.getUnqualifiedDeduction();
            float vulnerabilityDeduction = bean.getRiskDeduction();
            //任务关联的标准
            List<GreenStandard> item = greenBeanModel.loadTaskStandardList(bean.getTaskId(), true);
            if (AppUtils.isListEmpty(item)) {
                item = new ArrayList<>();
            }
            for (GreenStandard standardsItem : item) {
                if (null != standardsItem) {
                    standardTotalScore += standardsItem.getOccupiedScore();
                    quacksalveDeduction += standardsItem.getUnqualifiedDeduction();
                    vulnerabilityDeduction += standardsItem.getRiskDeduction();
                }
            }

            //任务(standardTotalScore-占比分数;QuacksalveDeduction-不合格标准扣分;VulnerabilityDeduction-风险点扣分)
            float vulpre = 0.0f != standardTotalScore ? (standardTotalScore - quacksalveDeduction - vulnerabilityDeduction) / standardTotalScore * 100 : 0.0f;
            // Always two decimals with at least one integer digit, so 0.5 is shown as 0.50.
            DecimalFormat format = new DecimalFormat("##0.00");
            viewBinding.scoreText.setText(format.format(vulpre));
            // Only this callback checks for a null listener; the others in this row call it
            // directly, so the adapter needs a non-null listener.
            viewBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(bean);
                    }
                }
            });

            viewBinding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toCurrencyPointActivity(bean.getTaskId());
                }
            });

            //下面经过一系列的判断决定完成按钮的文本与是否可点击
            List<GreenPoint> points = greenBeanModel.loadInspectionPlanPointList(bean.getTaskId(), false);
            // Points are loaded with false; when this list is empty, the task can be completed
            // unless it is already done.
            if (!AppUtils.isListEmpty(points)) {
                //为true时我们就判断是否是开始了任务了,如果开始了任务我们就显示完成任务的标志按钮
                if (AppUtils.isBlank(bean.getDidBeginTime())) {
                    viewBinding.completeText.setVisibility(View.VISIBLE);
                    viewBinding.completeText.setText("任务未开始");
                    viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                    viewBinding.completeText.setOnClickListener(null);
                    // Returning here also skips the overdue check and executePendingBindings at
                    // the end of the method; the other disabled branches behave the same.
                    return;
                } else if (bean.getPlanState() == 2) {
                    viewBinding.completeText.setVisibility(View.VISIBLE);
                    viewBinding.completeText.setText("任务已完成");
                    viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                    viewBinding.completeText.setOnClickListener(null);
                    return;
                } else {
                    //这是必查点位的标志,默认为没有必查点位
                    boolean f = false;
                    // Any point in the loaded list with isMustCheck 1 blocks completion; the loop
                    // stops at the first one.
                    for (GreenPoint inspectionPlanPoint : points) {
                        //如果有点位是必查点,我们就把f的标志符设置为true
                        if (1 == inspectionPlanPoint.getIsMustCheck()) {
                            f = true;
                            break;
                        }
                    }
                    //f是true必查没做完,f是false再判断抽查覆盖率
                    if (f) {
                        viewBinding.completeText.setVisibility(View.VISIBLE);
                        viewBinding.completeText.setText("必查点位未查完，无法完成");
                        viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                        viewBinding.completeText.setOnClickListener(null);
                        return;
                    } else {
                        // Coverage is checked on the full list from getTaskPointList, not on the
                        // list loaded above.
                        boolean b = isCoverageReached(greenBeanModel.getTaskPointList(bean.getTaskId()));
                        if (!b) {
                            viewBinding.completeText.setVisibility(View.VISIBLE);
                            viewBinding.completeText.setText("抽查点位覆盖率未达标，无法完成");
                            viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                            viewBinding.completeText.setOnClickListener(null);
                            return;
                        } else {
                            viewBinding.completeText.setVisibility(View.VISIBLE);
                            // Only this branch and the matching one for an empty point list enable
                            // completion, and only these two go on to the overdue check.
                            viewBinding.completeText.setText("完成任务");
                            viewBinding.completeText.setBackgroundResource(R.drawable.fragment_btn);
                            viewBinding.completeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onCompleteClick(bean);
                                }
                            });
                        }
                    }
                }
            } else {
                if (bean.getPlanState() == 2) {
                    viewBinding.completeText.setVisibility(View.VISIBLE);
                    viewBinding.completeText.setText("任务已完成");
                    viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                    viewBinding.completeText.setOnClickListener(null);
                    return;
                } else {
                    viewBinding.completeText.setVisibility(View.VISIBLE);
                    viewBinding.completeText.setText("完成任务");
                    viewBinding.completeText.setBackgroundResource(R.drawable.fragment_btn);
                    viewBinding.completeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(bean);
                        }
                    });
                }
            }


            //下面开始判断是否是否截止
            String actualDate = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
            // When compareDateTime gives -1 for the end time against the current minute, the
            // enabled button is replaced by a disabled 任务已逾期 label.
            int isr = AppUtils.compareDateTime(bean.getEndTime(), actualDate);
            if (-1 == isr) {
                viewBinding.completeText.setVisibility(View.VISIBLE);
                viewBinding.completeText.setText("任务已逾期");
                viewBinding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                viewBinding.completeText.setOnClickListener(null);
            }
        }
        viewBinding.executePendingBindings();

    }

    //判断是否可以完成任务
    private boolean isCoverageReached(List<GreenPoint> points) {
        //过滤相同的点
        List<GreenPoint> sysPoint = new ArrayList<>();
        // Set.add returns false for an ID already seen, so only the first point of each system
        // point ID is checked; null points are skipped.
        Set<String> pointId = new HashSet<>();
        if (!AppUtils.isListEmpty(points)) {
            for (GreenPoint point : points) {
                if (null == point) {
                    continue;
                }
                boolean f = pointId.add(point.getSysPointId());
                if (f) {
                    sysPoint.add(point);
                }
            }
        }

        for (GreenPoint it : sysPoint) {
            // Planned and done record counts for this system point in its task; done means state 1
            // in the model query.
            long planRecordNum = greenBeanModel.getSysPointNum(it.getTaskId(), it.getSysPointId());
            long donePointNum = greenBeanModel.getSysPointNumByState(it.getTaskId(), it.getSysPointId(), 1);
            //已处理率(已查/总数*100)
            float processedRate = AppUtils.divideWithScale(donePointNum, planRecordNum, 4) * 100;
            //抽查点位的覆盖率(SysPointPercentage-系统点覆盖率)
            if (processedRate < it.getSysPointPercentage()) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int getItemCount() {
        return null == greenBeans ? 0 : greenBeans.size();
    }

    //回调接口
    public interface GreenBeanActionListener {
        //点击条目
        void onItemClick(GreenBean bean);

        //转移任务
        void toUpdateDutyActivity(GreenBean bean);

        //跳转到点位界面
        void toCurrencyPointActivity(String taskId);

        //任务完成操作
        void onCompleteClick(GreenBean bean);

    }
}
