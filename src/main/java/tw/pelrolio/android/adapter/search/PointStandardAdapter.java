/*
 * Renders PointStandardBean entries as five labelled text lines: check standard, code,
 * professional field, task type and score. The list is set through the constructor or
 * setPointStandards, and each turns null into an empty list. RecyclerView then drives the usual
 * count, create and bind calls. Clicks are forwarded to the listener field only when it is
 * non-null.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.util.AppUtils;

public class PointStandardAdapter extends RecyclerView.Adapter<PointStandardAdapter.PointStandardViewHolder> {
    private Context context;
    private List<PointStandardBean> pointStandards;
    private OnPointStandardClickListener listener;

    public PointStandardAdapter(Context context, List<PointStandardBean> pointStandards) {
        if (pointStandards == null)
            pointStandards = new ArrayList<>();
        this.context = context;
        this.pointStandards = pointStandards;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself and redraws every row; null clears the list.
     */
    public void setPointStandards(List<PointStandardBean> pointStandards) {
        if (pointStandards == null)
            pointStandards = new ArrayList<>();
        this.pointStandards = pointStandards;
        notifyDataSetChanged();
    }

    @Override
    public PointStandardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PointStandardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_info, parent, false));
    }

    @Override
    public void onBindViewHolder(PointStandardViewHolder holder, int i) {
        final PointStandardBean pointStandard = pointStandards.get(i);
        if (pointStandard != null) {
            // Fields are routed by content, not by holder name. codeText gets the check standard,
            // professionalText the code, typeText the professional field, typeDetailText the task
            // type and checkStandardText the score. Each blank value shows "无" after its label.
            holder.codeText.setText("执行标准：" + (AppUtils.isBlank(pointStandard.getCheckStandard()) ? "无" : pointStandard.getCheckStandard()));
            holder.professionalText.setText("标准代码：" + (AppUtils.isBlank(pointStandard.getCode()) ? "无" : pointStandard.getCode()));
            holder.typeText.setText("所属专业：" + (AppUtils.isBlank(pointStandard.getProfessional()) ? "无" : pointStandard.getProfessional()));
            holder.typeDetailText.setText("所属类别：" + (AppUtils.isBlank(pointStandard.getTaskType()) ? "无" : pointStandard.getTaskType()));
            holder.checkStandardText.setText("分值：" + (AppUtils.isBlank(pointStandard.getScore()) ? "无" : pointStandard.getScore()));
            // The bean is captured on each bind so the recycled row reports its current item, and
            // the tap is forwarded only if listener is non-null.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(pointStandard);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(pointStandards) ? 0 : pointStandards.size();
    }

    public interface OnPointStandardClickListener {
        void onItemClick(PointStandardBean standard);
    }

    /**
     * Caches the clickable container and the five text views from item_point_info.
     */
    public static class PointStandardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView codeText;
        public final TextView professionalText;
        public final TextView typeText;
        public final TextView typeDetailText;
        public final TextView checkStandardText;

        /**
         * Each id must be present in item_point_info. findViewById runs once here, so
         * onBindViewHolder only sets text.
         */
        public PointStandardViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.main_content);
            codeText = itemView.findViewById(R.id.tv_code);
            professionalText = itemView.findViewById(R.id.tv_professional);
            typeText = itemView.findViewById(R.id.tv_type);
            typeDetailText = itemView.findViewById(R.id.tv_type_detail);
            checkStandardText = itemView.findViewById(R.id.tv_checkstandard);
        }
    }
}
