/*
 * Lists rectification items. Each row shows a title, with a warning icon when the end date is near
 * or past, then the task number, type, profession, a month/day date range and one responsible
 * person. The adapter itself is the click listener for every row. bindHolder stores the row's
 * position as the row view's tag, and onClick passes the tapped view to an ItemClickListener. The
 * position travels with that view, and the matching bean can be fetched through getItem.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Quality模块整改列表的适配器
 */

public class QualityImprovementAdapter extends RecyclerView.Adapter<QualityImprovementAdapter.ImprovementViewHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;
    private Context context;
    private List<QualityImprovement> items;

    public QualityImprovementAdapter(Context context, ItemClickListener clickListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    public void setItems(List<QualityImprovement> items) {
        this.items = items == null ? new ArrayList<>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public ImprovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ImprovementViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Positions at or beyond the list size return null instead of throwing, as does a null list.
     */
    public QualityImprovement getItem(int position) {
        return items != null && items.size() > position ? items.get(position) : null;
    }

    public static class ImprovementViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView taskNoText;
        public final TextView typeText;
        public final TextView professionalText;
        public final TextView dateText;
        public final TextView personText;
        public final LinearLayout contentLayout;

        public ImprovementViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder in item_quality_improvement and reused on every
            // bind.
            contentLayout = itemView.findViewById(R.id.main_content);
            titleText = itemView.findViewById(R.id.tv_title);
            taskNoText = itemView.findViewById(R.id.tv_task_no);
            typeText = itemView.findViewById(R.id.tv_dynamic_type);
            professionalText = itemView.findViewById(R.id.tv_professional);
            dateText = itemView.findViewById(R.id.tv_date);
            personText = itemView.findViewById(R.id.tv_person);
        }

    }

    public ImprovementViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ImprovementViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_improvement, parent, false));
    }

    public void bindHolder(ImprovementViewHolder holder, int position) {
        QualityImprovement item = items.get(position);
        if (item == null) {
            return;
        }

        // 名称
        holder.titleText.setText(AppUtils.isBlank(item.getTitle()) ? "无" : item.getTitle());
        // 到期时间
        if (DateUtils.parseToMillis(item.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") - System.currentTimeMillis() <= 259200000) {
            // The end time minus the current time is compared in milliseconds. A gap of 259200000
            // ms (72 hours) or less shows the warning icon, and an end date already past gives a
            // negative gap, so it shows the icon too.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
            // setCompoundDrawables draws at the drawable's bounds, so they are set to its minimum
            // size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleText.setCompoundDrawables(null, null, drawable, null);
        } else {
            // The icon is cleared in this case because a reused holder may still show a previous
            // row's icon.
            holder.titleText.setCompoundDrawables(null, null, null, null);
        }
        // 任务编号
        holder.taskNoText.setText("任务编号：" + (AppUtils.isBlank(item.getTaskNO()) ? "无" : item.getTaskNO()));
        // 类型
        holder.typeText.setText(AppUtils.isBlank(item.getType()) ? "无" : item.getType());
        // 专业
        holder.professionalText.setText(item.getProfessionalName());
        // 有效日期
        holder.dateText.setText(
                DateUtils.convertDateFormat(item.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd")
                        + " - " +
                        DateUtils.convertDateFormat(item.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd"));

        // 责任人与提交人
        if (item.getOutAbarbeitung().equals("2")) {
            // When outAbarbeitung is exactly "2", the row names the rectifier ("整改人"). Any other
            // value names the submitter ("提交人"). A blank name shows "无".
            holder.personText.setText((AppUtils.isBlank(item.getAbarPName()) ? "无" : item.getAbarPName()) + "(整改人)");
        } else {
            holder.personText.setText((AppUtils.isBlank(item.getAddPName()) ? "无" : item.getAddPName()) + "(提交人)");
        }
        // One listener instance, the adapter, is shared by every row.
        holder.contentLayout.setOnClickListener(this);
        // The tag is rewritten on each bind, so a reused holder carries the position it now shows.
        holder.contentLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Only the view is forwarded, and the row's position travels in the tag bindHolder set on
        // it.
        clickListener.click(v);
    }

    public interface ItemClickListener {
        void click(View view);
    }

}
