/*
 * Adapts a list of ArrearsReasonBean to a BaseAdapter-driven view, showing each reason's type name
 * and tagging its text view with the type code. getView reuses the convertView it is given,
 * keeping the injected holder in the view's tag, and getItem routes through getItemAt.
 */
package tw.pelrolio.android.adapter.arrears;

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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;

public class ArrearsReasonAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * nameView is filled by x.view().inject in getView from the inflated row, through its
     * ViewInject annotation.
     */
    class ArrearsReasonViewHolder {
        @ViewInject(R.id.tv_item)
        TextView nameView;
    }

    private Context context;

    private List<ArrearsReasonBean> items;

    public ArrearsReasonAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<ArrearsReasonBean> items) {
        // A null list becomes a new empty list, but an empty non-null list is kept as passed.
        this.items = items == null ? new ArrayList<ArrearsReasonBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public ArrearsReasonBean getItemAt(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArrearsReasonViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout root gets no layout params from a parent at
            // this point.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
            holder = new ArrearsReasonViewHolder();
            x.view().inject(holder, convertView);
            // The holder rides in the tag, so a recycled convertView skips both inflation and
            // injection.
            convertView.setTag(holder);
        } else {
            holder = (ArrearsReasonViewHolder) convertView.getTag();
        }
        ArrearsReasonBean item = items.get(position);
        if (item != null) {
            holder.nameView.setText(item.getTypeName());
            // The type code is stored as the view's tag, so code holding the row view can read the
            // code without the bean.
            holder.nameView.setTag(item.getTypeCode());
        }
        return convertView;
    }
}
