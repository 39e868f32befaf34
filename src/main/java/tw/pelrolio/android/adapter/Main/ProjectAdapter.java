/*
 * Lists communities by organ name with a text filter. The full list lives in items and the visible
 * rows in shown. filter replaces shown, and every method that takes a position reads shown, so a
 * clicked position maps to the filtered row. setData drops any active filter.
 */
package tw.pelrolio.android.adapter.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.util.AppUtils;

/**
 * 机构（项目）选择列表；filter 按机构名筛选，位置总是指当前显示的行
 */
public class ProjectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The full list; not null once the constructor has run, because setData replaces null with an
     * empty list.
     */
    private List<Community> items;
    /**
     * Either the same object as items when unfiltered, or a new list holding only the matches.
     */
    private List<Community> shown;

    public ProjectAdapter(Context context, List<Community> list) {
        this.context = context;
        setData(list);
    }

    public void setData(List<Community> list) {
        this.items = list == null ? new ArrayList<Community>() : list;
        // New data clears the previous filter so every row is visible again.
        this.shown = this.items;
        notifyDataSetChanged();
    }

    public void setItems(List<Community> list) {
        setData(list);
    }

    public void filter(String text) {
        // When AppUtils.isBlank reports the text as blank, the full list is shown again.
        if (AppUtils.isBlank(text)) {
            shown = items;
        } else {
            shown = new ArrayList<>();
            for (Community community : items) {
                // Case-sensitive substring match via String.contains, so "Park" matches "North
                // Park" but not "park"; communities with a null name never match.
                if (community.getOrganName() != null && community.getOrganName().contains(text)) {
                    shown.add(community);
                }
            }
        }
        notifyDataSetChanged();
    }

    public Community getCommunity(int position) {
        return shown.get(position);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Community getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so the same community gets a different id when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is; only its name text is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(shown.get(position).getOrganName());
        return convertView;
    }
}
