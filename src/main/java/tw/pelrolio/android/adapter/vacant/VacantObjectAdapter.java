/*
 * Groups a flat list of VacantObjectBean items into one expandable group per object name and shows
 * them as a checklist with result icons, scores and risk levels for each item. setData builds the
 * groups through groupByObject, and getGroupView and getRealChildView then read the shared
 * vacantObjects list by position. A check click on a group or a child updates both levels, so a
 * group stays checked only while all its children are, and then reports every bean through
 * VacantListener.onClick. Picking a risk level first records the tapped positions in selectedGroup
 * and selectedChild and opens the dialog in showRiskDialog; onRiskLevelClick later writes the
 * chosen level back to that bean.
 */
package tw.pelrolio.android.adapter.vacant;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.inspection2.RiskLevelAdapter;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.Vacant.VacantObject;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.util.AppUtils;

public class VacantObjectAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {

    /**
     * Current groups, one per distinct object name in first-seen order. setData replaces the whole
     * list, and every getter and view method indexes it by group position.
     */
    public List<VacantObject> vacantObjects = new ArrayList<>();

    /**
     * Callbacks to the hosting screen: onClick gets all beans after any check change, onRiskChoose
     * and onFresh follow a risk selection, and onGuideActivity carries the standard ID of the
     * tapped guide button.
     */
    public interface VacantListener {
        void onClick(List<VacantObjectBean> vacantObjectList);

        void onRiskChoose(VacantObjectBean item);

        void onFresh(List<VacantObjectBean> vacantObjectList);

        void onGuideActivity(String standardId);
    }

    /**
     * Starts false, and while it is false a tap on a child's check row only shows a toast asking
     * for the QR code to be scanned. Only the child check row reads this flag.
     */
    private boolean scanned;//扫描二维码用来判定是否扫描
    private Context context;
    private LayoutInflater inflater;

    /**
     * When true, every child shows its edit row, and children with a failing result also show the
     * risk-level row.
     */
    private boolean editable;
    private Dialog riskDialog;    // 选择风险等级对话框
    private BaseInfoBeanModel baseInfoModel;
    /**
     * Positions of the child whose risk row was tapped last. onRiskLevelClick writes to the bean
     * at these positions, so they must be set before the dialog opens.
     */
    private int selectedGroup;
    private int selectedChild;
    private final VacantListener listener;

    public VacantObjectAdapter(Context context, VacantListener listener) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        baseInfoModel = new BaseInfoBeanModel();
        scanned = false;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * A null list is treated as empty. Regrouping resets every bean's checked flag to false, so
     * any earlier selection is lost.
     */
    public void setData(List<VacantObjectBean> vacantObjects) {
        if (vacantObjects == null) vacantObjects = new ArrayList<VacantObjectBean>();
        this.vacantObjects = groupByObject(vacantObjects);
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The count comes straight from the group's bean list, so null entries are counted too.
        return vacantObjects.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {
        return vacantObjects.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return getVacantObject(groupPosition);
    }

    public VacantObject getVacantObject(int groupPosition) {

        return vacantObjects.get(groupPosition);
    }

    public VacantObjectBean getBean(int groupPosition, int childPosition) {

        return vacantObjects.get(groupPosition).getList().get(childPosition);
    }
  @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getBean(groupPosition, childPosition);
    }

