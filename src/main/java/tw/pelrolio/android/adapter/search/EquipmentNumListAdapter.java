/*
 * Supplies a list widget with equipment number entries, each rendered as a single value in the
 * item_equipment_num layout. getView follows the holder pattern: it inflates and injects a holder
 * only when no view is recycled, tags the view with it, and otherwise reads the holder back from
 * the tag. updateItems swaps the list reference and asks the widget to redraw.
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
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentNumListAdapter extends BaseAdapter {

    private Context context;
    private List<EquipmentNumBean> items;

    public EquipmentNumListAdapter(Context context) {
        this(context, null);
    }

    public EquipmentNumListAdapter(Context context, List<EquipmentNumBean> items) {
        this.context = context;
        // Null is replaced by an empty list so counting and binding need no null checks.
        this.items = items == null ? new ArrayList<EquipmentNumBean>() : items;
    }

    public void updateItems(List<EquipmentNumBean> items) {
        this.items = items == null ? new ArrayList<EquipmentNumBean>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public EquipmentNumBean getItemAt(int position){
        // When the list is empty this gives null instead of reading from it; for example,
        // getItemAt(0) with no entries returns null.
        return AppUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumListViewHolder holder = null;

        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipment_num, null);
            holder = new NumListViewHolder();
            // xUtils injects the annotated field from the inflated row, so the tv_text id must be
            // present in the layout.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            // Reuses the holder tagged on the view when it was first inflated, avoiding another
            // view lookup.
            holder = (NumListViewHolder) convertView.getTag();
        }

        EquipmentNumBean item = items.get(position);
        // A null entry is skipped, leaving a recycled row with its earlier value.
        if (item != null){
            holder.valueView.setText(item.getValue());
        }

        return convertView;
    }

    class NumListViewHolder{
        @ViewInject(R.id.tv_text)
        public TextView valueView;
    }
}
