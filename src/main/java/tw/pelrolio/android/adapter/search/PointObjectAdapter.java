/*
 * Shows PointObjectBean entries as simple rows with a name line, a remark line and a
 * standard-number line, each behind a fixed label. Data comes in through the constructor or
 * setPointObjects, and both turn null into an empty list. A handler registered with setListener
 * receives the tapped bean. Row views are looked up once in PointObjectViewHolder and reused on
 * every bind.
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
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.util.AppUtils;

public class PointObjectAdapter extends RecyclerView.Adapter<PointObjectAdapter.PointObjectViewHolder> {
    private Context context;
    private List<PointObjectBean> pointObjects;
    /**
     * Optional: it stays null until setListener is called, and taps are ignored while it is null.
     */
    private OnPointObjectClickListener listener;


    public PointObjectAdapter(Context context, List<PointObjectBean> pointObjects) {
        if (pointObjects == null)
            pointObjects = new ArrayList<>();
        this.context = context;
        this.pointObjects = pointObjects;
        notifyDataSetChanged();
    }

    public void setListener(OnPointObjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself, not a copy, then redraws every row.
     */
    public void setPointObjects(List<PointObjectBean> pointObjects) {
        if (pointObjects == null)
            pointObjects = new ArrayList<>();
        this.pointObjects = pointObjects;
        notifyDataSetChanged();
    }

    @Override
    public PointObjectViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PointObjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_object, parent, false));
    }

    @Override
    public void onBindViewHolder(PointObjectViewHolder holder, int i) {
        final PointObjectBean pointObjectBean = pointObjects.get(i);
        if (pointObjectBean != null) {
            // A blank name or remark shows the label followed by "无"; for example, a blank remark
            // shows "点位备注：无".
            holder.nameText.setText("对象名称：" + (AppUtils.isBlank(pointObjectBean.getObjName()) ? "无" : pointObjectBean.getObjName()));
            holder.remarkText.setText("点位备注：" + (AppUtils.isBlank(pointObjectBean.getRemark()) ? "无" : pointObjectBean.getRemark()));
            // The standard number is concatenated without a blank check, so whatever its string
            // conversion gives appears after the label.
            holder.standardNumText.setText("点位标准数量：" + pointObjectBean.getStandardNum());
            // A fresh listener on each bind keeps the captured bean in step with the recycled
            // holder's current position.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(pointObjectBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(pointObjects) ? 0 : pointObjects.size();
    }

    public interface OnPointObjectClickListener {
        void onItemClick(PointObjectBean pointObjectBean);
    }

    public static class PointObjectViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView nameText;
        public final TextView remarkText;
        public final TextView standardNumText;

        /**
         * The four ids must exist in item_point_object, because the final fields are set only here
         * and binding relies on them.
         */
        public PointObjectViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.main_content);
            nameText = itemView.findViewById(R.id.tv_name);
            remarkText = itemView.findViewById(R.id.tv_remark);
            standardNumText = itemView.findViewById(R.id.tv_standard_num);
        }
    }
}
