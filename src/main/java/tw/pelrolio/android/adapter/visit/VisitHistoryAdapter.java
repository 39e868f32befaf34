/*
 * Shows a customer's visit history as a RecyclerView list through data binding, one row per
 * VisitHistoryBean with ten text fields such as customer, room, visit way, completion time and
 * visitor. setVisits replaces the list and refreshes, with null becoming an empty list. Holders
 * carry their binding, which bindHolder casts back to fill the fields.
 */
package tw.pelrolio.android.adapter.visit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.databinding.VisitHistoryItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户访问历史适配器
 */

public class VisitHistoryAdapter extends RecyclerView.Adapter  {
    private LayoutInflater inflater;
    /**
     * Never null: the constructor starts it empty and setVisits swaps null for an empty list.
     */
    private List<VisitHistoryBean> visits;
    private Context context;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VisitHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        visits = new ArrayList<>();
    }

    public void setVisits(List<VisitHistoryBean> visits) {
        this.visits = visits == null ? new ArrayList<VisitHistoryBean>() : visits;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is kept in the holder so bindHolder can cast it back; the cast depends on
        // holders coming from this layout.
        VisitHistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        VisitHistoryItemBinding binding = (VisitHistoryItemBinding) holder.getBinding();
        VisitHistoryBean bean = visits.get(position);
        // A null entry skips all setText calls for that row.
        if (bean != null) {
            // Every field gets a setText call, with blank values written as an empty string, so a
            // recycled row never keeps that field's text from its previous record.
            binding.custNameText.setText(AppUtils.isBlank(bean.getCustName()) ? "" : bean.getCustName());
            binding.roomSignText.setText(AppUtils.isBlank(bean.getRoomSign()) ? "" : bean.getRoomSign());
            binding.roomNameText.setText(AppUtils.isBlank(bean.getRoomName()) ? "" : bean.getRoomName());
            binding.visitWayText.setText(AppUtils.isBlank(bean.getVisitWay()) ? "" : bean.getVisitWay());
            binding.completeTimeText.setText(AppUtils.isBlank(bean.getCompleteTime()) ? "" : bean.getCompleteTime());
            binding.interviewedObjectText.setText(AppUtils.isBlank(bean.getInterviewedObject()) ? "" : bean.getInterviewedObject());
            binding.appointmentUserNameText.setText(AppUtils.isBlank(bean.getAppointmentUserName()) ? "" : bean.getAppointmentUserName());
            binding.visitCategoryText.setText(AppUtils.isBlank(bean.getVisitCategory()) ? "" : bean.getVisitCategory());
            binding.questionnaireCategoryText.setText(AppUtils.isBlank(bean.getQuestionnaireCategory()) ? "" : bean.getQuestionnaireCategory());
            binding.visitUserNameText.setText(AppUtils.isBlank(bean.getVisitUserName()) ? "" : bean.getVisitUserName());
        }
    }

    @Override
    public int getItemCount() {
        // Matches the list size, which is 0 before setVisits is called.
        return visits.size();
    }
}
