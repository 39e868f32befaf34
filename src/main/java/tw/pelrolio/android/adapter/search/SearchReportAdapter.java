/*
 * Binds incident search results (JhReportSearchBean) into rows built from item_search_report
 * through data binding. It sends the tapped incident's id to the listener given at construction.
 * setItems replaces the list and appendItems extends it, each followed by a full refresh. One text
 * view, tvRoomSign, shows either the room sign or the regional place, and tvPlaceLabel is switched
 * to match; llRoom is hidden for indoor incidents and shown otherwise. A blank text field falls
 * back to "无".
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
import tw.pelrolio.android.databinding.IncidentDetailBinding2;
import tw.pelrolio.android.util.AppUtils;

public class SearchReportAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Null until setItems or appendItems runs, and getItemCount reads it through
     * AppUtils.isListEmpty. setItems stores the caller's list without copying it.
     */
    private List<JhReportSearchBean> items;
    private OnSearchReportClickListener listener;

    public SearchReportAdapter(Context context, OnSearchReportClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<JhReportSearchBean> items) {
        if (items == null)
            items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds into the held list, which is the caller's own list after setItems. For example, 10
     * items followed by a 10-item page make getItemCount 20.
     */
    public void appendItems(List<JhReportSearchBean> items) {
        if (items == null)
            items = new ArrayList<>();
        if (this.items == null)
            this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The generated binding class for item_search_report is IncidentDetailBinding2. It is kept
        // on the holder so onBindViewHolder can cast it back.
        IncidentDetailBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_search_report, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        final IncidentDetailBinding2 binding = (IncidentDetailBinding2) holder.getBinding();
        final JhReportSearchBean jhReportSearch = items.get(i);
        if (jhReportSearch != null) {

            binding.tvProjectName.setText(AppUtils.isBlank(jhReportSearch.getCommName()) ? "无" : jhReportSearch.getCommName());
            binding.tvIncidentNum.setText(AppUtils.isBlank(jhReportSearch.getIncidentNum()) ? "无" : jhReportSearch.getIncidentNum());
            // Only 1 shows "是"; any other value shows "否".
            binding.tvIsComplain.setText(jhReportSearch.getIsTousu() == 1 ? "是" : "否");
            binding.tvIncidentSource.setText(AppUtils.isBlank(jhReportSearch.getIncidentSource()) ? "无" : jhReportSearch.getIncidentSource());
            binding.tvIncidentPlace.setText(AppUtils.isBlank(jhReportSearch.getIncidentPlace()) ? "无" : jhReportSearch.getIncidentPlace());
            binding.tvIncidentContent.setText(AppUtils.isBlank(jhReportSearch.getIncidentContent()) ? "无" : jhReportSearch.getIncidentContent());
            // Both branches set llRoom's visibility and the label because holders are recycled.
            // Indoor: llRoom is hidden, tvRoomSign shows the room sign and tvRoomName the room
            // name. Otherwise: llRoom is shown, tvRoomSign shows the regional place, and
            // tvRoomName is not set in that branch.
            if ("户内".equals(jhReportSearch.getIncidentPlace())) {
                binding.llRoom.setVisibility(View.GONE);
                binding.tvPlaceLabel.setText("房屋编号:");
                binding.tvRoomSign.setText(AppUtils.isBlank(jhReportSearch.getRoomSign()) ? "无" : jhReportSearch.getRoomSign());
                binding.tvRoomName.setText(AppUtils.isBlank(jhReportSearch.getRoomName()) ? "无" : jhReportSearch.getRoomName());
            } else {
                binding.llRoom.setVisibility(View.VISIBLE);
                binding.tvPlaceLabel.setText("公共区域:");
                binding.tvRoomSign.setText(AppUtils.isBlank(jhReportSearch.getRegionalPlace()) ? "无" : jhReportSearch.getRegionalPlace());
            }
            binding.tvIncidentPhone.setText(AppUtils.isBlank(jhReportSearch.getPhone()) ? "无" : jhReportSearch.getPhone());
            binding.tvIncidentType.setText(AppUtils.isBlank(jhReportSearch.getBigTypeName()) ? "无" : jhReportSearch.getBigTypeName());
            binding.tvIncidentTime.setText(AppUtils.isBlank(jhReportSearch.getReserveDate()) ? "无" : jhReportSearch.getReserveDate());
            binding.tvDealMan.setText(AppUtils.isBlank(jhReportSearch.getDealMan()) ? "无" : jhReportSearch.getDealMan());
            // For example, state "已关闭" with blank close reasons gives "已关闭（正常关闭）", and with
            // reasons present it gives "已关闭(非正常关闭)". A blank state gives "无", and any other state
            // is shown unchanged.
            String state = !AppUtils.isBlank(jhReportSearch.getIncidentDealStateName()) && jhReportSearch.getIncidentDealStateName().equals("已关闭") ?
                    jhReportSearch.getIncidentDealStateName() +
                            (AppUtils.isBlank(jhReportSearch.getNoNormalCloseReasons()) ? "（正常关闭）" : "(非正常关闭)") :
                    AppUtils.isBlank(jhReportSearch.getIncidentDealStateName()) ? "无" : jhReportSearch.getIncidentDealStateName();
            binding.tvIncidentState.setText(state);
            // The listener is set again on every bind so the captured bean follows the recycled
            // row, and the numeric id is passed as a string.
            binding.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(String.valueOf(jhReportSearch.getIncidentID()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public interface OnSearchReportClickListener {
        void onClick(String incidentId);
    }
}
