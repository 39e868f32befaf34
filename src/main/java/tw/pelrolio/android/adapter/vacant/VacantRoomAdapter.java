/*
 * Lists rooms grouped by building unit through SectionedRecyclerAdapter: each VacantRoomBean is a
 * section, and the entries of its getRooms() are that section's items. Each section header shows
 * the building name and unit number. hasFooter returns false for every section and bindFooter does
 * nothing. Each room tile shows the point name or code on a gray or blue background chosen by
 * mode, and only tiles with point state 0 report clicks to the RoomListener.
 */
package tw.pelrolio.android.adapter.vacant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.ItemMainFooterBinding;
import tw.pelrolio.android.databinding.ItemVacantGroupBinding;
import tw.pelrolio.android.databinding.ItemVacantRoomBinding;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.util.AppUtils;

public class VacantRoomAdapter extends SectionedRecyclerAdapter {
     private LayoutInflater inflater;
     private VacantRoomAdapter.RoomListener listener;
    private List<VacantRoomBean> rooms;
    /**
     * 0 selects the gray tile background; any other value selects blue.
     */
    private int mode;

    @Override
    protected int getSectionCount() {
        return rooms.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // Each group's room list must be non-null, because size() is called on it directly.
        return rooms.get(section).getRooms().size();
    }

    @Override
    protected boolean hasFooter(int section) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHeader(RecyclerView.ViewHolder view, int section) {
        // The cast holds because createHeader builds every header through createGroupHolder.
        bindGroup((tw.pelrolio.android.adapter.Base.BaseViewHolder)view, section);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder view, int section) {
        // The cast selects the BaseViewHolder overload of bindFooter; without it the call would
        // resolve to this method and recurse.
        bindFooter((tw.pelrolio.android.adapter.Base.BaseViewHolder)view, section);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createRoomHolder(parent, viewType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindRoom((tw.pelrolio.android.adapter.Base.BaseViewHolder)holder, section, position);
    }

    public VacantRoomAdapter(Context context, VacantRoomAdapter.RoomListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.rooms = new ArrayList<>();
        // Tiles start gray until allocateArrays sets another mode.
        mode = 0;
    }

    public void setRooms(List<VacantRoomBean> rooms) {
        // Null becomes an empty list, so the section count is 0 and not a crash.
        this.rooms = rooms == null ? new ArrayList<VacantRoomBean>() : rooms;
        notifyDataSetChanged();
    }
    public void allocateArrays(int mode) {
        // Only stores the mode and sends no change notification, so tiles already on screen keep
        // their background until they are rebound.
        this.mode = mode;
    }
    protected BaseViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        ItemVacantGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_vacant_grop, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
    protected BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        ItemMainFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createRoomHolder(ViewGroup parent, int viewType) {
        ItemVacantRoomBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_vacant_room, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    protected void bindGroup(BaseViewHolder holder, int position) {
        ItemVacantGroupBinding binding = (ItemVacantGroupBinding) holder.getBinding();
        VacantRoomBean roomGroup = rooms.get(position);
        if (roomGroup != null) {
            // For example, a build name of "3栋" and unit number 2 give "3栋-2单元".
            binding.tvGroupName.setText(roomGroup.getBuildName() + "-" + roomGroup.getUnitSNum() + "单元");
        }
    }


    protected void bindFooter(BaseViewHolder holder, int position) {
    }

    protected void bindRoom(BaseViewHolder holder, int section, int position) {
        ItemVacantRoomBinding binding = (ItemVacantRoomBinding) holder.getBinding();
        // position is counted within the section, not across the whole list.
        final VacantRoomBean.RoomsBean room = rooms.get(section).getRooms().get(position);
        if (room != null) {
            binding.tvRoomName.setText(AppUtils.isBlank(room.getPointName()) ? room.getPointCode() : room.getPointName());
            binding.tvRoomName.setBackgroundResource(mode == 0 ? R.drawable.gray_case : R.drawable.blue_case);
            // Only state 0 tiles are clickable. Other tiles get their listener cleared, because a
            // recycled tile may still hold one from a clickable room.
            if (room.getPointState() == 0) {
                binding.tvRoomName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(room);
                    }
                });
            } else {
                binding.tvRoomName.setOnClickListener(null);
            }
        }
    }

    public interface RoomListener {
        /**
         * Called with the tapped room, but only for rooms whose point state is 0.
         */
        void onItemClick(VacantRoomBean.RoomsBean room);
    }
}
