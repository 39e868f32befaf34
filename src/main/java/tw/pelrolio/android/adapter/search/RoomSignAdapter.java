/*
 * Supplies RoomSignBean entries to an AdapterView, one text row per room sign. getView reuses
 * convertView and stores an xUtils-injected holder in the view's tag, so inflation and injection
 * happen only for new views. setRoomSigns swaps the list and notifies observers.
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
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.util.AppUtils;

public class RoomSignAdapter extends BaseAdapter {
    private Context context;
    private List<RoomSignBean> roomSigns;

    public RoomSignAdapter(Context context) {
        this(context, null);
    }

    public RoomSignAdapter(Context context, List<RoomSignBean> roomSigns) {
        this.context = context;
        if (roomSigns == null)
            roomSigns = new ArrayList<>();
        this.roomSigns = roomSigns;
    }

    public void setRoomSigns(List<RoomSignBean> roomSigns) {
        if (roomSigns == null)
            roomSigns = new ArrayList<>();
        this.roomSigns = roomSigns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(roomSigns) ? 0 : roomSigns.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoomSign(position);
    }

    /**
     * Returns null when AppUtils.isListEmpty reports the list empty. Otherwise it delegates to
     * List.get, which throws for an index outside 0..size-1.
     */
    public RoomSignBean getRoomSign(int position) {
        return AppUtils.isListEmpty(roomSigns) ? null : roomSigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomSignViewHolder holder;
        if (convertView == null) {
            // The item is inflated with a null parent, so layout params from the item's root
            // element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roomsign_item, null);
            holder = new RoomSignViewHolder();
            // Fills the holder's @ViewInject fields from convertView. The holder is then kept as
            // the tag, so reused views skip this step.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomSignViewHolder) convertView.getTag();
        }

        RoomSignBean bean = roomSigns.get(position);
        if (bean != null) {
            holder.signText.setText(bean.getRoomSign());
        }
        return convertView;
    }

    class RoomSignViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView signText;
    }
}
