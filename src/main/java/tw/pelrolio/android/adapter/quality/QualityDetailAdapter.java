/*
 * Lists the check points of a quality check, numbered from 1, with each point's name and address.
 * Points that have been checked get a different name colour and show their check time.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 质量管理 - 检查详情
 */
public class QualityDetailAdapter extends RecyclerView.Adapter<QualityDetailAdapter.PointViewHolder> {

    private Context context;
    private List<QualityDetailPoint> items;

    public QualityDetailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<QualityDetailPoint> items) {
        this.items = items == null ? new ArrayList<>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public PointViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PointViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_point, parent, false));
    }

    public void bindHolder(PointViewHolder holder, int position) {
        QualityDetailPoint item = items.get(position);
        if (item == null) return;

        // Numbering is position + 1, so the first row shows "1".
        holder.indexText.setText(String.valueOf(position + 1));

        // 点位名称 name/(地址)
        String address = item.getAddress();
        // A blank address shows the bare name, while a name "A" with the address "B" shows "A(B)".
        String pointName = AppUtils.isBlank(address) ? item.getPointName() : item.getPointName() + "(" + address + ")";
        holder.nameText.setText(pointName);

        // 是否检查过
        String addPId = item.getAddPId().trim();
        // Both values are trimmed before the blank test below, so whitespace-only values count as
        // blank.
        String checkDate = item.getAddTime().trim();
        // A point counts as checked only when neither the checker id nor the check time is blank.
        if (!(AppUtils.isBlank(addPId) || AppUtils.isBlank(checkDate))) {
            // A stored time in "yyyy/MM/dd HH:mm:ss" form is shortened to "MM-dd HH:mm", dropping
            // the year and seconds.
            holder.timeText.setText(DateUtils.convertDateFormat(checkDate, "yyyy/MM/dd HH:mm:ss", "MM-dd HH:mm"));
            holder.nameText.setTextColor(Color.argb(255, 0x0b, 0xb7, 0x3a));
        } else {
            // The unchecked branch resets both the colour and the time text, because a reused
            // holder may still show another point's check.
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.timeText.setText("");
        }
    }

    public static class PointViewHolder extends RecyclerView.ViewHolder {

        public final TextView indexText;
        public final TextView nameText;
        public final TextView timeText;

        public PointViewHolder(View itemView) {
            super(itemView);

            indexText = itemView.findViewById(R.id.tv_index);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
        }

    }

    @Override
    public int getItemCount() {
        // Null or empty items give a count of 0 without calling size.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

}
