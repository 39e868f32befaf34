/*
 * Renders QualityCheck cards in a RecyclerView: an expiry-aware title, the type, a task-number
 * line whose coloured suffix shows completion or progress, the responsible role, the date range
 * and the frequency. Four views per card are given this adapter as their click listener, with the
 * adapter position as their tag, and every click is forwarded unchanged to the CheckClickListener.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * One click handler serves the clickable views of every row.
 */
public class QualityCheckAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<QualityCheck> checks;
    private CheckClickListener listener;

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCheck((CheckViewHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCheckHolder(parent, viewType);
    }

    public QualityCheckAdapter(Context context, CheckClickListener listener) {
        this.context = context;
        this.checks = new ArrayList<>();
        this.listener = listener;
    }

    public void setChecks(List<QualityCheck> checks) {
        // A null list becomes empty so getItemCount and bindCheck see a list.
        this.checks = checks == null ? new ArrayList<QualityCheck>() : checks;
        notifyDataSetChanged();
    }

    public QualityCheck getCheck(int position) {
        // Returns null for positions past the end instead of throwing.
        return (checks == null || checks.size() <= position) ? null : checks.get(position);
    }

    public CheckViewHolder createCheckHolder(ViewGroup parent, int viewType) {
        return new CheckViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_quality_check, parent, false));
    }

    public void bindCheck(CheckViewHolder holder, int position) {
        QualityCheck check = checks.get(position);
        if (check != null) {
            // The end date is parsed with a millisecond pattern; the same pattern is used for the
            // date range below.
            long end = DateUtils.parseToMillis(check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long now = System.currentTimeMillis();
            // The title gets the expired-task prefix once the current time is past the end.
            holder.titleView.setText(now > end ? "(任务已过期)" + check.getTitle() : check.getTitle());

            // Flags a check with 3 days or less left: 3*24*60*60*1000 = 259,200,000 ms, kept long
            // by the l suffix. Expired checks also qualify, since end minus now is then negative.
            // Otherwise the icon is cleared, so a recycled row loses an earlier flag.
            if (end - now <= 3 * 24 * 60 * 60 * 1000l) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleView.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.titleView.setCompoundDrawables(null, null, null, null);
            }

            // A blank type shows the "无" placeholder.
            holder.dynamicTypeView.setText(AppUtils.isBlank(check.getType()) ? "无" : check.getType());

            SpannableStringBuilder sb;
            QualityDetailTask task = check.getDetailTask();
            if (task != null) {
                String taskNoH = "任务编号：" + task.getTaskNO();

                // For a registered task, only the "(已完成)" suffix is coloured text_success; its
                // start is the full length minus the suffix length.
                if (check.isTaskRegisterState()) {
                    String completeH = taskNoH + "(已完成)";
                    sb = new SpannableStringBuilder(completeH);
                    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_success)),
                            completeH.length() - "(已完成)".length(), completeH.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    List<QualityDetailPoint> points = check.getDetailDetailPoints();
                    // Without point data, the plain task number is shown.
                    if (points != null) {
                        int totalNum = points.size();
                        double coverage = 0;
                        QualityDetailTask task1 = check.getDetailTask();
                        if (task1 != null && task1.getPointCoverage() != null) {
                            try {
                                // Coverage is a percentage string; a missing or unparsable value
                                // stays 0, which means the target is every point.
                                coverage = Double.parseDouble(task1.getPointCoverage());
                            } catch (NumberFormatException e) {
                                coverage = 0;
                            }
                        }

                        int executedNum = 0;
                        // A point counts as executed only when both addPId and addTime are
                        // non-blank.
                        for (QualityDetailPoint point : points) {
                            if (!AppUtils.isBlank(point.getAddPId()) && !AppUtils.isBlank(point.getAddTime())) {
                                executedNum++;
                            }
                        }

                        if (executedNum > 0) {
                            // The target is ceil(coverage * total / 100). For example, 7 points at
                            // coverage "50" gives ceil(3.5) = 4, so 2 executed shows "(执行中：2/4)"
                            // in red. With coverage 0 it would show "2/7".
                            String executeH = "(执行中：" + executedNum + "/" + (coverage == 0 ? totalNum : (int) Math.ceil(coverage * totalNum / 100)) + ")";
                            String tmp = taskNoH + executeH;
                            sb = new SpannableStringBuilder(tmp);
                            sb.setSpan(new ForegroundColorSpan(Color.RED),
                                    tmp.length() - executeH.length(), tmp.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            // With no point executed, no progress suffix is shown.
                            sb = new SpannableStringBuilder(taskNoH);
                        }
                    } else {
                        sb = new SpannableStringBuilder(taskNoH);
                    }
                }
            } else {
                sb = new SpannableStringBuilder("任务编号：无");
            }

            holder.taskNoView.setText(sb);
            holder.taskNameView.setText(AppUtils.isBlank(check.getTaskRoleName()) ? "无责任岗位" : check.getTaskRoleName());

            // Both dates are reformatted to MM/dd and joined as a range.
            holder.startDateView.setText(DateUtils.convertDateFormat(check.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd") +
                    " - " + DateUtils.convertDateFormat(check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd"));
            holder.frequencyView.setText(check.getCheckFrequencyName());

            // Tags are reset on every bind, so a recycled view always carries its current
            // position. The receiver tells the views apart by the view it gets and reads the
            // position from its tag.
            holder.cameraIcon.setOnClickListener(this);
            holder.cameraIcon.setTag(position);
            holder.registerButton.setOnClickListener(this);
            holder.registerButton.setTag(position);
            holder.completeButton.setOnClickListener(this);
            holder.completeButton.setTag(position);
            holder.contentLayout.setOnClickListener(this);
            holder.contentLayout.setTag(position);
        }
    }

    public int getItemCount() {
        return AppUtils.isListEmpty(checks) ? 0 : checks.size();
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view as it is.
        listener.click(v);
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentLayout;
        public final TextView titleView;
        public final TextView taskNoView;
        public final TextView dynamicTypeView;
        public final TextView taskNameView;
        public final TextView startDateView;
        public final TextView frequencyView;
        public final ImageView cameraIcon;
        public final Button registerButton;
        public final Button completeButton;

        public CheckViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            taskNoView = (TextView) itemView.findViewById(R.id.tv_task_no);
            dynamicTypeView = (TextView) itemView.findViewById(R.id.tv_dynamic_type);
            taskNameView = (TextView) itemView.findViewById(R.id.tv_task_name);
            startDateView = (TextView) itemView.findViewById(R.id.tv_start_date);
            frequencyView = (TextView) itemView.findViewById(R.id.tv_frequency);
            cameraIcon = (ImageView) itemView.findViewById(R.id.iv_camera);
            registerButton = (Button) itemView.findViewById(R.id.btn_register);
            completeButton = (Button) itemView.findViewById(R.id.btn_complete);
        }
    }

    /**
     * Receives every card click; the view passed in is one of the four tagged views.
     */
    public interface CheckClickListener {
        void click(View v);
    }
}
