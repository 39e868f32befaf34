/*
 * Shows the check records of a quality item, one row each, with a result label and a problem text,
 * and tapping a row hands its record to an OnDetailClickListener. For failed results, the problem
 * name is looked up through the QualityDao taken once from QualityModelImpl.getInstance() in the
 * constructor.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.util.AppUtils;

/**
 * Description: 质量详情 - 检查记录
 */
public class QualityCheckInAdapter extends RecyclerView.Adapter<QualityCheckInAdapter.CheckRecordViewHolder> {

    private Context context;
    private List<QualityCheckIn> items;
    private OnDetailClickListener listener;
    /**
     * Queried during binding only for records whose result is neither "合格" nor "不涉及", once for
     * each such row every time it binds.
     */
    private QualityDao problemLookup;

    public QualityCheckInAdapter(Context context, OnDetailClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = listener;
        problemLookup = QualityModelImpl.getInstance();
    }

    public void setItems(List<QualityCheckIn> items) {
        // Null becomes an empty list, and a non-null list is stored as given.
        this.items = items == null ? new ArrayList<>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public CheckRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CheckRecordViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public CheckRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CheckRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_record, parent, false));
    }

    public void bindHolder(CheckRecordViewHolder holder, int position) {
        final QualityCheckIn item = items.get(position);
        if (item == null) return;

        // Results are compared as exact strings. "合格" and "不涉及" both show "无问题" in one colour. Any
        // other value, including an unrecognised one, shows "不合格" in a second colour.
        if (item.getCheckResult().equals("合格")) {
            holder.problemText.setText("无问题");
            holder.passText.setText("合格");
            holder.passText.setTextColor(Color.argb(255, 0x0b, 0xb7, 0x3a));
        } else if (item.getCheckResult().equals("不涉及")) {
            holder.problemText.setText("无问题");
            holder.passText.setText("不涉及");
            holder.passText.setTextColor(Color.argb(255, 0x0b, 0xb7, 0x3a));
        } else {
            // The record's problem type is used as the lookup id. When no problem matches, the row
            // still reads "不合格" but its problem text falls back to "无问题".
            Problem problem = problemLookup.findProblemById(item.getProblemType());
            if (problem != null) {
                holder.problemText.setText(problem.getProblemType());
            } else {
                holder.problemText.setText("无问题");
            }
            holder.passText.setText("不合格");
            holder.passText.setTextColor(Color.argb(255, 0xff, 0x9f, 0x2d));
        }

        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter be built without a listener, in which case taps
                // do nothing.
                if (listener != null) {
                    listener.onDetailClick(item);
                }
            }
        });
    }

    public static class CheckRecordViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout containerLayout;
        public final TextView problemText;
        public final TextView passText;

        public CheckRecordViewHolder(View itemView) {
            super(itemView);

            // The three views are found once per holder in item_quality_check_record and reused on
            // every bind.
            containerLayout = itemView.findViewById(R.id.rl_main);
            problemText = itemView.findViewById(R.id.tv_problem);
            passText = itemView.findViewById(R.id.tv_ispass);
        }

    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public interface OnDetailClickListener {
        void onDetailClick(QualityCheckIn item);
    }

}
