/*
 * Fills a RecyclerView with one row per EquipmentBean, showing its name, its inspection or
 * maintenance result, whether it has incidents, and an action label. Rows come from setEquipments,
 * while incident lookups and the scan requirement come from an EquipmentTaskBeanModel the adapter
 * creates for itself. setReadOnly and setMaintenanceState only change fields read during binding,
 * so they affect rows bound afterwards. Taps on a row or on its action label go to the
 * EquipmentClickListener, and the label the row shows decides whether a scan or a detail callback
 * is made.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备保养列表adapter
 */

public class EquipmentMaintenanceAdapter extends RecyclerView.Adapter<EquipmentMaintenanceAdapter.MaintenanceViewHolder> {

    /**
     * Row tap callbacks; onDetailClick receives the readOnly value current at tap time, and
     * onScanClick is used only when the action label reads "扫码".
     */
    public interface EquipmentClickListener {
        void onDetailClick(EquipmentBean equipment, boolean readOnly);

        void onScanClick(EquipmentBean equipment);
    }


    /**
     * May be null; both click handlers check it before calling.
     */
    private EquipmentClickListener listener;
    private Context context;
    private List<EquipmentBean> equipments;
    /**
     * Owned by this adapter and queried on every bind, both for incidents and for whether an item
     * has to be scanned.
     */
    private EquipmentTaskBeanModel model;
    /**
     * Read while binding to pick the label and again inside the click handlers, so a change after
     * binding alters what a tap passes but not the label until the row is rebound.
     */
    private boolean readOnly;
    /**
     * Only the value "2" turns the placeholder result into "未维保"; null, blank or any other value
     * gives "未巡检".
     */
    private String maintenanceState;

    public EquipmentMaintenanceAdapter(Context context, EquipmentClickListener listener) {
        this.context = context;
        this.equipments = new ArrayList<>();
        this.listener = listener;
        this.model = new EquipmentTaskBeanModel();
        readOnly = false;
    }

    /**
     * A null list is replaced by an empty one so getItemCount and get(position) never see null; a
     * non-null list is stored as given.
     */
    public void setEquipments(List<EquipmentBean> equipments) {
        this.equipments = equipments == null ? new ArrayList<EquipmentBean>() : equipments;
        notifyDataSetChanged();
    }

    /**
     * 只读
     */
    public void setReadOnly(boolean readOnly) {
        // Triggers no refresh; labels change only when rows are next bound.
        this.readOnly = readOnly;
    }

    public void setMaintenanceState(String maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    @Override
    public MaintenanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    public MaintenanceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new MaintenanceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipment_maintenance_equipment, parent, false));
    }


    @Override
    public void onBindViewHolder(MaintenanceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final MaintenanceViewHolder holder, int position) {
        final EquipmentBean bean = equipments.get(position);
        // A null bean leaves the holder exactly as it was.
        if (bean != null) {
            holder.nameView.setText(AppUtils.isBlank(bean.getEquipmentName()) ? "无" : bean.getEquipmentName());
            // A blank result shows a placeholder chosen by maintenanceState: state "2" gives
            // "未维保", while state "1" or a blank state gives "未巡检".
            holder.resultView.setText(AppUtils.isBlank(bean.getResult())
                    ? (AppUtils.isBlank(maintenanceState) ? "未巡检" : (maintenanceState.equals("2") ? "未维保" : "未巡检"))
                    : bean.getResult());
            // Only these two exact result strings set a color; any other result keeps whatever
            // color the recycled view already had.
            if ("不正常".equals(bean.getResult())) {
                holder.resultView.setTextColor(ContextCompat.getColor(context, R.color.text_fail));
            } else if ("正常".equals(bean.getResult())) {
                holder.resultView.setTextColor(ContextCompat.getColor(context, R.color.text_success));
            }

            // Logging only; the list of all incidents does not change what the row shows.
            List<EquipmentIncidentBean> allIncident = model.getAllIncidents();
            if (AppUtils.isListEmpty(allIncident)) {
                Log.e("incident", "all null");
            } else {
                Log.e("incident", "all.size:" + allIncident.size());
            }

            // Incidents are looked up by task id and equipment id; any match shows "是", and an
            // empty result shows "否".
            List<EquipmentIncidentBean> incidentBeans = model.getIncidents(bean.getTaskId(), bean.getTeId());
            holder.repairView.setText(AppUtils.isListEmpty(incidentBeans) ? "否" : "是");

            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDetailClick(bean, readOnly);
                    }
                }
            });
            // Label precedence: read-only always shows "查看"; otherwise an item with no scan time
            // shows "扫码" if the model says its task type and task need scanning, and every other
            // case shows "登记".
            if (readOnly) {
                holder.resultIcon.setText("查看");
            } else {
                if (AppUtils.isBlank(bean.getScanTime())) {
                    boolean scan = model.isEquipmentShouldScan(bean.getTaskType(), bean.getTaskId());
                    if (scan) {
                        holder.resultIcon.setText("扫码");
                    } else {
                        holder.resultIcon.setText("登记");
                    }
                } else {
                    holder.resultIcon.setText("登记");
                }
            }
            holder.resultIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The action is taken from the label set above, so these strings must
                        // match the ones assigned during binding; an unknown label does nothing.
                        switch (holder.resultIcon.getText().toString()) {
                            case "扫码":
                                listener.onScanClick(bean);
                                break;
                            case "登记":
                            case "查看":
                                listener.onDetailClick(bean, readOnly);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(equipments) ? 0 : equipments.size();
    }

    public static class MaintenanceViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout content;
        public final TextView nameView;
        public final TextView resultView;
        public final TextView repairView;
        public final TextView resultIcon;

        /**
         * Views are looked up once when the holder is created, so binding only has to set values
         * on them.
         */
        public MaintenanceViewHolder(View view) {
            super(view);
            content = (LinearLayout) view.findViewById(R.id.main_content);
            nameView = (TextView) view.findViewById(R.id.tv_equipment_name);
            resultView = (TextView) view.findViewById(R.id.tv_maintenance_result);
            repairView = (TextView) view.findViewById(R.id.tv_isrepair);
            resultIcon = (TextView) view.findViewById(R.id.im_result);
        }
    }
}
