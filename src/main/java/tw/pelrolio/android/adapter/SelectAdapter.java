/*
 * Backs a plain list of strings shown with the platform simple_list_item_1 row; setList swaps the
 * strings and refreshes the rows.
 */
package tw.pelrolio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态选择列表：每行一个文字
 */
public class SelectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so the list shows no rows until setList is called.
     */
    private List<String> list = new ArrayList<>();

    public SelectAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        // null is stored as an empty list, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    /**
     * The same value as getItem, but typed as String so callers need no cast.
     */
    public String getItemText(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is the TextView itself, which is what makes the cast
            // below work.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
