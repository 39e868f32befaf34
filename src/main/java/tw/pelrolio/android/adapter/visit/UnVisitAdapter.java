/*
 * Lists rooms grouped by building unit in a sectioned RecyclerView. Each UnVisitBean is one
 * section: its header shows the building and unit, and each of its rooms is one item. The
 * SectionedRecyclerAdapter create and bind hooks pass straight through to the holder methods
 * further down. A display mode set through allocateArrays decides how room backgrounds are
 * colored, and a click on a room goes to the RoomClickListener.
 */
package tw.pelrolio.android.adapter.visit;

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
import tw.pelrolio.android.databinding.ItemVisitRoomBinding;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.util.AppUtils;

public class UnVisitAdapter extends SectionedRecyclerAdapter {

    private List<UnVisitBean> items;
    private LayoutInflater inflater;
    /**
     * With 0, each room is colored by whether it was visited this year; with any other value,
     * every room is blue.
     */
    private int displayMode;
    private RoomClickListener listener;

    public interface RoomClickListener {
        void onItemClick(UnVisitBean.RoomsBean unVisitBean);
    }

    public UnVisitAdapter(Context context, RoomClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
        displayMode = 0;
    }

    public void setUnVisitList(List<UnVisitBean> list) {
        // A null list becomes an empty one so the section count stays valid; any other list is
        // kept by reference.
        items = null == list ? new ArrayList<UnVisitBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the display mode and does not refresh. The new mode applies to rows bound
     * afterwards, unless notifyDataSetChanged is called to rebind the rest.
     */
    public void allocateArrays(int mode) {
        this.displayMode = mode;
    }

    @Override
    protected int getSectionCount() {
        return items.size();
    }

    @Override
    protected int getSectionItemCount(int groupPosition) {
        // The item count of a section is the size of that group's rooms list.
        return (items.get(groupPosition).getRooms().size());
    }

    @Override
    protected boolean hasFooter(int sectionIndex) {
        // Returns false for every section.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int headerType) {
        return createGroupHolder(parent, headerType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        bindGroupHolder((BaseViewHolder) holder, sectionIndex);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int footerType) {
        return createFooterHolder(parent, footerType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int sectionIndex) {
        bindFooterHolder((BaseViewHolder) holder, sectionIndex);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int itemType) {
        return createRoomHolder(parent, itemType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindRoomHolder((BaseViewHolder) holder, section, position);
    }

    protected BaseViewHolder createGroupHolder(ViewGroup parent, int headerType) {
        // Header rows use the group layout and its binding.
        ItemVacantGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_vacant_grop, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterHolder(ViewGroup parent, int headerType) {
        ItemMainFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createRoomHolder(ViewGroup parent, int headerType) {
        ItemVisitRoomBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_room, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    protected void bindGroupHolder(BaseViewHolder holder, int sectionIndex) {
        ItemVacantGroupBinding binding = (ItemVacantGroupBinding) holder.getBinding();
        UnVisitBean entity = items.get(sectionIndex);
        // Header text is the building name, a dash, the unit number and the unit suffix. A null
        // group leaves the header text unchanged.
        if (null != entity)
            binding.tvBuildUnit.setText(entity.getBuildName() + "-" + entity.getUnitSNum() + "单元");
    }

    /**
     * Footers carry no data, so binding them does nothing.
     */
    protected void bindFooterHolder(BaseViewHolder holder, int sectionIndex) {
    }

    protected void bindRoomHolder(BaseViewHolder holder, int sectionIndex, int itemIndex) {
        ItemVisitRoomBinding binding = (ItemVisitRoomBinding) holder.getBinding();
        // Looks up the room first by section, then by its position in that section's rooms list.
        final UnVisitBean.RoomsBean entity = items.get(sectionIndex).getRooms().get(itemIndex);
        if (null != entity) {
            //房间名
            binding.tvRoom.setText(AppUtils.isBlank(entity.getRoomName()) ? entity.getRoomSign() : entity.getRoomName());
            //房间背景（mode为0时默认为灰色，否则为蓝色）
            binding.tvRoom.setBackgroundResource(displayMode == 0 ? R.drawable.gray_case : R.drawable.blue_case);
            //mode为0时根据本年是否已走访设置背景
            if (displayMode == 0) {
                // In mode 0 this overrides the color set just above: a flag of 0 gives gray and
                // any other value gives blue.
                binding.tvRoom.setBackgroundResource(entity.getThisYearHasVisited() == 0 ? R.drawable.gray_case : R.drawable.blue_case);
            }
            //房间点击回调
            binding.tvRoom.setOnClickListener(new View.OnClickListener() {
                // entity is final, so each click reports the room bound to this row.
                @Override
                public void onClick(View v) {
                    listener.onItemClick(entity);
                }
            });
        }
    }
}
