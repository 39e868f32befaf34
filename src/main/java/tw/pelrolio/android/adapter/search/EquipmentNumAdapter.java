/*
 * Feeds an adapter-based list widget with equipment number entries, each shown as its value in one
 * text view. getView inflates a row only when no recycled view is offered and stores its holder as
 * the view's tag, so later calls reuse the holder instead of looking views up again. updateItems
 * replaces the held list and redraws.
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

public class EquipmentNumAdapter extends BaseAdapter {

    private Context context;
    private List<EquipmentNumBean> items;

    public EquipmentNumAdapter(Context context) {
        this(context, null);
    }

    public EquipmentNumAdapter(Context context, List<EquipmentNumBean> items) {
        this.context = context;
        // Null becomes an empty list so getCount and getView never see null.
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
        // On an empty list this returns null instead of reading the list; for example, getItem(0)
        // with no entries gives null.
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
        NumViewHolder holder = null;

        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipment_num, null);
            holder = new NumViewHolder();
            // xUtils fills the holder's annotated field from the inflated view, so tv_text must
            // exist in item_equipment_num.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            // A recycled view carries the holder attached to it when it was first inflated here.
            holder = (NumViewHolder) convertView.getTag();
        }

        EquipmentNumBean item = items.get(position);
        // A null entry is skipped, so a reused row keeps the value it showed before.
        if (item != null){
            holder.valueView.setText(item.getValue());
        }

        return convertView;
    }

    class NumViewHolder{
        @ViewInject(R.id.tv_text)
        public TextView valueView;
    }
}
