/*
 * Lists inspection tasks as RecyclerView rows. Each row shows the plan name, task number, time
 * range, responsible person, a three-step status track, must-check and spot-check progress, an
 * optional score, and a complete button whose text and enabled state depend on the task's points.
 * Counts, standards and point lists are read from a TrashBeanModel on every bind, using the task
 * id. Taps go to a TrashBeanListener from the row, the responsible-person text, the view button
 * and, when enabled, the complete button. setData replaces the list as a whole; no filtering is
 * done.
 */
package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.PlanItemBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * - <p>
 * 描述：巡检任务数据加载适配器<br>
 */
public class TrashBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * 布局填充器
     */
    private final LayoutInflater inflater;
    private final Drawable checkedIcon;
    private final TrashBeanListener listener;
    private final TrashBeanModel trashBeanModel;
    private final Drawable uncheckedIcon;

    public TrashBeanAdapter(Context context, TrashBeanListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // 初始化选中图标
        checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // setCompoundDrawables uses the drawable's own bounds, so both shared icons get 18dp
        // square bounds once here; without bounds they would draw at zero size.
        checkedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));
        // 初始化未选中图标
        uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));
        this.listener = listener;
        trashBeanModel = new TrashBeanModel();
    }

    /**
     * A null list becomes an empty list, so getItemCount and bindItem always have a list to read.
     */
    public void setData(List<TrashBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        trashBeans = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);// 创建item并绑定视图
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);// 填充item数据
    }

    @Override
    public int getItemCount() {
        return trashBeans == null ? 0 : trashBeans.size();// 返回item数量
    }

    /**
     * item视图绑定
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated through data binding so the holder keeps the PlanItemBinding and bindItem can
        // reach views through its fields.
        PlanItemBinding binding = (PlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_ambient, parent, false);// 加载布局
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());// 创建ViewHolder并传入item内容视图
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定item数据
     *
     * @param holder   holder
     * @param position 位置
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        PlanItemBinding binding = (PlanItemBinding) holder.getBinding();// 获取布局

        // Position indexes trashBeans directly. A null entry skips all row content, and the method
        // goes straight to executing pending bindings.
        final TrashBean trashBean = trashBeans.get(position);// 查询出指定id的巡检任务信息


        if (trashBean != null) {

            // 名称
            binding.nameText.setText(AppUtils.isBlank(trashBean.getPlanName()) ? "无" : trashBean.getPlanName());// 计划名显示
            // 编号
            binding.numText.setText(AppUtils.isBlank(trashBean.getTaskNO()) ? "无" : trashBean.getTaskNO());// 任务编号显示
            // 时间
            String beginDate = trashBean.getBeginTime();
            String dateFormat = "yyyy-MM-dd HH:mm";
            String dateFormat1 = "yyyy-MM-dd HH:mm";
            if(trashBean.getBeginTime().contains("-")){
                dateFormat = "yyyy-MM-dd HH:mm";
            }
            String beginDateStr = DateUtils.convertDateFormat(beginDate,dateFormat,dateFormat1);

            String endDate = trashBean.getEndTime();
            if(trashBean.getEndTime().contains("-")){
                dateFormat = "yyyy-MM-dd HH:mm";
            }
            String endDateStr = DateUtils.convertDateFormat(endDate,dateFormat,dateFormat1);
            // The two converted times are joined as "begin 至 end".
            binding.dateText.setText(beginDateStr + " 至 " + endDateStr);// 任务日期显示

            // 任务责任人

            String uTaskUserName = AppUtils.isBlank(trashBean.getTaskUserName()) ? AppUtils.isBlank(trashBean.getTaskRoleName()) ? "" : trashBean.getTaskRoleName() : trashBean.getTaskUserName();
            // The name shown is the task user name, else the task role name, else empty. The
            // prefix "（任务转移）" is six characters long, so the colour span from 0 to 6 tints exactly
            // the prefix. Example: blank user and role "组长" gives "（任务转移）组长" with only the
            // bracketed part in text_blue.
            String dutyPersonText = "（任务转移）" + uTaskUserName;
            binding.liableText.setText(AppUtils.buildColorSpanRange(dutyPersonText, R.color.text_blue, 0, 6));
            // Tapping the responsible-person text hands this row's task to toUpdateDutyActivity.
            binding.liableText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toUpdateDutyActivity(trashBean);
                }
            });

            // 未开始状态
            if (trashBean.getPlanState() >= 0) {
                binding.unstartStatus.setCompoundDrawables(null, null, checkedIcon, null);
                binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.unstartStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            // 进行中状态
            if (trashBean.getPlanState() >= 1) {
                binding.doingStatus.setCompoundDrawables(null, null, checkedIcon, null);
                binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.doingIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.doingStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.doingIcon.setImageResource(R.mipmap.rate_uncheck);
            }
            // 完成状态
            if (trashBean.getPlanState() >= 2) {
                binding.completedStatus.setCompoundDrawables(null, null, checkedIcon, null);// 已完成
                binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.completedIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.completedStatus.setCompoundDrawables(null, null, uncheckedIcon, null);// 未完成
                binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.completedIcon.setImageResource(R.mipmap.rate_uncheck);
            }
            // 得分显示（仅计分项目使用）
            binding.scoreLayout.setVisibility(trashBean.getIsScore() == 1 ? View.VISIBLE : View.GONE);// 是否计分项目
            int selective = trashBean.selective();// 条数
            float showCoverValue = trashBean.getOtherPointPercentage() / 100;// 抽查比率
            int interSpotCount = trashBean.getMustCheckPointNum();// 必查点位总数
            long finishedInterSpotCount = trashBeanModel.getCompleteMustCheckPointCount(trashBean.getTaskId());// 已完成的必查点位数量
            binding.mustCheckText.setText("已查" + finishedInterSpotCount + "/总数" + interSpotCount);// 必查
            long finishedAssignedSpotCount = trashBeanModel.getCompleteOtherCheckPointCount(trashBean.getTaskId());// 已完成的抽查点位数量
            // 应查数量向上取整
            int assignedSpotCount = selective * showCoverValue % 1 == 0 ? (int) (selective * showCoverValue) : (int) (selective * showCoverValue) + 1;
            binding.otherCheckText.setText("已查" + finishedAssignedSpotCount + "/应查" + assignedSpotCount + "/总数" + selective + "");// 抽查
            // The server-side totals are the starting values; the loop below adds each local
            // standard's occupied score and deductions onto them.
            float standardTotalOccupiedScore = trashBean.getServerStandardTotalOccupiedScore();// 标准合计分
            float unStandardDeduction = trashBean.getUnqualifiedDeduction();// 不合格扣分
            float riskDeduction = trashBean.getRiskDeduction();// 风险扣分

            // 累加任务标准的分值
            List<TrashStandard> standardList = trashBeanModel.loadTaskStandardList(trashBean.getTaskId(), true);
            // When AppUtils.isListEmpty reports the result as empty, it is swapped for an empty
            // list so the loop below can iterate without a check.
            if (AppUtils.isListEmpty(standardList)) {
                standardList = new ArrayList<>();
            }
            for (TrashStandard standard : standardList) {
                if (standard != null) {
                    standardTotalOccupiedScore += standard.getOccupiedScore();
                    unStandardDeduction += standard.getUnqualifiedDeduction();
                    riskDeduction += standard.getRiskDeduction();
                }
            }

            // 评分
            float score = 0;
            // The score is the share left after deductions, as a percentage. A zero total leaves
            // it at 0 instead of dividing by zero. Example: total 100, unqualified 10 and risk 5
            // give (100 - 10 - 5) / 100 × 100 = 85, shown as "85.00".
            if (0 != standardTotalOccupiedScore) {
                score = ((standardTotalOccupiedScore - unStandardDeduction - riskDeduction) / standardTotalOccupiedScore) * 100;
            }
            // The pattern always prints two decimals and at least one integer digit, so 0 prints
            // as "0.00".
            DecimalFormat format = new DecimalFormat("##0.00");
            binding.scoreText.setText(format.format(score));// 得分

            // 单击监听
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(trashBean);
                    }
                }
            });
            // The view button passes only the task id, while the other callbacks pass the whole
            // task.
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toCurrencyPointActivity(trashBean.getTaskId());
                }
            });

            // 判断是否显示完成任务显示
            List<TrashPoint> points = trashBeanModel.loadInspectionPlanPointList(trashBean.getTaskId(), false);
            if (!AppUtils.isListEmpty(points)) {
                if (AppUtils.isBlank(trashBean.getDidBeginTime())) {
                    binding.completeText.setVisibility(View.VISIBLE);
                    binding.completeText.setText("任务未开始");
                    binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                    binding.completeText.setOnClickListener(null);
                    return;
                } else if (trashBean.getPlanState() == 2) {
                    binding.completeText.setVisibility(View.VISIBLE);
                    binding.completeText.setText("任务已完成");
                    binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                    binding.completeText.setOnClickListener(null);
                    return;
                } else {
                    // The loop sets the flag as soon as any listed point has isMustCheck 1, and
                    // that flag disables completion with the must-check message.
                    boolean mustCheckComplete = false;
                    for (TrashPoint point : points) {
                        if (1 == point.getIsMustCheck()) {// 必查
                            mustCheckComplete = true;
                            break;
                        }
                    }
                    if (mustCheckComplete) {
                        binding.completeText.setVisibility(View.VISIBLE);
                        binding.completeText.setText("必查点位未查完，无法完成");
                        binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                        binding.completeText.setOnClickListener(null);
                        return;
                    } else {
                        // Coverage is checked against a separate list from getTaskPointList, not
                        // the point list loaded above.
                        List<TrashPoint> trashPoints = trashBeanModel.getTaskPointList(trashBean.getTaskId());
                        boolean isReached = isCoverageReached(trashPoints);
                        if (isReached) {
                            binding.completeText.setVisibility(View.VISIBLE);
                            binding.completeText.setText("完成任务");
                            binding.completeText.setBackgroundResource(R.drawable.fragment_btn);// 可用背景
                            binding.completeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onCompleteClick(trashBean);
                                }
                            });
                        } else {
                            binding.completeText.setVisibility(View.VISIBLE);
                            binding.completeText.setText("抽查点位覆盖率未达标，无法完成");
                            binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                            binding.completeText.setOnClickListener(null);
                            return;
                        }
                    }
                }
            } else {
                if (trashBean.getPlanState() == 2) {
                    binding.completeText.setVisibility(View.VISIBLE);
                    binding.completeText.setText("任务已完成");
                    binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                    binding.completeText.setOnClickListener(null);
                    return;
                } else {
                    binding.completeText.setVisibility(View.VISIBLE);
                    binding.completeText.setText("完成任务");
                    binding.completeText.setBackgroundResource(R.drawable.fragment_btn);// 可用背景
                    binding.completeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(trashBean);
                        }
                    });
                }
            }
            // Reached only after one of the two enabled "完成任务" branches, because every disabled
            // branch returns earlier. When compareDateTime returns -1 for the end time against the
            // current minute, the enabled button is replaced by the disabled overdue text.
            if (-1 == AppUtils.compareDateTime(trashBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {// 过期
                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("任务已逾期");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);// 不可用背景
                binding.completeText.setOnClickListener(null);
            }

        }

        // Runs only when no early return happened above: for null tasks, and for rows whose button
        // ended up enabled or overdue.
        binding.executePendingBindings();
    }

    /**
     * 抽查点位覆盖率是否达标
     *
     * @param trashPoints 任务点位列表
     * @return 是否达标
     */
    private boolean isCoverageReached(List<TrashPoint> trashPoints) {
        boolean isReached;

        List<TrashPoint> list = new ArrayList<>();

        // HashSet.add returns false for an id it already holds, so only the first point for each
        // sysPointId goes into the list that is checked.
        Set<String> idSet = new HashSet<>();
        if (!AppUtils.isListEmpty(trashPoints)) {
            for (TrashPoint point : trashPoints) {
                if (null != point) {
                    // 判断该任务点位是否已经存在
                    boolean isNewPoint = idSet.add(point.getSysPointId());
                    if (isNewPoint) {
                        list.add(point);
                    }
                }
            }
        }

        // Returns false at the first distinct point below its required percentage. A null or empty
        // input list leaves nothing to check and passes with true.
        for (TrashPoint point : list) {
            long num = trashBeanModel.getSysPointNum(point.getTaskId(), point.getSysPointId());
            // Coverage is 100 times the ratio of state-1 points to all points for that task and
            // sys point id, from AppUtils.divideWithScale with scale 4. Example: 3 of 4 gives
            // 0.75, so 75, which fails a required 80 and meets a required 75.
            float coverageRates = 100 * AppUtils.divideWithScale(trashBeanModel.getSysPointNumByState(point.getTaskId(), point.getSysPointId(), 1), num, 4);
            if (coverageRates < point.getSysPointPercentage()) {
                isReached = false;// 未达标
                return isReached;
            }
        }
        isReached = true;// 达标
        return isReached;
    }

    /**
     * Tasks shown by the adapter; assigned only in setData.
     */
    private List<TrashBean> trashBeans;

    /**
     * 数据加载监听器
     */
    public interface TrashBeanListener {
        /**
         * 任务点击监听
         *
         * @param trashBean 巡检任务信息
         */
        void onItemClick(TrashBean trashBean);

        /**
         * 完成点击监听
         *
         * @param bean 巡检任务信息
         */
        void onCompleteClick(TrashBean bean);

        /**
         * Called when the responsible-person text of a row is tapped, with that row's task.
         */
        void toUpdateDutyActivity(TrashBean trashBean);

        /**
         * Called from a row's view button with only the task id.
         */
        void toCurrencyPointActivity(String taskId);
    }


}
