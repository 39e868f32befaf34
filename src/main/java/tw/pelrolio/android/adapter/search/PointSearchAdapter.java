/*
 * Lists NewPointSearchBean results with a code, name and address line and supports paging.
 * setPointSearches replaces the list, and appendPointSearches adds a further page to it. Every
 * mutator turns null into an empty list and calls notifyDataSetChanged, after which RecyclerView
 * rebinds the visible rows. Taps go to the listener from setListener, if one is set.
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
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.util.AppUtils;

public class PointSearchAdapter extends RecyclerView.Adapter<PointSearchAdapter.PointSearchViewHolder> {
    private Context context;
    private List<NewPointSearchBean> pointSearches;
    private OnPointSearchClickListener listener;

    /**
     * Starts with an empty list, so the adapter can be attached before any results arrive.
     */
    public PointSearchAdapter(Context context) {
        this(context, null);
    }

    public PointSearchAdapter(Context context, List<NewPointSearchBean> pointSearches) {
        if (pointSearches == null)
            pointSearches = new ArrayList<>();
        this.context = context;
        this.pointSearches = pointSearches;
        notifyDataSetChanged();
    }

    public void setListener(OnPointSearchClickListener listener) {
        this.listener = listener;
    }

    public void setPointSearches(List<NewPointSearchBean> pointSearches) {
        if (pointSearches == null)
            pointSearches = new ArrayList<>();
        this.pointSearches = pointSearches;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is held, which is the caller's own list object if it came from
     * the constructor or setPointSearches. For example, 20 held items plus a 20-item page give
     * getItemCount 40.
     */
    public void appendPointSearches(List<NewPointSearchBean> pointSearches) {
        if (pointSearches == null)
            pointSearches = new ArrayList<>();
        if (this.pointSearches == null)
            this.pointSearches = new ArrayList<>();
        this.pointSearches.addAll(pointSearches);
        notifyDataSetChanged();
    }

    @Override
    public PointSearchViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PointSearchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_point, parent, false));
    }

    @Override
    public void onBindViewHolder(PointSearchViewHolder holder, int i) {
        final NewPointSearchBean pointSearch = pointSearches.get(i);
        if (pointSearch != null) {
            holder.codeText.setText("点位代码：" + (AppUtils.isBlank(pointSearch.getPointCode()) ? "无" : pointSearch.getPointCode()));
            // professionalText carries the point name and typeText carries the address; a blank
            // value shows "无" after the label.
            holder.professionalText.setText("点位名称：" + (AppUtils.isBlank(pointSearch.getPointName()) ? "无" : pointSearch.getPointName()));
            holder.typeText.setText("点位地址：" + (AppUtils.isBlank(pointSearch.getAddr()) ? "无" : pointSearch.getAddr()));
            // Rebinding replaces the listener so a recycled row reports its current bean, and a
            // tap is dropped while no listener is set.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(pointSearch);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(pointSearches) ? 0 : pointSearches.size();
    }

    public interface OnPointSearchClickListener {
        void onItemClick(NewPointSearchBean search);
    }

    public static class PointSearchViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView codeText;
        public final TextView professionalText;
        public final TextView typeText;

        /**
         * Views from item_search_point are found by id once per holder, so binding does no
         * lookups.
         */
        public PointSearchViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.main_content);
            codeText = itemView.findViewById(R.id.tv_code);
            professionalText = itemView.findViewById(R.id.tv_professional);
            typeText = itemView.findViewById(R.id.tv_type);
        }
    }
}
