/*
 * Shows technical parameter rows in a RecyclerView, each with a name, remark and content. The list
 * sits in one field that the constructor and setItems replace, turning null into an empty list and
 * calling notifyDataSetChanged. onCreateViewHolder inflates the row layout into a holder that
 * caches its views. onBindViewHolder fills the three texts and sets a click handler on the content
 * area that passes the bound bean to clickListener when that field is non-null.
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
import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述：主要技术参数列表Adapter
 *
 */
public class TechnicalParametersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MainTechnicalParametersBean> items;

    /**
     * 构造
     */
    public TechnicalParametersAdapter(Context context, List<MainTechnicalParametersBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself, not a copy. Null becomes an empty list, so getItemCount
     * returns 0 and no row is bound.
     */
    public void setItems(List<MainTechnicalParametersBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public TechnicalParametersViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new TechnicalParametersViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_equipment_technical_parameters, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TechnicalParametersViewHolder) holder, position);
    }

    /**
     * A blank name, remark or content is shown as "", so a holder reused from another row does not
     * keep that row's text. The click handler is replaced on every bind of a non-null bean, so it
     * refers to the bean at this position.
     */
    public void bindItem(TechnicalParametersViewHolder holder, int position) {
        // 获取对应位置的数据
        final MainTechnicalParametersBean bean = items.get(position);

        if (bean != null) {
            holder.nameView.setText(AppUtils.isBlank(bean.getRowName()) ? "" : bean.getRowName());
            holder.remarkView.setText(AppUtils.isBlank(bean.getRowRemark()) ? "" : bean.getRowRemark());
            holder.contentView.setText(AppUtils.isBlank(bean.getContent()) ? "" : bean.getContent());

            // 内容区域点击事件
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickListener is checked at click time; while it is null, a click does
                    // nothing.
                    if (clickListener != null) {
                        clickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public static class TechnicalParametersViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView remarkView;
        public final TextView contentView;

        public final LinearLayout contentLayout;

        /**
         * Finds the content layout and the three text views once per inflated row, so later binds
         * reuse them.
         */
        public TechnicalParametersViewHolder(View itemView) {
            super(itemView);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);

        }
    }

    /**
     * Read only inside the row click handlers set in bindItem.
     */
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(MainTechnicalParametersBean item);
    }

}
