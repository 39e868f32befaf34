/*
 * BaseAdapter for picking rooms from a list, in multi-select or single-select mode. It keeps three
 * lists: every room, the rooms shown after filtering, and the selected rooms. Selection is list
 * membership tested with contains and remove, so it depends on RoomBean's equals. Row clicks
 * change the selected list directly and refresh the list. getSelectedRooms hands out that same
 * live list.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ItemSelectRoomBinding;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class RoomSelectAdapter extends BaseAdapter {

    /**
     * Membership here decides each row's icon; with no selection given it starts as an empty list.
     */
    private List<RoomBean> selectedRooms;
    /**
     * Source list for filterRooms, so filtering can always be undone.
     */
    private List<RoomBean> allRooms;
    /**
     * What getCount and getView index into; it is either allRooms itself or a filtered copy.
     */
    private List<RoomBean> shownRooms;
    private Context context;
    /**
     * Chooses the click behaviour in getView. Setting it does not refresh the rows, so call it
     * before data is set or before the next notify.
     */
    private boolean singleSelect;

    public RoomSelectAdapter(Context context) {
        this(context, null);
    }

    /**
     * The private constructors only chain, so the public one starts with empty lists.
     */
    private RoomSelectAdapter(Context context, List<RoomBean> rooms) {
        this(context, rooms, null);
    }

    private RoomSelectAdapter(Context context, List<RoomBean> rooms, List<RoomBean> selectedRooms) {
        this.context = context;
        rooms = (rooms == null) ? new ArrayList<RoomBean>() : rooms;
        this.selectedRooms = (selectedRooms == null) ? new ArrayList<RoomBean>() : selectedRooms;
        this.shownRooms = rooms;
        this.allRooms = rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        setRoomsWithSelection(rooms, null);
    }

    public void setRoomsWithSelection(List<RoomBean> rooms, List<RoomBean> selectedRooms) {
        rooms = (rooms == null) ? new ArrayList<RoomBean>() : rooms;
        // A non-null selection list is used directly, so later clicks change the caller's list.
        this.selectedRooms = (selectedRooms == null) ? new ArrayList<RoomBean>() : selectedRooms;
        this.shownRooms = rooms;
        this.allRooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero when the shown list is empty, whether because of a filter or no data.
        return AppUtils.isListEmpty(shownRooms) ? 0 : shownRooms.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    public RoomBean getRoom(int position) {
        return AppUtils.isListEmpty(shownRooms) ? null : shownRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectRoomBinding binding;
        // The binding is stored as the view's tag, so a recycled row reuses it without inflating
        // again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_room, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSelectRoomBinding) convertView.getTag();
        }
        final RoomBean room = shownRooms.get(position);
        if (room != null) {
            binding.tvRoomSign.setText(room.getRoomSign());
            // Both modes draw the same select or unselect icon; they differ only in what a click
            // does.
            if (!singleSelect) {
                Drawable drawable;
                if (selectedRooms.contains(room)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // Bounds are required because setCompoundDrawables draws with them; the icon sits
                // at the right end of the text at 26dp.
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, drawable, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Multi-select toggles membership. Tapping a selected room removes it, and
                        // tapping it again adds it back.
                        if (selectedRooms.contains(room)) {
                            selectedRooms.remove(room);
                        } else {
                            selectedRooms.add(room);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable;
                if (selectedRooms.contains(room)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, drawable, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear-then-add leaves exactly one selected room, replacing any earlier
                        // pick.
                        selectedRooms.clear();
                        selectedRooms.add(room);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    public void filterRooms(String filter) {
        // Blank input restores the full list; otherwise the filter always runs over allRooms,
        // never over the previous result.
        if (AppUtils.isBlank(filter)) {
            shownRooms = allRooms;
        } else {
            List<RoomBean> newRooms = new ArrayList<>();
            for (RoomBean room : allRooms) {
                // A case-sensitive substring match: "3" keeps both "A301" and "B13".
                if (room.getRoomSign().contains(filter)) {
                    newRooms.add(room);
                }
            }
            shownRooms = newRooms;
        }
        notifyDataSetChanged();
    }

    public List<RoomBean> getSelectedRooms() {
        // The live list, not a copy, so it reflects clicks made after this call.
        return selectedRooms;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
