/*
 * Binds inspection task cards in a RecyclerView, in plan mode (0) or temporary-task mode (1)
 * chosen through setMode. For each TaskBean, bindHolder fills in the names, a three-step progress
 * bar from getPlanState, point counts, a score and manager names, and sets click handlers that
 * forward to PlanActionListener. In mode 0 each bind queries InspectionPlanModel for completed
 * point counts, task standards and task points, and uses them for the score and for the complete
 * button's label and clickability. setTaskList replaces the list, appendTaskList adds to it, and
 * both refresh every row.
 */
package tw.pelrolio.android.adapter.inspection2;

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
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.databinding.PlanCardBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class InspectionPlanAdapter extends RecyclerView.Adapter {

    private int mode = 0; //0-巡查计划   1-临时任务
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * These two Drawable instances are shared by the status labels of every row, so their bounds
     * are set once in the constructor.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;
    /**
     * The list stays null until setTaskList runs, because the constructor leaves it unset.
     */
    private List<TaskBean> taskList;
    private final PlanActionListener listener;
    /**
     * All database-backed counts, standards and points used during binding come from this one
     * model instance.
     */
    private final InspectionPlanModel planModel = new InspectionPlanModel();

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public InspectionPlanAdapter(Context context, PlanActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given an 18dp
        // square here. Without bounds it would not show.
        checkedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));
        this.uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));
        this.listener = listener;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = (null == taskList ? new ArrayList<TaskBean>() : taskList);
        notifyDataSetChanged();
    }

    /**
     * Items are added to the list object that setTaskList stored, so setTaskList must have run
     * first, and the additions also appear in the caller's original list.
     */
    public void appendTaskList(List<TaskBean> taskList){
        taskList = (null == taskList ? new ArrayList<TaskBean>() : taskList);
        this.taskList.addAll(taskList);
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here, so rows already on screen keep the old mode until they are
     * bound again. Call this before setting data, or refresh afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        PlanCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        PlanCardBinding binding = (PlanCardBinding) holder.getBinding();

        // A null task skips all binding and goes straight to executePendingBindings, so the row
        // keeps the previous task's content.
        final TaskBean task = taskList.get(position);

        if (null != task) {

            //任务名称
            binding.planName.setText(AppUtils.isBlank(task.getPlanName()) ? "无" : task.getPlanName());

            //任务编号
            String taskNumber = task.getTaskNO();
            binding.planNum.setText(AppUtils.isBlank(taskNumber) ? "无" : taskNumber);

            //T0
            if (task.getPlanState() >= 0) {
                // The three status steps are cumulative. For example, a plan state of 1 checks
                // "unstarted" and "doing" but not "completed", while a negative state unchecks all
                // three.
                binding.statusUnstart.setCompoundDrawables(null, null, checkedIcon, null);
                binding.statusUnstart.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.statusUnstart.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.statusUnstart.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            //T1
            if (task.getPlanState() >= 1) {
                binding.statusDoing.setCompoundDrawables(null, null, checkedIcon, null);
                binding.statusDoing.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.doingIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.statusDoing.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.statusDoing.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.doingIcon.setImageResource(R.mipmap.rate_uncheck);
            }

            //T2
            if (task.getPlanState() >= 2) {
                binding.statusCompleted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.statusCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.completedIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.statusCompleted.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.statusCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.completedIcon.setImageResource(R.mipmap.rate_uncheck);
            }

            //是否显示综合分
            int isScore = task.getIsScore();
            // The score block is shown only when getIsScore is exactly 1; any other value hides
            // it.
            binding.scoreLayout.setVisibility(1 == isScore ? View.VISIBLE : View.GONE);

            //显示点位完成信息
            if (mode == 0) {
                //抽查点位总数
                int currencyTotal = task.selective();

                float del = task.getOtherPointPercentage() / 100f;

                int mustCheckCount = task.getMustCheckPointNum();
                // The checked count comes from the local database through planModel, while the
                // total comes from the task.
                binding.mustCheckPoint.setText("已查" + planModel.getCompleteMustCheckPointCount(task.getTaskId()) + "/总数" + mustCheckCount);
                // The should-check figure is parsed from a string, and Integer.parseInt throws
                // NumberFormatException for non-numeric text.
                int delCount = Integer.parseInt(task.getShouldCheck());
                // When there are more than 10 spot-check points, the should-check figure is raised
                // to at least 10. For example, 25 points with "4" shows 10, while 8 points with
                // "4" shows 4.
                delCount = currencyTotal > 10 && delCount < 10 ? 10 : delCount;
                binding.otherCheckPoint.setText("已查" + planModel.getCompleteOtherCheckPointCount(task.getTaskId()) + "/应查" + delCount + "/总数" + (currencyTotal));

                float init = task.getServerStandardTotalOccupiedScore();
                float basic = task.getUnqualifiedDeduction();
                float risk = task.getRiskDeduction();


                // The server totals read just above are increased by every non-null standard
                // loaded for this task.
                List<TaskStandard> standards = planModel.loadTaskStandardList(task.getTaskId(), true);
                if (AppUtils.isListEmpty(standards)) {
                    standards = new ArrayList<>();
                }
                // An empty or null result was replaced with an empty list above, so the loop
                // simply adds nothing.
                for (TaskStandard standard : standards) {
                    if (null != standard) {
                        init += standard.getOccupiedScore();
                        basic += standard.getUnqualifiedDeduction();
                        risk += standard.getRiskDeduction();
                    }
                }

                //分数模型
                float allScore = 0;
                if (0 != init) {
                    // The score is the share of occupied points left after deductions. For
                    // example, init 50, basic 5 and risk 5 give (40/50)*100 = 80. When init is 0
                    // the score stays 0, which avoids dividing by zero.
                    allScore = ((init - basic - risk) / init) * 100;
                }

                // "##0.00" always prints two decimals and at least one integer digit, so 80
                // becomes "80.00" and 0.5 becomes "0.50".
                binding.score.setText(new DecimalFormat("##0.00").format(allScore));
            } else {
                // For temporary tasks, the spot-check total is all points minus the must-check
                // ones, and the counts come from the task rather than the database.
                int currencyTotal = task.getPointNum() - task.getMustCheckPointNum();

                float del = task.getOtherPointPercentage() / 100f;

                int mustCheckCount = task.getMustCheckPointNum();
                binding.mustCheckPoint.setText("已查" + task.getDidMustCheckPointNum() + "/总数" + mustCheckCount);
                // The should-check figure is the percentage of the total, rounded up. For example,
                // 7 points at 30% gives 2.1, which shows as 3, while 10 points at 50% gives
                // exactly 5, which shows as 5.
                binding.otherCheckPoint.setText("已查" + task.getDidAllPointNum() + "/应查" + ((int) (currencyTotal * del % 1 == 0 ? del * currencyTotal : (int) (del * currencyTotal) + 1)) + "/总数" + currencyTotal + "");

                binding.score.setText(new DecimalFormat("##0.00").format(task.getCompositeScore()));
            }

            //查看任务
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(task);
                    }
                }
            });

            //临时任务显示
            if (mode == 1) {

                //删除按钮
                binding.delete.setVisibility(AppUtils.isBlank(task.getDidBeginTime()) ? View.VISIBLE : View.GONE);

                //任务计划名称
                String dutyNames = AppUtils.isBlank(task.getTaskRoleName()) ? "" : task.getTaskRoleName();
                String dutyUser = AppUtils.isBlank(task.getTaskUserName()) ? "" : task.getTaskUserName();

                // A non-blank plan name wins. Otherwise the title is built from getCommName plus
                // whichever of role names and user name is present; for example, roles "A" with a
                // blank user gives commName + "-(A)-临时任务".
                if(!AppUtils.isBlank(task.getPlanName())){
                    binding.planName.setText(task.getPlanName());
                }
                else if(!AppUtils.isBlank(dutyNames) && !AppUtils.isBlank(dutyUser)) {
                    binding.planName.setText(AppConfig.getInstance().getCommName() + "-(" + dutyNames + "/" + dutyUser + ")-临时任务");
                }else if(!AppUtils.isBlank(dutyNames) && AppUtils.isBlank(dutyUser)) {
                    binding.planName.setText(AppConfig.getInstance().getCommName() + "-(" + dutyNames + ")-临时任务");
                }else if(AppUtils.isBlank(dutyNames) && !AppUtils.isBlank(dutyUser)) {
                    binding.planName.setText(AppConfig.getInstance().getCommName() + "-(" + dutyUser + ")-临时任务");
                }else {
                    binding.planName.setText(AppConfig.getInstance().getCommName()+"-临时任务");
                }

                // The executor label shows the user name, or falls back to the role names, which
                // may be empty.
                binding.username.setText(AppUtils.isBlank(dutyUser) ? dutyNames : dutyUser);
                binding.planDate.setText("临时");
            } else {

                //删除按钮
                binding.delete.setVisibility(View.GONE);

                //计划时间
                String beginTime = "";
                if (!AppUtils.isBlank(task.getBeginTime())) {
                    // A non-blank begin time is passed through DateUtils.convertDateFormat, and a
                    // blank one stays empty, so the label can read " 至 " plus the end time.
                    beginTime = (task.getBeginTime().contains("-") ? task.getBeginTime() : task.getBeginTime());
                    beginTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
                }
                String endTime = "";
                if (!AppUtils.isBlank(task.getEndTime())) {
                    endTime = (task.getEndTime().contains("-") ? task.getEndTime() : task.getEndTime());
                    endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
                }

                String dateMark = beginTime + " 至 " + endTime;
                binding.planDate.setText(dateMark);
            }

            //任务管理者
            binding.basics.setText(task.getBasicsRoleName() + "/" + task.getBasicsUserName());
            binding.service.setText(task.getServiceRoleName() + "/" + task.getServiceUserName());
            binding.project.setText(task.getProjectRoleName() + "/" + task.getProjectUserName());
            binding.order.setText(task.getOrderRoleName() + "/" + task.getOrderUserName());
            binding.ambient.setText(task.getAmbientRoleName() + "/" + task.getAmbientUserName());


            //点击执行人修改执行人
            binding.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The executor and delete handlers are set in both modes, though the delete
                    // button is visible only in mode 1 for tasks that have not started.
                    listener.toUpdateDutyActivity(task);
                }
            });

            //删除按钮
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelClick(task.getTaskId());
                }
            });

            //设置是否显示箭头
            if (0 == mode) {
                // The arrow and the point-list navigation exist only in plan mode. In mode 1 the
                // listener is cleared so a recycled card cannot navigate.
                binding.right.setVisibility(View.VISIBLE);
                binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.toCurrencyPointActivity(task.getTaskId());
                    }
                });
            } else{
                binding.right.setVisibility(View.GONE);
                binding.viewLayout.setOnClickListener(null);
            }

            // Complete-button priority: not started, then completed, then must-check points, then
            // coverage, then enabled. Each return also skips the overdue check and binding.executePendingBindings()
            // below.
            if (0 == mode) {
                // The loaded point list decides which set of completion rules applies: the full
                // chain when points exist, or only the completed check when none are loaded.
                List<TaskPoint> points = planModel.loadInspectionPlanPointList(task.getTaskId(), false);
                if (!AppUtils.isListEmpty(points)) {

                    //任务未开始
                    if (AppUtils.isBlank(task.getDidBeginTime())) {
                        binding.complete.setVisibility(View.VISIBLE);
                        binding.complete.setText("任务未开始");
                        binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.complete.setOnClickListener(null);
                        return;
                    }

                    if (task.getPlanState() == 2) {
                        binding.complete.setVisibility(View.VISIBLE);
                        binding.complete.setText("任务已完成");
                        binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.complete.setOnClickListener(null);
                        return;
                    }

                    //必查点位
                    boolean mustCheck = false;
                    // The button is blocked as soon as any point in the loaded list has
                    // getIsMustCheck equal to 1.
                    for (TaskPoint point : points) {
                        if (1 == point.getIsMustCheck()) {
                            mustCheck = true;
                            break;
                        }
                    }
                    if (mustCheck) {
                        binding.complete.setVisibility(View.VISIBLE);
                        binding.complete.setText("必查点位未查完，无法完成");
                        binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.complete.setOnClickListener(null);
                        return;
                    }

                    //抽查点位覆盖率
                    long completeOtherCheckCount = planModel.getCompleteOtherCheckPointCount(task.getTaskId());
                    // selectiveRate is scaled by 100 and compared with getOtherPointPercentage,
                    // the same value divided by 100 above. A result below it blocks completion.
                    float shouldOtherCheck = task.selectiveRate(completeOtherCheckCount) * 100;

                    if (shouldOtherCheck < task.getOtherPointPercentage()) {
                        binding.complete.setVisibility(View.VISIBLE);
                        binding.complete.setText("抽查点位覆盖率未达标，无法完成");
                        binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.complete.setOnClickListener(null);
                        return;
                    }

                    //可完成
                    binding.complete.setVisibility(View.VISIBLE);
                    binding.complete.setText("完成任务");
                    binding.complete.setBackgroundResource(R.drawable.fragment_btn);
                    binding.complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Plan-mode completion passes false as the immediately flag, and
                            // temporary-task completion below passes true.
                            listener.onCompleteClick(task, false);
                        }
                    });
                } else {

                    // Without loaded points, only the completed state can block the button.
                    if (task.getPlanState() == 2) {
                        binding.complete.setVisibility(View.VISIBLE);
                        binding.complete.setText("任务已完成");
                        binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.complete.setOnClickListener(null);
                        return;
                    }

                    binding.complete.setVisibility(View.VISIBLE);
                    binding.complete.setText("完成任务");
                    binding.complete.setBackgroundResource(R.drawable.fragment_btn);
                    binding.complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCompleteClick(task, false);
                        }
                    });
                }
            } else if (mode == 1) {
                // Temporary tasks need only an actual start time before they can be completed.
                if (AppUtils.isBlank(task.getDidBeginTime())) {
                    binding.complete.setVisibility(View.VISIBLE);
                    binding.complete.setText("任务未开始");
                    binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.complete.setOnClickListener(null);
                    return;
                }
                binding.complete.setVisibility(View.VISIBLE);
                binding.complete.setText("完成任务");
                binding.complete.setBackgroundResource(R.drawable.fragment_btn);
                binding.complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCompleteClick(task, true);
                    }
                });
            } else {
                // Any mode other than 0 or 1 hides the complete button entirely.
                binding.complete.setVisibility(View.GONE);
            }

            //逾期
            if (0 == mode && -1 == AppUtils.compareDateTime(task.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                binding.complete.setVisibility(View.VISIBLE);
                binding.complete.setText("任务已逾期");
                binding.complete.setBackgroundResource(R.drawable.fragment_ban);
                binding.complete.setOnClickListener(null);
            }
        }

        // This applies the binding changes immediately instead of on the next frame. It runs for
        // null tasks and for the overdue path, but not after the early returns above.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The null check covers the period before setTaskList is first called.
        return null == taskList ? 0 : taskList.size();
    }

    public interface PlanActionListener {
        void onItemClick(TaskBean task);

        void toCurrencyPointActivity(String taskId);

        void onDelClick(String taskId);

        void onCompleteClick(TaskBean task, boolean immediately);

        void toUpdateDutyActivity(TaskBean task);
    }
}
