/*
 * Feeds a BaseAdapter-driven list widget one text row per material supplies name, showing each
 * bean's value. Items live in one list field, set by the constructor or setItems with null
 * replaced by an empty list; only setItems calls notifyDataSetChanged. getView reuses a recycled
 * row when one is passed in. Otherwise it inflates a new row, has xUtils inject the annotated
 * holder field, and keeps the holder in the row's tag.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.util.AppUtils;

public class MaterialSuppliesNameAdapter extends BaseAdapter {

    private Context context;
    private List<MaterialSuppliesNameBean> items;

    /**
     * 构造
     */
    public MaterialSuppliesNameAdapter(Context context) {
        this(context, null);
    }

    /**
     * 构造
     */
    public MaterialSuppliesNameAdapter(Context context, List<MaterialSuppliesNameBean> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<MaterialSuppliesNameBean>() : items;
    }

    public void setItems(List<MaterialSuppliesNameBean> items) {
        this.items = items == null ? new ArrayList<MaterialSuppliesNameBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Returns null when AppUtils reports the list empty, otherwise the bean at that position.
     * getItem hands back the same result.
     */
    public MaterialSuppliesNameBean getBean(int position) {
        return AppUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuppliesNameViewHolder viewHolder;
        // The tag carries the holder, so a recycled row reuses its already injected TextView
        // instead of being injected again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material_supplies_name, null);
            viewHolder = new SuppliesNameViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuppliesNameViewHolder) convertView.getTag();
        }

        // 赋值
        MaterialSuppliesNameBean bean = items.get(position);
        if (bean != null) {
            viewHolder.nameView.setText(bean.getValue());
        }

        return convertView;
    }

    /**
     * ViewHolder
     */
    class SuppliesNameViewHolder {
        /**
         * Filled by x.view().inject from the tv_text view of the inflated row.
         */
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

}