    /**
     * Only the child position is returned, so children in different groups share the same IDs.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        SelectableItemBinding selectableItemBinding;
        // Reuses the binding stored in the row's tag when the list hands back a recycled view, and
        // inflates only for new rows.
        if (convertView == null) {
            selectableItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = selectableItemBinding.getRoot();
            convertView.setTag(selectableItemBinding);
        } else {
            selectableItemBinding = (SelectableItemBinding) convertView.getTag();
        }

        // The arrow icon is set on every bind because a recycled row may still carry the other
        // icon.
        if (isExpanded) {
            selectableItemBinding.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            selectableItemBinding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }

        final VacantObject vacantObject = vacantObjects.get(groupPosition);
        if (vacantObject != null) {
            selectableItemBinding.tvObjName.setText(vacantObject.getObjName());
            if (vacantObject.isChecked()) {
                selectableItemBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                selectableItemBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            // Toggling a group flips it and copies the new state to all its children. It then
            // reports every bean in every group and redraws so the child icons follow.
            selectableItemBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleObjectChecked(vacantObject);
                    listener.onClick(getAllBeans());
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

     @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        PlanObjectItemBinding planObjectItemBinding;
        if (convertView == null) {
            planObjectItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = planObjectItemBinding.getRoot();
            convertView.setTag(planObjectItemBinding);
        } else {
            planObjectItemBinding = (PlanObjectItemBinding) convertView.getTag();
        }

        final VacantObject vacantObject = vacantObjects.get(groupPosition);
        final VacantObjectBean vacantObjectBean = vacantObject.getList().get(childPosition);

        if (vacantObjectBean != null) {
            if (vacantObjectBean.isChecked()) {
                planObjectItemBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                planObjectItemBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // A blank risk level name gets the black background and the placeholder text set
            // below; a chosen level shows on blue.
            if (AppUtils.isBlank(vacantObjectBean.getRiskLevelName())) {
                planObjectItemBinding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                planObjectItemBinding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }

            planObjectItemBinding.tvScore.setText(vacantObjectBean.getOccupiedScore() + "分");
            planObjectItemBinding.tvCheckStandard.setText(vacantObjectBean.getCheckStandard());
            // A blank result is mapped to the empty string because a switch on a null String would
            // throw. The empty string then falls to the default branch, which hides both the
            // result icon and the risk row.
            String standard = vacantObjectBean.getTaskResult();
            if (AppUtils.isBlank(standard))
                standard = "";
            switch (standard) {
                // A passing result shows the qualified icon and never offers a risk level.
                case "合格":
                case "正常":
                case "1":
                    planObjectItemBinding.ivResult.setVisibility(View.VISIBLE);
                    planObjectItemBinding.ivResult.setImageResource(R.mipmap.qualified);
                    planObjectItemBinding.llRiskLevel.setVisibility(View.INVISIBLE);
                    break;
                // A failing result shows the unqualified icon, and its risk row can be tapped only
                // in edit mode.
                case "0":
                case "不合格":
                case "不正常":
                    planObjectItemBinding.ivResult.setVisibility(View.VISIBLE);
                    planObjectItemBinding.ivResult.setImageResource(R.mipmap.unqualified);
                    planObjectItemBinding.llRiskLevel.setVisibility (editable ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    planObjectItemBinding.ivResult.setVisibility(View.INVISIBLE);
                    planObjectItemBinding.llRiskLevel.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the last child of a group shows the bottom divider view. In a group of three,
            // positions 0 and 1 hide it and position 2 shows it.
            if (childPosition < vacantObject.getList().size() - 1) {
                planObjectItemBinding.viewBottom.setVisibility(View.GONE);
            } else {
                planObjectItemBinding.viewBottom.setVisibility(View.VISIBLE);
            }
            planObjectItemBinding.llEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            planObjectItemBinding.tvRiskLevel.setText(AppUtils.isBlank(vacantObjectBean.getRiskLevelName()) ? "风险等级" : vacantObjectBean.getRiskLevelName());
            // The tapped child's positions are stored before the dialog opens because the dialog's
            // selection callback carries only the risk level.
            planObjectItemBinding.llRiskLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedGroup = groupPosition;
                    selectedChild = childPosition;
                    showRiskDialog(context, vacantObjectBean);
                }
            });

            planObjectItemBinding.llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!scanned){
                        Toast.makeText(context,"请先扫描二维码",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Flips the child, then recomputes the group flag from all its children
                        // before reporting and redrawing.
                        vacantObjectBean.setChecked(!vacantObjectBean.isChecked());
                        updateObjectChecked(vacantObject);
                        listener.onClick(getAllBeans());
                        notifyDataSetChanged();
                    }

                }
            });

            planObjectItemBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                    listener.onGuideActivity(vacantObjectBean.getStandardId());
                }
            });
        }

        return convertView;
    }

    // 选择此对象下的所有考核标准
    private void toggleObjectChecked(VacantObject vacantObject) {
        // The group's new state is read back after the flip, so a checked group checks every
        // non-null child and an unchecked group clears them.
        vacantObject.setChecked(!vacantObject.isChecked());
        List<VacantObjectBean> vacantObjectList = vacantObject.getList();
        for (VacantObjectBean vacantObjectBean : vacantObjectList) {
            if (vacantObjectBean != null) {
                vacantObjectBean.setChecked(vacantObject.isChecked());
            }
        }

    }

    // 手动选择或取消巡查标准选择时更新巡查对象的状态
    private void updateObjectChecked(VacantObject vacantObject) {
        List<VacantObjectBean> vacantObjectBeans = vacantObject.getList();
        // The flag starts true, so a group with no non-null children ends up checked. The first
        // unchecked child sets it false and stops the scan; for children that are checked,
        // unchecked and checked, the result is false.
        boolean isAllChecked = true;
        for (VacantObjectBean vacantObjectBean : vacantObjectBeans) {
            if (vacantObjectBean != null) {
                if (true != vacantObjectBean.isChecked()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        vacantObject.setChecked(isAllChecked);
    }

    /**
     * Joins each group's list into a new list in group order. Null entries inside a group's list
     * are kept.
     */
    public List<VacantObjectBean> getAllBeans() {
        List<VacantObjectBean> total = new ArrayList<>();
        for (VacantObject vacantObject : vacantObjects) {
            if (vacantObject != null) {
                total.addAll(vacantObject.getList());
            }
        }

        return total;
    }

