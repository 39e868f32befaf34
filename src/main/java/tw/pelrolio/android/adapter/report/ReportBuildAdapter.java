/*
 * Feeds a plain string array to a ListView-style widget, one text row per entry, and uses data
 * binding for the row layout. setItems swaps the whole array and redraws. getView reuses a
 * recycled row by reading the BaseViewHolder stored in its tag to get back its binding.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.TextRowBinding;

/**
 * 类描述：房屋名称适配器
 */
public class ReportBuildAdapter extends BaseAdapter {

    private Context context;
    private String[] items;

    public ReportBuildAdapter(Context context) {
        this.context = context;
        items = new String[0];
    }

    /**
     * Keeps the caller's array; null becomes an empty array, so getCount never sees null.
     */
    public void setItems(String[] items) {
        if (items == null) {
            items = new String[0];
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The index is unchecked: a position outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getItemAt(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        TextRowBinding binding = null;
        // A new row stores its holder as the view tag, and the else branch depends on that tag to
        // recover the binding.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            view = convertView;
            BaseViewHolder holder = (BaseViewHolder) view.getTag();
            binding = (TextRowBinding) holder.getBinding();
        }
        String value = items[position];
        // String.valueOf turns a null entry into the text "null".
        binding.textView.setText(String.valueOf(value));
        // Runs any pending binding expressions at once rather than on the next frame.
        binding.executePendingBindings();
        return view;
    }
}
