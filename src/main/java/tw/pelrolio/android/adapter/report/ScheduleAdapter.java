/*
 * Renders a report's progress steps in a RecyclerView, one row per ScheduleBean. onBindViewHolder
 * routes eight text values through setText, which hides any field whose value is blank. A phone
 * icon shows only when the step has a phone string. Tapping the icon splits that string on commas
 * and hands the numbers to the ScheduleAdapterListener supplied at construction.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Progress line of a report, one row a step. A step with a phone offers its numbers to call.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private Context context;
    private List<ScheduleBean> schedules;
    private ScheduleAdapterListener listener;

    public interface ScheduleAdapterListener {
        /**
         * Receives the numbers split from one step's phone string. For "a,b" the array is {"a",
         * "b"}.
         */
        void onclick(String[] phones);
    }

    public ScheduleAdapter(Context context, ScheduleAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.schedules = new ArrayList<ScheduleBean>();
    }

    public void setSchedules(List<ScheduleBean> schedules) {
        // Null becomes an empty list, and a non-null list is used by reference.
        this.schedules = schedules == null ? new ArrayList<ScheduleBean>() : schedules;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ScheduleBean bean = schedules.get(position);
        // A null step is still counted but is left unbound.
        if (bean == null) {
            return;
        }
        setText(holder.tvState, bean.getState());
        setText(holder.tvName, bean.getName());
        setText(holder.tvData, bean.getData());
        setText(holder.tvOverTime, bean.getOverTime());
        setText(holder.tvTaskState, bean.getTaskState());
        setText(holder.tvServiceQuality, bean.getServiceQuality());
        setText(holder.tvCustComments, bean.getCustComments());
        setText(holder.tvFollowContent, bean.getFollowContent());
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row with no phone would keep the icon shown for an earlier row. A GONE icon cannot be
        // tapped, so its old listener is never reached.
        if (AppUtils.isBlank(bean.getPhone())) {
            holder.ivPhone.setVisibility(View.GONE);
        } else {
            holder.ivPhone.setVisibility(View.VISIBLE);
            holder.ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splitting happens on tap rather than at bind, using this bean's phone value.
                    // Spaces around commas are kept, so "a, b" yields "a" and " b".
                    listener.onclick(bean.getPhone().split(","));
                }
            });
        }
    }

    private void setText(TextView view, String text) {
        // Visibility is set on every call, so a recycled view reappears when its new value is
        // non-blank. The text is still set while hidden, which keeps the view's content matching
        // the bean.
        view.setVisibility(AppUtils.isBlank(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvState;
        public final TextView tvName;
        public final TextView tvData;
        public final TextView tvOverTime;
        public final TextView tvTaskState;
        public final TextView tvServiceQuality;
        public final TextView tvCustComments;
        public final TextView tvFollowContent;
        public final ImageView ivPhone;

        public ViewHolder(View view) {
            super(view);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvData = (TextView) view.findViewById(R.id.tv_data);
            tvOverTime = (TextView) view.findViewById(R.id.tv_over_time);
            tvTaskState = (TextView) view.findViewById(R.id.tv_task_state);
            tvServiceQuality = (TextView) view.findViewById(R.id.tv_service_quality);
            tvCustComments = (TextView) view.findViewById(R.id.tv_cust_comments);
            tvFollowContent = (TextView) view.findViewById(R.id.tv_follow_content);
            ivPhone = (ImageView) view.findViewById(R.id.iv_phone);
        }
    }
}
