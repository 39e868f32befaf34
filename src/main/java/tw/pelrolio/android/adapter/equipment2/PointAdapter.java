/*
 * Shows rows from xUtils DbModel query results in a RecyclerView, each with a name whose
 * task-count suffix is colored and an address line. The constructor's type picks the fields: 1
 * reads point columns, and any other value reads space columns. setItems swaps in the data and
 * rebinds every row. onCreateViewHolder saves the parent's context, which binding needs for the
 * highlight color, so holders must be created before any binding. A tap on a row's container sends
 * that row's id to the listener.
 */
package tw.pelrolio.android.adapter.equipment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.AppUtils;

public class PointAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setItems is first called.
     */
    private List<DbModel> items;
    private Context context;
    /**
     * 1 selects PointId/PointName rows; every other value selects SpaceId/MacRoName rows, both in
     * binding and in the id sent on click.
     */
    private int type;
    private PointClickListener listener;

    public interface PointClickListener {
        void onItemClick(String id);
    }

    public PointAdapter(int type, PointClickListener listener) {
        this.type = type;
        this.listener = listener;
    }


    public static class PointViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView addressView;
        public final LinearLayout container;


        public PointViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_item);
            addressView = (TextView) itemView.findViewById(R.id.tv_addr);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((PointViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PointViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Kept in a field because bindItemHolder resolves the highlight color through it and has
        // no parent of its own.
        context = parent.getContext();
        return new PointViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_screening, parent, false));
    }

    public void setItems(List<DbModel> items) {
        // A null list becomes an empty one so later get and size calls have a list to read.
        this.items = items == null ? new ArrayList<DbModel>() : items;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void bindItemHolder(PointViewHolder holder, int position) {
        final DbModel item = items.get(position);
        if (item != null) {
            if (type == 1) {
                String pointId = item.getString("PointId");
                int count = item.getInt("Count");
                String NameStr = item.getString("PointName")
                        + "(" + "任务" + count + ")";
                SpannableStringBuilder builder = new SpannableStringBuilder(NameStr);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
                // The span covers only the suffix: for name "A" and count 3, NameStr is "A(任务3)"
                // with length 6, the suffix has length 5, so start is 1.
                int start = NameStr.length() - ("(" + "任务" + count + ")").length();
                builder.setSpan(redSpan, start, NameStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(builder);
                // The name view carries the row's id as its tag.
                holder.nameView.setTag(pointId);
                // Point rows add a label before the address, while space rows show the bare value.
                holder.addressView.setText("地址:" + item.getString("Address"));
            } else {
                String spaceId = item.getString("SpaceId");
                int count = item.getInt("Count");
                String NameStr = item.getString("MacRoName")
                        + "(" + "任务数" + count + ")";
                SpannableStringBuilder builder = new SpannableStringBuilder(NameStr);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
                int start = NameStr.length() - ("(" + "任务数" + count + ")").length();
                builder.setSpan(redSpan, start, NameStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameView.setText(builder);
                holder.nameView.setTag(spaceId);
                holder.addressView.setText(item.getString("Address"));
            }
            // A new listener is set on every bind, so a recycled holder reports the item it was
            // last bound to rather than an earlier one.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(type == 1 ? item.getString("PointId") : item.getString("SpaceId"));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Gives 0 when AppUtils.isListEmpty reports the list as empty, and the list size
        // otherwise.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }
}
