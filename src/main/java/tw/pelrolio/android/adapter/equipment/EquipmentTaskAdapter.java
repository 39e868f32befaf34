/*
 * Binds equipment task records to one card layout and routes the card's buttons to a
 * TaskActionListener. setTasks keeps the supplied list both as the full set and as the shown set,
 * and filterBySpaceName rebuilds the shown set from the full set, so getItemCount and binding both
 * read visibleTasks. Each bind derives the title from the end time, scan flag and status, converts
 * the two date formats to one for display, and marks up to three progress steps from the status
 * number. The label from setTaskType and the hideActions flag are read at bind time, so changes to
 * them appear only after the next refresh.
 */
package tw.pelrolio.android.adapter.equipment;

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
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.ItemEquipmentPatrolBinding;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 设备巡检任务列表适配器
 */
public class EquipmentTaskAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<EquipmentTaskBean> tasks;
    /**
     * The list actually displayed; either the same object as tasks or a filtered copy.
     */
    private List<EquipmentTaskBean> visibleTasks;
    /**
     * Readable label passed to toUpdateDutyActivity; it stays null until setTaskType receives a
     * known code.
     */
    private String taskType;
    private boolean hideActions;
    /**
     * Shared by every row; their bounds are fixed once in the constructor because
     * setCompoundDrawables draws with a drawable's existing bounds.
     */
    private final Drawable checkedDrawable, uncheckedDrawable;
    private final TaskActionListener listener;

    public interface TaskActionListener {
        void toUpdateDutyActivity(String flag, EquipmentTaskBean bean);
        void onOpenScan(EquipmentTaskBean task, int position);
        void onComplete(EquipmentTaskBean task, int position);
        void onSee(EquipmentTaskBean task, int position);
    }

    public EquipmentTaskAdapter(Context context, TaskActionListener listener) {
        this.context = context;
        this.visibleTasks = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        checkedDrawable = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // Both icons are sized to an 18dp square converted to pixels for this context.
        checkedDrawable.setBounds(0, 0, DensityUtil.dpToPx(this.context, 18.0F), DensityUtil.dpToPx(this.context, 18.0F));
        uncheckedDrawable = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedDrawable.setBounds(0, 0, DensityUtil.dpToPx(this.context, 18.0F), DensityUtil.dpToPx(this.context, 18.0F));
    }

    public void setTasks(List<EquipmentTaskBean> tasks) {
        // A null list becomes empty so that getItemCount and filterBySpaceName have a list to
        // read.
        if (tasks == null) tasks = new ArrayList<>();
        // Pointing visibleTasks back at the full list drops any earlier filter.
        visibleTasks = tasks;
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    public void setTaskType(String taskType) {
        // Codes "1", "2" and "3" map to the three task labels; any other code leaves the previous
        // label in place.
        switch (taskType) {
            case "1":
                this.taskType = "设备巡检";
                break;
            case "2":
                this.taskType = "设备维保";
                break;
            case "3":
                this.taskType = "消防巡检";
                break;
        }
    }

    public void setHideActions(boolean hideActions) {
        // No refresh happens here; the flag applies as rows are next bound.
        this.hideActions = hideActions;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEquipmentPatrolBinding binding = DataBindingUtil
                .inflate(this.inflater, R.layout.item_equipment_patrol,
                parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ItemEquipmentPatrolBinding binding = (ItemEquipmentPatrolBinding) holder.getBinding();

        final EquipmentTaskBean task = visibleTasks.get(position);
        if (task == null) {
            return;
        }

        // 任务日期校验：若任务日期小于当前时间，则将其任务名称添加（任务已过期）；
        long endTaskTime = task.getTaskEndTime().contains("-")
                ? DateUtils.parseToMillis(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss")
                : DateUtils.parseToMillis(task.getTaskEndTime(), "yyyy/MM/dd HH:mm");
        // Formatting and reparsing with a seconds pattern drops the current time's milliseconds.
        // Dash-format end times are read to the second, slash-format ones to the minute.
        String curTimeText = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        long curTime = DateUtils.parseToMillis(curTimeText, "yyyy-MM-dd HH:mm:ss");
        String tipText;
        // An end time equal to now already counts as expired.
        if (endTaskTime <= curTime) {
            tipText = "(任务已过期)" + task.getPlanName();
        } else {
            String scanText = task.getIsScan() ? "(执行中)" : "";
            tipText = task.getPlanName() + scanText;
        }
        // Status 2 overrides both other labels: an expired completed task "A" shows "A(已完成)", an
        // expired open one "(任务已过期)A", and a current scanned one "A(执行中)".
        if (task.getTaskStatue() == 2) {
            tipText = task.getPlanName() + "(已完成)";
            // 任务完成后就无需再标识过期；
        }
        binding.tvPlanName.setText(tipText);
        // 对于任务已过期的，增加icon
        if (endTaskTime <= curTime) {
            Drawable dr_tip = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
            // Sized to the image's own minimum width and height.
            dr_tip.setBounds(0, 0, dr_tip.getMinimumWidth(), dr_tip.getMinimumHeight());
            binding.tvPlanName.setCompoundDrawables(null, null, dr_tip, null);
        } else {
            binding.tvPlanName.setCompoundDrawables(null, null, null, null);
        }
        binding.tvTaskNo.setText(task.getTaskNO());
        // The community name from AppConfig comes before the space name, with "无" when the space
        // name is blank.
        String locationName = "机房名称:" + AppConfig.getInstance().getCommName() + "-"
                + (AppUtils.isBlank(task.getSpaceName()) ? "无" : task.getSpaceName());
        binding.tvSpaceName.setText(locationName);
        String beginTime = task.getTaskBeginTime();
        String endTime = task.getTaskEndTime();
        // 任务日期格式不统一（有的带横线，有的带斜线），先做处理，再显示；
        beginTime = beginTime.contains("-") ? DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")
                : DateUtils.convertDateFormat(beginTime, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
        endTime = endTime.contains("-") ? DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm")
                : DateUtils.convertDateFormat(endTime, "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
        String taskDate = beginTime + " 至 " + endTime;
        binding.tvTaskDate.setText(taskDate);
        // Falls back from user name to role name to an empty string; the span from 0 to 6 covers
        // exactly the six-character "（任务转移）" prefix.
        String taskUserName = "（任务转移）" + (AppUtils.isBlank(task.getTaskUserName()) ?
                (AppUtils.isBlank(task.getTaskRoleName()) ? "" : task.getTaskRoleName()) : task.getTaskUserName());
        binding.tvTransfer.setText(AppUtils.buildColorSpanRange(taskUserName, R.color.text_blue, 0, 6));

        binding.tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the label set by setTaskType rather than the raw code.
                listener.toUpdateDutyActivity(taskType, task);
            }
        });

        // 任务状态
        if (task.getTaskStatue() >= 0) {
            binding.tvStepOne.setCompoundDrawables(null, null, checkedDrawable, null); // 第一步变成完成
            binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
        } else {
            binding.tvStepOne.setCompoundDrawables(null, null, uncheckedDrawable, null); // 第一步未完成
            binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        }

        if (task.getTaskStatue() >= 1) {
            binding.tvStepTwo.setCompoundDrawables(null, null, checkedDrawable, null); // 第二步变成完成
            binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivStepTwo.setImageResource(R.mipmap.rate_check);
        } else {
            binding.tvStepTwo.setCompoundDrawables(null, null, uncheckedDrawable, null); // 第二步未完成
            binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivStepTwo.setImageResource(R.mipmap.rate_uncheck);
        }

        if (task.getTaskStatue() >= 2) {
            binding.tvStepThree.setCompoundDrawables(null, null, checkedDrawable, null); // 第三步变成完成
            binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.ivStepThree.setImageResource(R.mipmap.rate_check);
        } else {
            binding.tvStepThree.setCompoundDrawables(null, null, uncheckedDrawable, null); // 第三步未完成
            binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.ivStepThree.setImageResource(R.mipmap.rate_uncheck);
        }

        binding.btnScan.setOnClickListener(new View.OnClickListener() { // 扫码进入
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenScan(task, position);
                }
            }
        });

        binding.btnComplete.setOnClickListener(new View.OnClickListener() { // 点击完成
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComplete(task, position);
                }
            }
        });
        // The adapter position is also stored as the button's tag.
        binding.btnComplete.setTag(position);

        binding.btnSee.setOnClickListener(new View.OnClickListener() { // 点击查看
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSee(task, position);
                }
            }
        });
        binding.btnSee.setTag(position);

        // 需要时隐藏状态的操作
        if (hideActions) {
            binding.layoutActions.setVisibility(View.GONE);
            binding.lineActions.setVisibility(View.GONE);
        } else {
            binding.layoutActions.setVisibility(View.VISIBLE);
            binding.lineActions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty visible list yields zero rows.
        return AppUtils.isListEmpty(visibleTasks) ? 0 : visibleTasks.size();
    }

    /**
     * 通过房间名称进行过滤
     */
    public void filterBySpaceName(String filter) {

        List<EquipmentTaskBean> filterLerk = new ArrayList<>();
        // A blank filter shows the full list object itself, not a copy.
        if (AppUtils.isBlank(filter)) {
            // 无过滤条件，全展示
            filterLerk = tasks;
        } else {
            // Filtering always starts from the full list, so a new filter replaces the previous
            // one rather than narrowing it; matching is a case-sensitive substring test, e.g. "B1"
            // keeps a space named "B1-2".
            for (EquipmentTaskBean bean : tasks) {
                // 过滤掉所有的null，不在过滤条件中的元素
                if (bean == null || bean.getSpaceName() == null || !bean.getSpaceName().contains(filter)) {
                    continue;
                }
                // Null beans and beans without a space name never match a non-blank filter.
                filterLerk.add(bean);
            }
        }
        visibleTasks = filterLerk;
        notifyDataSetChanged();
    }
}
