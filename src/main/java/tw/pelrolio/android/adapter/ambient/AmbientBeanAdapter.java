/*
 * Binds a list of ambient inspection plan tasks to RecyclerView rows inflated from item_ambient.
 * Each row shows the task's name, number, time window, responsible person, three-stage progress,
 * point counts, score and a completion button. setBeans supplies the data, and until it is called
 * getItemCount reports zero rows. For each row, bindItem reads the bean and then pulls task-scoped
 * data through AmbientBeanModel: completed point counts, locally held standards and points. Clicks
 * are not handled here; they are forwarded to the ActionListener given at construction, which
 * receives the bean or its task id.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.databinding.PlanItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class AmbientBeanAdapter extends RecyclerView.Adapter{

    private final Context context;
    private final LayoutInflater inflater;
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;
    private final ActionListener listener;
    /**
     * Created once per adapter but queried again on every bind for the row's task, so counts and
     * scores reflect whatever the model holds at bind time.
     */
    private final AmbientBeanModel model;

    /**
     * Null until setBeans is called; getItemCount treats that as zero rows.
     */
    private List<AmbientBean> beans;

    public AmbientBeanAdapter(Context context, ActionListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // Both icons get explicit 18dp square bounds because bindItem attaches them with
        // setCompoundDrawables, which draws a drawable at its current bounds rather than its
        // intrinsic size.
        this.checkedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 18), DensityUtil.dpToPx(this.context, 18));
        this.uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        this.uncheckedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 18), DensityUtil.dpToPx(this.context, 18));

        this.listener = listener;

        this.model = new AmbientBeanModel();
    }

    /**
     * Callbacks for row actions, since the adapter never navigates itself. Only onItemClick is
     * checked for a null listener before being called; the other three are called directly.
     */
    public interface ActionListener{

        /**
         * 点击了某个子项
         *
         * @param bean - 元素
         */
        void onItemClick(AmbientBean bean);

        /**
         * 跳转到更新当前任务责任人的页面
         *
         * @param bean - 计划任务
         */
        void toUpdateDutyActivity(AmbientBean bean);

        /**
         * 跳转到当前任务的点位页面
         */
        void toCurrencyPointActivity(String taskId);

        /**
         * 点击完成任务
         *
         * @param bean - 节点
         */
        void onCompleteClick(AmbientBean bean);

    }

    /**
     * 加载数据
     *
     * @param list - 列表数据
     */
    public void setBeans(List<AmbientBean> list){
        // A null list becomes an empty one; a non-null list is stored as given, not copied, so the
        // caller and the adapter share it.
        beans = (list == null) ? new ArrayList<AmbientBean>() : list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // The binding is kept on the holder so bindItem can reach the row's views through it on
        // every rebind.
        PlanItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient, parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((BaseViewHolder)viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder viewHolder, int position) {

        final PlanItemBinding binding = (PlanItemBinding) viewHolder.getBinding();
        // Null entries are tolerated. For them only pending bindings are flushed, so a recycled
        // holder keeps whatever it last showed.
        final AmbientBean bean = beans.get(position);

        if(null == bean) {
            binding.executePendingBindings();
            return;
        }

        //名称
        binding.nameText.setText(AppUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
        //编号
        binding.numText.setText(AppUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());
        //时间
        String beginTime = bean.getBeginTime();
        if(bean.getBeginTime().contains("-")){
        }
        beginTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        String endTime = bean.getEndTime();
        if(bean.getEndTime().contains("-")){
        }
        endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
        binding.dateText.setText(beginTime + " 至 " + endTime);
        //责任人
        String text = "（任务转移）";
        // The responsible person falls back from user name to role name to an empty string, and
        // always follows the fixed transfer prefix.
        text += (AppUtils.isBlank(bean.getTaskUserName()) ? (AppUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()) : bean.getTaskUserName());
        // The prefix （任务转移） is exactly six characters, so the colour span 0..6 highlights just the
        // prefix and not the name.
        binding.liableText.setText(AppUtils.buildColorSpanRange(text, R.color.text_blue, 0, 6));
        binding.liableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toUpdateDutyActivity(bean);
            }
        });

       //任务状态
        if (bean.getPlanState() >= 0){
            // The three stage indicators are cumulative. A planState of 0 checks only not-started,
            // 1 also checks in-progress, and 2 checks all three. A negative state leaves every
            // stage unchecked.
            binding.unstartStatus.setCompoundDrawables(null, null, checkedIcon, null);
            binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
        } else{
            binding.unstartStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
        }

        if (bean.getPlanState() >= 1){
            binding.doingStatus.setCompoundDrawables(null, null, checkedIcon, null);
            binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.doingIcon.setImageResource(R.mipmap.rate_check);
        } else{
            binding.doingStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.doingIcon.setImageResource(R.mipmap.rate_uncheck);
        }

        if (bean.getPlanState() >= 2){
            binding.completedStatus.setCompoundDrawables(null, null, checkedIcon, null);
            binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            binding.completedIcon.setImageResource(R.mipmap.rate_check);
        } else{
            binding.completedStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
            binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            binding.completedIcon.setImageResource(R.mipmap.rate_uncheck);
        }

        //总分
        binding.scoreLayout.setVisibility(bean.getIsScore() == 1? View.VISIBLE : View.GONE);
        //基础数据
        int selective = bean.selective();
        // The required spot-check count is the ceiling of otherPointPercentage percent of the
        // selective points. If the product has no fractional part it is used as is; otherwise it
        // is truncated and increased by one. For example, 25 percent of 30 points gives 7.5, which
        // becomes 8.
        int selectiveCount = (int)((bean.getOtherPointPercentage() / 100f) * selective % 1 == 0 ?
                (bean.getOtherPointPercentage() / 100F) * selective : ((int)(bean.getOtherPointPercentage() / 100f * selective) + 1));
        // When more than 10 selective points exist, at least 10 must be checked, so the 8 above is
        // raised to 10. A task with 8 selective points at 50 percent keeps 4.
        selectiveCount = ((selective > 10) && (selectiveCount < 10)) ? 10 : selectiveCount;
        int mustcheck = bean.getMustCheckPointNum();
        //重要点位
        binding.mustCheckText.setText("已查"
                + model.getCompleteMustCheckPointCount(bean.getTaskId())
                + "/总数" + mustcheck);
        //抽查点位
        binding.otherCheckText.setText("已查"
                + model.getCompleteOtherCheckPointCount(bean.getTaskId())
                + "/应查" + selectiveCount
                + "/总数" + selective);
        //计算分值
        float totalServerOccupiedScore = bean.getServerStandardTotalOccupiedScore();
        float totoalServerUnqualifiedDeduction = bean.getUnqualifiedDeduction();
        float totalServerRiskDeduction = bean.getRiskDeduction();
        // Local standards for the task are added on top of the server totals. A null or empty
        // result becomes an empty list, and null entries are skipped.
        List<AmbientStandard> standards = model.loadTaskStandardList(bean.getTaskId(), true);
        if(AppUtils.isListEmpty(standards)) standards = new ArrayList<>();
        for (AmbientStandard standard : standards) {
            if (standard == null) continue;
            totalServerOccupiedScore += standard.getOccupiedScore();
            totoalServerUnqualifiedDeduction += standard.getUnqualifiedDeduction();
            totalServerRiskDeduction += standard.getRiskDeduction();
        }
        // The score is the percentage of occupied points left after both deductions; a zero
        // occupied total yields 0 instead of dividing by zero. For example, occupied 50,
        // unqualified 5 and risk 2.5 give 42.5 / 50 × 100 = 85.
        float scoreValue = ((0f == totalServerOccupiedScore) ? 0f : (totalServerOccupiedScore - totoalServerUnqualifiedDeduction - totalServerRiskDeduction) / (totalServerOccupiedScore) * 100f);
        //总分
        DecimalFormat format = new DecimalFormat("##0.00");
        // The pattern ##0.00 prints at least one integer digit and exactly two decimals, so 85
        // shows as 85.00.
        binding.scoreText.setText(format.format(scoreValue));
        //点击事件
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener) listener.onItemClick(bean);
            }
        });
        //查看点位
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toCurrencyPointActivity(bean.getTaskId());
            }
        });
        //完成任务按钮
        List<AmbientPoint> points = model.loadInspectionPlanPointList(bean.getTaskId(), false);
        if (!AppUtils.isListEmpty(points)) {

            if(AppUtils.isBlank(bean.getDidBeginTime())) {

                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("任务未开始");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                // Disabled states clear the click listener, because a recycled holder may still
                // carry one from an earlier enabled row.
                binding.completeText.setOnClickListener(null);

                // This and every other early return skip both the overdue check at the end and
                // executePendingBindings.
                return;
            }
            if (bean.getPlanState() == 2) {

                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("任务已完成");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                binding.completeText.setOnClickListener(null);

                return;
            }

            //包含必查点位
            boolean mustCheck = false;
            // Any loaded point flagged as must-check blocks completion; the loop stops at the
            // first one found.
            for (AmbientPoint point : points) {
                if (1 == point.getIsMustCheck()) {
                    mustCheck = true;
                    break;
                }
            }
            if (mustCheck) {

                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("必查点位未查完，无法完成");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                binding.completeText.setOnClickListener(null);

                return;
            }

            //抽查率
            float selectivePercent = bean.selectiveRate(model.getCompleteOtherCheckPointCount(bean.getTaskId())) * 100f;
            if (selectivePercent < bean.getOtherPointPercentage()) {

                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("抽查点位覆盖率未达标，无法完成");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                binding.completeText.setOnClickListener(null);

                return;
            }

            //完成任务
            binding.completeText.setVisibility(View.VISIBLE);
            binding.completeText.setText("完成任务");
            binding.completeText.setBackgroundResource(R.drawable.fragment_btn);
            binding.completeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onCompleteClick(bean);
                }
            });

        } else {

            // On this path there is no not-started, must-check or coverage check; only a completed
            // task is blocked.
            if (bean.getPlanState() == 2) {

                binding.completeText.setVisibility(View.VISIBLE);
                binding.completeText.setText("任务已完成");
                binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
                binding.completeText.setOnClickListener(null);

                return;
            }

            binding.completeText.setVisibility(View.VISIBLE);
            binding.completeText.setText("完成任务");
            binding.completeText.setBackgroundResource(R.drawable.fragment_btn);
            binding.completeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCompleteClick(bean);
                }
            });
        }

        //超过规定时间不允许完成任务
        if (-1 == AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
            // This is reached only after an enabled button was set, because every disabled state
            // returned earlier. When compareDateTime returns -1 for the task end time against the
            // current time formatted to minutes, it replaces that button with a disabled overdue
            // label.
            binding.completeText.setVisibility(View.VISIBLE);
            binding.completeText.setText("任务已逾期");
            binding.completeText.setBackgroundResource(R.drawable.fragment_ban);
            binding.completeText.setOnClickListener(null);
        }

        // Applies the binding immediately so the row holds current values before RecyclerView
        // measures it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return ((null == beans) ? 0 : beans.size());
    }
}
