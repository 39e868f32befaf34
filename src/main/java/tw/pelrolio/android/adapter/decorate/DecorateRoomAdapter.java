/*
 * Shows decoration rooms in a RecyclerView, one row per DecorateRoomBean. Each row has customer,
 * point, phone, apply time, pass and rectification counts, date range, badges and scan state, and
 * each tappable area is forwarded to an OnRoomActionListener. setRooms replaces the backing list
 * and addRooms appends to it; createHolder stores a binding on each BaseViewHolder, which bindItem
 * casts back to RoomDetailBinding. The mode field decides whether the action bar is shown and
 * whether row taps are reported. A version-type string resource switches the row between notice
 * views and incident views.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.databinding.RoomDetailBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 装修房间列表
 */
public class DecorateRoomAdapter extends RecyclerView.Adapter {
    private OnRoomActionListener listener;
    private List<DecorateRoomBean> rooms;
    private LayoutInflater inflater;

    /**
     * 模式：0 时显示操作区并响应条目点击
     */
    private int mode = 0;

    public DecorateRoomAdapter(Context context, OnRoomActionListener listener) {
        this.listener = listener;
        this.rooms = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setRooms(List<DecorateRoomBean> rooms) {
        // Null becomes an empty list; otherwise the given list object itself is kept, so addRooms
        // appends into it.
        this.rooms = rooms == null ? new ArrayList<>() : rooms;
        notifyDataSetChanged();
    }

    public void addRooms(List<DecorateRoomBean> rooms) {
        // A null page is treated as empty, and the adapter still refreshes.
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    /**
     * 设置模式
     */
    public void setMode(int mode) {
        // No refresh is triggered here, so rows already bound keep their action bar until they are
        // rebound. Row taps, by contrast, read mode at click time and react at once.
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is typed as ViewDataBinding, so this layout must generate RoomDetailBinding
        // for the cast in bindItem to succeed.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_room_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final RoomDetailBinding binding = (RoomDetailBinding) holder.getBinding();

        final DecorateRoomBean room = rooms.get(position);
        if (room != null) {
            // The version-type string resource is read on every bind. A matching prefix shows the
            // notice views and label and hides the incident entry, and any other value does the
            // reverse.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                binding.noticeViewFirst.setVisibility(View.VISIBLE);
                binding.noticeViewSecond.setVisibility(View.VISIBLE);
                binding.incidentViewFirst.setVisibility(View.GONE);
                binding.incidentViewSecond.setVisibility(View.GONE);
                binding.tvNotifyLabel.setText("整改通知");
                binding.layoutIncident.setVisibility(View.GONE);
            } else {
                binding.noticeViewFirst.setVisibility(View.GONE);
                binding.noticeViewSecond.setVisibility(View.GONE);
                binding.incidentViewFirst.setVisibility(View.VISIBLE);
                binding.incidentViewSecond.setVisibility(View.VISIBLE);
                binding.tvNotifyLabel.setText("报事");
                binding.layoutIncident.setVisibility(View.VISIBLE);
            }

            // Any mode other than 0 hides the action bar and its divider.
            if (mode == 0) {
                binding.actionBar.setVisibility(View.VISIBLE);
                binding.actionDivider.setVisibility(View.VISIBLE);
            } else {
                binding.actionBar.setVisibility(View.GONE);
                binding.actionDivider.setVisibility(View.GONE);
            }

            // Text fields show 无 when blank or null. The date range and the counts below are
            // written without that fallback.
            binding.tvCustName.setText(AppUtils.isBlank(room.getCustName()) ? "无" : room.getCustName());
            binding.tvPointName.setText(AppUtils.isBlank(room.getPointName()) ? "无" : room.getPointName());

            binding.tvPhone.setText(AppUtils.isBlank(room.getCustMobilePhone()) ? "无" : room.getCustMobilePhone());
            binding.tvApplyTime.setText(AppUtils.isBlank(room.getRenovationApplyTime()) ? "无" : room.getRenovationApplyTime());
            // Counts go through String.valueOf, because a bare int passed to setText would be read
            // as a string resource id.
            binding.tvPassCount.setText(String.valueOf(room.getPassCount()));
            binding.tvDecorateDate.setText(room.getStartDate() + "-" + room.getEndDate());
            binding.tvRectNum.setText(String.valueOf(room.getRectNum()));
            binding.badgeFile.setBadgeCount(room.getFileCount());
            binding.badgeIncident.setBadgeCount(room.getIncidentCount());

            // Both branches set both the icon and the label, so a recycled row never keeps the
            // scan state of a different room.
            if (room.isScanUn()) {
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.tvScanState.setText("已扫码");
            } else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.tvScanState.setText("扫码");
            }

            // Each listener captures the final room for this bind, so a recycled row reports the
            // room it currently shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the row tap depends on mode; the other areas below forward their taps
                    // in every mode.
                    if (mode == 0) {
                        listener.onItemClick(room);
                    }
                }
            });

            binding.layoutApplyDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onApplyDateDetailClick(room);
                }
            });

            binding.layoutPassCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPassesNumDetailClick(room);
                }
            });

            binding.layoutNotifyNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNotifyNumDetailClick(room);
                }
            });

            binding.layoutScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onScanClick(room);
                }
            });

            binding.layoutCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCameraClick(room);
                }
            });

            binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIncidentClick(room);
                }
            });

            binding.layoutComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCompleteClick(room);
                }
            });

            binding.tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone number is read back from the text view, so when the customer has
                    // no mobile number the callback receives the 无 placeholder.
                    listener.callPhone(binding.tvPhone.getText().toString());
                }
            });
        }
    }

    /**
     * Every callback receives the bound room except callPhone, which receives the displayed phone
     * text. The adapter calls them all without a null check.
     */
    public interface OnRoomActionListener {
        /**
         * 房间点击事件
         *
         * @param room 点击的房间
         */
        void onItemClick(DecorateRoomBean room);

        /**
         * 申请日期详情点击
         *
         * @param room 房间信息
         */
        void onApplyDateDetailClick(DecorateRoomBean room);

        /**
         * 通行人数详情点击
         *
         * @param room 房间信息
         */
        void onPassesNumDetailClick(DecorateRoomBean room);

        /**
         * 整改通知人数详情点击
         *
         * @param room 房间信息
         */
        void onNotifyNumDetailClick(DecorateRoomBean room);

        /**
         * 扫码事件
         */
        void onScanClick(DecorateRoomBean room);

        /**
         * 拍摄事件
         */
        void onCameraClick(DecorateRoomBean room);

        /**
         * 报事事件
         */
        void onIncidentClick(DecorateRoomBean room);

        /**
         * 完成事件
         */
        void onCompleteClick(DecorateRoomBean room);

        /**
         * 打电话事件
         */
        void callPhone(String phone);
    }
}
