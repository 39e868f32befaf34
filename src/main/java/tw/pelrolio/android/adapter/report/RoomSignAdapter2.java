/*
 * Supplies room names from RoomSignBean entries to an AdapterView through the BaseAdapter
 * contract. setRoomSigns replaces the data and notifies observers. getView reuses convertView when
 * one is given, getting its TextRowBinding back from the BaseViewHolder stored in the view's tag,
 * and writes the room name into it.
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
import tw.pelrolio.android.bean.Report.RoomSignBean;

public class RoomSignAdapter2 extends BaseAdapter {

    private List<RoomSignBean> roomSigns;
    private Context context;

    public RoomSignAdapter2(Context context) {
        this.context = context;
        this.roomSigns = new ArrayList<>();
    }

    public void setRoomSigns(List<RoomSignBean> list) {
        // Null becomes an empty list, so getCount returns 0.
        this.roomSigns = list == null ? new ArrayList<RoomSignBean>() : list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return roomSigns.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoomSign(position);
    }

    public RoomSignBean getRoomSign(int position) {

        // Has no range check: position must lie between 0 and getCount() - 1.
        return roomSigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position, not the bean, when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        TextRowBinding binding;

        // A recycled convertView must come from this method, since its tag is cast to
        // BaseViewHolder and its binding to TextRowBinding.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            binding = (TextRowBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }
        RoomSignBean item = roomSigns.get(position);
        if (item != null) {
            binding.textView.setText(item.getRoomName());
        }
        // Applies pending binding updates immediately, so the row is complete before the
        // AdapterView measures it.
        binding.executePendingBindings();
        return convertView;
    }
}
