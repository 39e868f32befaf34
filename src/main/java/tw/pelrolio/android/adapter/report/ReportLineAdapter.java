/*
 * Lists report line entries in a RecyclerView, using one data-bound item_report_line layout for
 * two sources: indoor beans and public beans. The indoorMode flag decides which list getItemCount
 * measures and which branch bindViewHolder takes. The public branch shows the regional-place and
 * equipment sections, which the indoor branch hides. Both lists are held at once. In every row, a
 * tap on the item goes to an open callback and a tap on the delete button goes to a delete
 * callback, each receiving the bound bean.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ReportLineItemBinding;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.util.AppUtils;

public class ReportLineAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ReportLineListener listener;
    private List<LineIndoorBean> indoorList;
    private List<LinePublicBean> publicList;
    /**
     * Defaults to false, so the public list is shown until setIndoorMode(true) is called.
     */
    private boolean indoorMode;

    public ReportLineAdapter(Context context, ReportLineListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        indoorList = new ArrayList<>();
        publicList = new ArrayList<>();
    }

    /**
     * Only changes the flag and does not notify the RecyclerView, so the rows already drawn stay
     * until a list setter or another notification redraws them.
     */
    public void setIndoorMode(boolean indoor) {
        indoorMode = indoor;
    }

    public void setIndoorList(List<LineIndoorBean> indoorList) {
        // When AppUtils.isListEmpty is true a new empty list is stored; otherwise the caller's
        // list is kept by reference.
        this.indoorList = AppUtils.isListEmpty(indoorList) ? new ArrayList<LineIndoorBean>() : indoorList;
        notifyDataSetChanged();
    }

    public void setPublicList(List<LinePublicBean> publicList) {
        this.publicList = AppUtils.isListEmpty(publicList) ? new ArrayList<LinePublicBean>() : publicList;
        // Notifies even in indoor mode, in which case the indoor rows are simply redrawn
        // unchanged.
        notifyDataSetChanged();
    }

    /**
     * Callbacks are split by both source and action, so the host gets a typed bean without
     * checking the mode itself.
     */
    public interface ReportLineListener {
        void onIndoorClick(LineIndoorBean indoorBean);

        void onPublicClick(LinePublicBean publicBean);

        void deleteIndoor(LineIndoorBean indoorBean);

        void deletePublic(LinePublicBean publicBean);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ReportLineItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_report_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ReportLineItemBinding binding = (ReportLineItemBinding) holder.getBinding();
        // Both branches set the visibility of the two public-only sections on every bind, because
        // a recycled holder may have last shown a row from the other mode.
        if (indoorMode) {
            binding.layoutRegionalPlace.setVisibility(View.GONE);
            binding.layoutEquipment.setVisibility(View.GONE);

            final LineIndoorBean indoorBean = indoorList.get(position);
            if (indoorBean != null) {
                // A blank title falls back to a fixed label. A reportType of 1 selects one label,
                // and any other value, such as 0 or 2, selects the other.
                binding.tvTitle.setText(AppUtils.isBlank(indoorBean.getTitle()) ? "报事管理" : indoorBean.getTitle());
                binding.tvReportType.setText(1 == indoorBean.getReportType() ? "书面报事" : "口派报事");
                binding.tvRoomName.setText(indoorBean.getRoomName());
                binding.tvContent.setText(indoorBean.getContent());
                binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onIndoorClick(indoorBean);
                    }
                });
                binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.deleteIndoor(indoorBean);
                    }
                });
            }
        } else {
            binding.layoutRegionalPlace.setVisibility(View.VISIBLE);
            binding.layoutEquipment.setVisibility(View.VISIBLE);

            // position indexes the list that getItemCount measured, so the mode must not change
            // between counting and binding unless the adapter is refreshed.
            final LinePublicBean publicBean = publicList.get(position);
            if (publicBean != null) {
                binding.tvTitle.setText(AppUtils.isBlank(publicBean.getTitle()) ? "报事管理" : publicBean.getTitle());
                binding.tvReportType.setText(1 == publicBean.getReportType() ? "书面报事" : "口派报事");
                binding.tvRegionalPlace.setText(publicBean.getRegionalPlace());
                binding.tvEquipmentName.setText(publicBean.getEquipmentName());
                binding.tvRoomName.setText(publicBean.getRoomName());
                binding.tvContent.setText(publicBean.getContent());
                binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPublicClick(publicBean);
                    }
                });
                binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.deletePublic(publicBean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Only the active list sets the count. For example, with 4 indoor and 2 public beans, 2
        // rows are shown until indoor mode is switched on.
        return indoorMode ? indoorList.size() : publicList.size();
    }
}
