/*
 * BuildAdapter feeds a list of BuildBean objects to an AdapterView and shows each build's name in
 * one text row. The caller swaps in data through setBuilds, which asks the view to redraw. getView
 * reuses recycled rows by keeping each row's data binding in a BaseViewHolder stored as the row's
 * tag.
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
import tw.pelrolio.android.databinding.TextRowBinding;
import tw.pelrolio.android.bean.Report.BuildBean;

public class BuildAdapter extends BaseAdapter {

    private Context context;
    private List<BuildBean> builds;

    public BuildAdapter(Context context) {
        this.context = context;
        builds = new ArrayList<BuildBean>();
    }

    public void setBuilds(List<BuildBean> builds) {
        // A null list becomes an empty one, so getCount and getView never hit null. The given list
        // itself is kept, so the caller's later edits to it show up on the next redraw.
        this.builds = builds == null ? new ArrayList<BuildBean>() : builds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return builds.size();
    }

    @Override
    public Object getItem(int position) {
        return getBuild(position);
    }

    public BuildBean getBuild(int position) {
        return builds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item across setBuilds calls.
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextRowBinding binding;
        LayoutInflater.from(context)
                .inflate(R.layout.item_report_build_select, null);
        // A new row gets its holder stored as the tag, and a recycled row reads its binding back
        // from that tag, so the tag must never be replaced.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_report_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (TextRowBinding) holder.getBinding();
        }
        BuildBean build = builds.get(position);
        // For a null entry the recycled row keeps the text it showed before.
        if (build != null) {
            binding.textView.setText(build.getBuildName());
        }
        // Applies the binding now so the row carries its new text before it is returned for
        // drawing.
        binding.executePendingBindings();
        return convertView;
    }
}
