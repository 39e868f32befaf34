/*
 * Binds incident search results (JhReportSearchBean) into data-bound list rows and reports taps by
 * incident id. setItems replaces the backing list and appendItems adds to it, and both then call
 * notifyDataSetChanged. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder. Each row is inflated through DataBindingUtil, and the binding is stored on the
 * shared BaseViewHolder so the bind step can fetch it back. A blank text field shows the fallback
 * "无", and the place value decides whether the room rows or the area row is visible.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.databinding.ItemMySearchReportBinding;
import tw.pelrolio.android.util.AppUtils;

public class MySearchReportAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Holds the list object passed to setItems itself, without copying it. It stays null until
     * setItems or appendItems is first called, and getItemCount answers 0 while
     * AppUtils.isListEmpty reports it empty.
     */
    private List<JhReportSearchBean> jhReportItems;
    private OnMySearchClickListener listener;

    public MySearchReportAdapter(Context context, OnMySearchClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null argument becomes an empty list, so the next getItemCount returns 0 and every previous
     * row is dropped.
     */
    public void setItems(List<JhReportSearchBean> jhReportItems) {
        if (jhReportItems == null)
            jhReportItems = new ArrayList<>();
        this.jhReportItems = jhReportItems;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list currently held, which after setItems is the caller's own list object. A
     * null argument adds nothing, but notifyDataSetChanged still rebinds every row.
     */
    public void appendItems(List<JhReportSearchBean> jhReportItems) {
        if (jhReportItems == null)
            jhReportItems = new ArrayList<>();
        if (this.jhReportItems == null)
            this.jhReportItems = new ArrayList<>();
        this.jhReportItems.addAll(jhReportItems);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflated binding is attached to the holder here so onBindViewHolder can cast it back
        // without looking up views again.
        ItemMySearchReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_my_search_report, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates every holder of this adapter, and
        // always with an ItemMySearchReportBinding.
        final ItemMySearchReportBinding binding = (ItemMySearchReportBinding) holder.getBinding();
        final JhReportSearchBean jhReportSearch = jhReportItems.get(i);
        if (jhReportSearch != null) {
            binding.tvProjectName.setText(AppUtils.isBlank(jhReportSearch.getCommName()) ? "无" : jhReportSearch.getCommName());
            binding.tvIncidentNum.setText(AppUtils.isBlank(jhReportSearch.getIncidentNum()) ? "无" : jhReportSearch.getIncidentNum());
            // Only a value of exactly 1 shows "是"; 0 or any other number shows "否".
            binding.tvIsComplain.setText(jhReportSearch.getIsTousu() == 1 ? "是" : "否");
            binding.tvIncidentSource.setText(AppUtils.isBlank(jhReportSearch.getIncidentSource()) ? "无" : jhReportSearch.getIncidentSource());
            binding.tvIncidentPlace.setText(AppUtils.isBlank(jhReportSearch.getIncidentPlace()) ? "无" : jhReportSearch.getIncidentPlace());
            binding.tvIncidentContent.setText(AppUtils.isBlank(jhReportSearch.getIncidentContent()) ? "无" : jhReportSearch.getIncidentContent());
            // Both branches set the visibility of all three rows because holders are recycled.
            // Without that, a row last bound to an indoor incident would keep the room rows
            // visible for a non-indoor one. The comparison is exact, so a null place or any other
            // text falls to the area branch.
            if ("户内".equals(jhReportSearch.getIncidentPlace())) {
                binding.llRoom.setVisibility(View.VISIBLE);
                binding.llRoomName.setVisibility(View.VISIBLE);
                binding.llArea.setVisibility(View.GONE);
                binding.tvRoomSign.setText(AppUtils.isBlank(jhReportSearch.getRoomSign()) ? "无" : jhReportSearch.getRoomSign());
                binding.tvRoomName.setText(AppUtils.isBlank(jhReportSearch.getRoomName()) ? "无" : jhReportSearch.getRoomName());
            } else {
                binding.llRoom.setVisibility(View.GONE);
                binding.llRoomName.setVisibility(View.GONE);
                binding.llArea.setVisibility(View.VISIBLE);
                binding.tvAreaName.setText(AppUtils.isBlank(jhReportSearch.getRegionalPlace()) ? "无" : jhReportSearch.getRegionalPlace());
            }
            binding.tvIncidentPhone.setText(AppUtils.isBlank(jhReportSearch.getPhone()) ? "无" : jhReportSearch.getPhone());
            binding.tvIncidentType.setText(AppUtils.isBlank(jhReportSearch.getBigTypeName()) ? "无" : jhReportSearch.getBigTypeName());
            binding.tvIncidentTime.setText(AppUtils.isBlank(jhReportSearch.getReserveDate()) ? "无" : jhReportSearch.getReserveDate());
            binding.tvDealMan.setText(AppUtils.isBlank(jhReportSearch.getDealMan()) ? "无" : jhReportSearch.getDealMan());
            // Worked cases: state "已关闭" with blank close reasons gives "已关闭（正常关闭）", and the same
            // state with any reason text gives "已关闭(非正常关闭)". A blank state gives "无", and any
            // other state is shown unchanged.
            String state = !AppUtils.isBlank(jhReportSearch.getIncidentDealStateName()) && jhReportSearch.getIncidentDealStateName().equals("已关闭") ?
                    jhReportSearch.getIncidentDealStateName() +
                            (AppUtils.isBlank(jhReportSearch.getNoNormalCloseReasons()) ? "（正常关闭）" : "(非正常关闭)") :
                    AppUtils.isBlank(jhReportSearch.getIncidentDealStateName()) ? "无" : jhReportSearch.getIncidentDealStateName();
            binding.tvIncidentState.setText(state);
            // The listener is replaced on every bind so the captured bean matches the row's
            // current position. The numeric id goes out as a string through String.valueOf.
            binding.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMySearchClick(String.valueOf(jhReportSearch.getIncidentID()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(jhReportItems) ? 0 : jhReportItems.size();
    }

    public interface OnMySearchClickListener {
        void onMySearchClick(String incidentId);
    }
}