    // 全选或全不选
    public void setAllChecked(boolean allChecked) {
        // Sets every group and every non-null child to the same state, then reports the collected
        // beans and redraws.
        if (vacantObjects != null) {
            List<VacantObjectBean> vacantObjectBeans = new ArrayList<>();
            for (VacantObject vacantObject : vacantObjects) {
                if (vacantObject != null) {
                    vacantObject.setChecked(allChecked);
                    vacantObjectBeans.addAll(vacantObject.getList());
                }
            }

            for (VacantObjectBean vacantObjectBean : vacantObjectBeans) {
                if (vacantObjectBean != null) {
                    vacantObjectBean.setChecked(allChecked);
                }
            }

            if (listener != null) listener.onClick(vacantObjectBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false when there is no data. Otherwise it reads every group (getAllBeans) and skips
     * null children.
     */
    public boolean isAllChecked() {
        if (AppUtils.isListEmpty(vacantObjects)) {
            return false;
        }
        for (VacantObjectBean vacantObjectBean : getAllBeans()) {
            if (vacantObjectBean != null && !vacantObjectBean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRiskLevelClick(RiskLevel item) {
        // Closes the dialog that showRiskDialog opened, so riskDialog must have been created by an
        // earlier showRiskDialog call.
        riskDialog.dismiss();

        VacantObjectBean vacantObjectBean = vacantObjects.get(selectedGroup).getList().get(selectedChild);
        vacantObjectBean.setRiskLevel(item.getID());
        vacantObjectBean.setRiskLevelName(item.getLevel());
        vacantObjectBean.setCoefficient(item.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction scales it
        // by the level's coefficient: a score of 10 with a coefficient of 2 gives a risk deduction
        // of 20.
        vacantObjectBean.setUnqualifiedDeduction(vacantObjectBean.getOccupiedScore());
        vacantObjectBean.setRiskDeduction(vacantObjectBean.getOccupiedScore() * item.getCoefficient());
        listener.onRiskChoose(vacantObjectBean);
        // Writes the same bean back into its slot and redraws. onFresh then receives the updated
        // bean list of the selected group.
        vacantObjects.get(selectedGroup).getList().set(selectedChild, vacantObjectBean);
        notifyDataSetChanged();
        listener.onFresh(vacantObjects.get(selectedGroup).getList());
    }

    public void showRiskDialog(Context mContext, VacantObjectBean vacantObjectBean) {
        // Each call builds a new dialog and stores it in riskDialog, replacing the reference to
        // any earlier one.
        riskDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        DialogRankBinding dialogRankBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_rank, null, false);

        View riskView = dialogRankBinding.getRoot();
        riskDialog.setContentView(riskView);

        Window dialogWindow = riskDialog.getWindow();
        // Without a window the method returns before show, so no dialog appears.
        if (dialogWindow == null) return;
        // Anchors the sheet to the bottom edge at full width, with no padding or margin.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);

        // The offered levels come from baseInfoModel for this bean's maximum risk level name. This
        // adapter is the RiskLevelAdapter's listener, so a tap on a level lands in
        // onRiskLevelClick.
        List<RiskLevel> riskLevelList = baseInfoModel.getRiskLevelList(vacantObjectBean.getMaximumRiskLevelName());
        RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(mContext, this);
        riskLevelAdapter.setRiskLevels(riskLevelList);
        dialogRankBinding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(mContext));
        dialogRankBinding.rvRiskLevel.setHasFixedSize(true);
        dialogRankBinding.rvRiskLevel.setAdapter(riskLevelAdapter);
        dialogRankBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                riskDialog.dismiss();
            }
        });

        riskDialog.show();
    }


    //获取巡查对象
    private List<VacantObject> groupByObject(List<VacantObjectBean> list) {
        // Groups beans by object name in first-seen order and uses the set to skip names already
        // grouped. For beans named A, B, A, the result is group A holding the first and third
        // beans and group B holding the second. Task, point and object IDs come from the first
        // bean of each name, every child is reset to unchecked, and each new name rescans the
        // whole list.
        List<VacantObject> groupObjects = new ArrayList<>();
        Set<String> tempString = new HashSet<>();
        for (VacantObjectBean item : list) {
            if (tempString.add(item.getObjName())) {
                VacantObject groupByObject = new VacantObject();
                groupByObject.setTaskId(item.getTaskId());
                groupByObject.setPointId(item.getPointId());
                groupByObject.setObjId(item.getObjId());
                groupByObject.setObjName(item.getObjName());
                groupObjects.add(groupByObject);

                List<VacantObjectBean> allChildrenList = new ArrayList<>();
                for (VacantObjectBean bean : list) {
                    if (item.getObjName().equals(bean.getObjName())) {
                        bean.setChecked(false);
                        allChildrenList.add(bean);
                    }
                }
                groupByObject.setList(allChildrenList);
            }
        }

        return groupObjects;
    }


}
