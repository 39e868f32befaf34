/*
 * Presents ReportPublicAreaBean entries to an AdapterView as a BaseAdapter, showing each entry's
 * regional place in the data-bound item_select_area_name row. setAreas swaps the list and notifies
 * observers. getView inflates a row once and then reuses it through the BaseViewHolder kept in the
 * view's tag.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.SelectItemBinding;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public class SelectAreaAdapter extends BaseAdapter {

    private List<ReportPublicAreaBean> areas;
    private Context context;

    public SelectAreaAdapter(Context context) {
        this.context = context;
        this.areas = new ArrayList<>();
    }

    public void setAreas(List<ReportPublicAreaBean> list) {
        // Null becomes an empty list, so getCount returns 0.
        this.areas = list == null ? new ArrayList<ReportPublicAreaBean>() : list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at position, which must be below getCount().
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectItemBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_area_name, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            // Only views created above carry a BaseViewHolder tag, so convertView must have come
            // from this adapter.
            binding = (SelectItemBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }

        ReportPublicAreaBean item = areas.get(position);
        // A null entry leaves a recycled row showing its previous text.
        if (item != null) {
            binding.tvSelect.setText(item.getRegionalPlace());
        }

        return convertView;
    }
}
