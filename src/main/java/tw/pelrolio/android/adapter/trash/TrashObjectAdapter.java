/*
 * Drives an expandable list whose groups are objects, built by grouping standards by object name,
 * and whose children are those objects' standards. Checking a group or a standard works only after
 * setScanned(true). A group toggle sets all of its standards, a standard toggle recomputes whether
 * its group is fully checked, and either toggle reports the standards of every group through
 * listener.onClick. An unqualified standard's risk button stores its positions and opens a bottom
 * dialog of risk levels. onRiskLevelClick uses those stored positions and the dialog field, so it
 * depends on showRiskDialog having run, and it computes the deductions, saves the standard through
 * the trash model and calls onFresh.
 */
package tw.pelrolio.android.adapter.trash;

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

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.inspection2.RiskLevelAdapter;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.Trash.TrashObject;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.util.AppUtils;

public class TrashObjectAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {

    /**
     * Group and child of the standard whose risk-level dialog was opened last. Both are 0 until a
     * risk button is clicked.
     */
    private int groupPosition;
    private int childPosition;
    private Context context;
    /**
     * Also controls the edit layout, and a risk button shows only when this is true and the
     * standard's result is unqualified.
     */
    private boolean editable;//风险等级是否可编辑
    /**
     * Both click toggles show a toast and return until setScanned(true) has been called.
     */
    private boolean scanned;//是否扫描过二维码

    /**
     * Public and replaced wholesale by setStandards. getAllStandards returns these same standard
     * objects, so changes made through that list show up here.
     */
    public List<TrashObject> objects = new ArrayList<>();
    private final OnStandardActionListener listener;
    private LayoutInflater inflater;

    /**
     * Persists the standard after a risk level is chosen in onRiskLevelClick.
     */
    private TrashBeanModel trashModel;
    /**
     * Supplies the risk levels listed in the dialog.
     */
    private BaseInfoBeanModel baseInfoModel;//基础数据

    /**
     * Holds the most recently built dialog so onRiskLevelClick and the cancel button can dismiss
     * it. It stays null until showRiskDialog runs.
     */
    private Dialog riskDialog;

    public TrashObjectAdapter(Context context, OnStandardActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        trashModel = new TrashBeanModel();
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
     * Rebuilding also clears every standard's checked flag, so each call drops the current
     * selection. A null list is treated as empty.
     */
    public void setStandards(List<TrashStandard> standards) {
        standards = standards == null ? new ArrayList<TrashStandard>() : standards;
        this.objects = buildObjects(standards);
        notifyDataSetChanged();
    }


    @Override
    public int getRealChildrenCount(int groupPosition) {
        // buildObjects gives every group it creates a list, so this count comes from that list.
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {
        return this.objects.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.getStandard(groupPosition, childPosition);
    }

    public TrashObject getObject(int groupPosition) {
        return this.objects.get(groupPosition);
    }

    public TrashStandard getStandard(int groupPosition, int childPosition) {
        return this.objects.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.getObject(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SelectableItemBinding itemBinding;
        // The binding is stored as the view's tag, so a recycled view reuses it instead of
        // inflating again.
        if (null == convertView){
            itemBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_plan_object, parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        }else {
            itemBinding = (SelectableItemBinding) convertView.getTag();
        }

        // The icon is set on every call because convertView may have shown another group.
        if (isExpanded){
            itemBinding.ivExpand.setImageResource(R.mipmap.group_select);
        }else {
            itemBinding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }

        final TrashObject object = this.objects.get(groupPosition);
        if (object != null) {
            itemBinding.tvObjName.setText(object.getObjName());
            if (object.isChecked()) {
                itemBinding.ivChecked.setImageDrawable(
                        ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                itemBinding.ivChecked.setImageDrawable(
                        ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            // scanned is read at click time rather than bind time, so setScanned(true) takes
            // effect without a refresh.
            itemBinding.ivChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toggleObject(object);
                    // The listener gets the flattened standards of all groups, not only this one,
                    // and the refresh then redraws every check icon.
                    listener.onClick(getAllStandards());
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlanObjectItemBinding planObjectItemBinding;

        if (convertView == null){
            planObjectItemBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_object_standrad, parent, false);
            convertView = planObjectItemBinding.getRoot();
            convertView.setTag(planObjectItemBinding);
        }else {
            planObjectItemBinding = (PlanObjectItemBinding) convertView.getTag();
        }


        //对应该标准项
        final TrashObject object = this.objects.get(groupPosition);
        final TrashStandard standard = object.getList().get(childPosition);
        if (standard != null) {

            if (standard.isChecked()) {
                planObjectItemBinding.ivChecked.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                planObjectItemBinding.ivChecked.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            //风险等级显示
            if (AppUtils.isBlank(standard.getRiskLevelName())) {
                // A blank risk level name gets the black background plus the placeholder text set
                // further down, while a named level gets the blue background and shows its name.
                planObjectItemBinding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                planObjectItemBinding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }
            planObjectItemBinding.tvScore.setText(standard.getOccupiedScore() + "分");
            planObjectItemBinding.tvCheckStandard.setText(standard.getCheckStandard());

            // A null or blank result becomes "", which falls to the default case. Qualified values
            // ("合格", "正常", "1") show the qualified icon and hide the risk button. Unqualified
            // values ("不合格", "不正常", "0") show the unqualified icon and show the risk button only
            // when editable. Any other value hides both.
            String taskResult = AppUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult();
            //任务明细
            switch (taskResult) {
                case "合格":
                case "正常":
                case "1":
                    planObjectItemBinding.ivResult.setVisibility(View.VISIBLE);
                    planObjectItemBinding.ivResult.setImageResource(R.mipmap.qualified);
                    planObjectItemBinding.btnRiskLevel.setVisibility(View.INVISIBLE);
                    break;
                case "不合格":
                case "不正常":
                case "0":
                    planObjectItemBinding.ivResult.setVisibility(View.VISIBLE);
                    planObjectItemBinding.ivResult.setImageResource(R.mipmap.unqualified);
                    planObjectItemBinding.btnRiskLevel.setVisibility(this.editable ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    planObjectItemBinding.ivResult.setVisibility(View.INVISIBLE);
                    planObjectItemBinding.btnRiskLevel.setVisibility(View.INVISIBLE);
                    break;
            }

            //分隔消失
            if (childPosition < object.getList().size() - 1) {
                // Only a group's last child shows the divider: with 3 standards, indexes 0 and 1
                // hide it and index 2 shows it.
                planObjectItemBinding.viewDivider.setVisibility(View.GONE);
            } else {
                planObjectItemBinding.viewDivider.setVisibility(View.VISIBLE);
            }
            //可编辑时显示
            planObjectItemBinding.layoutEdit.setVisibility(this.editable ? View.VISIBLE : View.INVISIBLE);
            //风险等级
            planObjectItemBinding.tvRiskLevel.setText(AppUtils.isBlank(standard.getRiskLevelName())
                    ? "风险等级" : standard.getRiskLevelName());
            //风险等级编辑
            planObjectItemBinding.btnRiskLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positions are stored before the dialog opens because onRiskLevelClick
                    // receives only the RiskLevel and uses these positions to find the standard.
                    TrashObjectAdapter.this.groupPosition = groupPosition;
                    TrashObjectAdapter.this.childPosition = childPosition;
                    showRiskDialog(context, standard);
                }
            });
            //结果点击
            planObjectItemBinding.layoutCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Standards can only be checked after the QR code has been scanned.
                    // selectAll does not check this flag.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Flips this standard, then recomputes the group flag so the group icon shows
                    // checked only when all of its non-null standards are checked.
                    standard.setChecked(!standard.isChecked());
                    updateObjectChecked(object);
                    listener.onClick(getAllStandards());
                    notifyDataSetChanged();
                }
            });

            //点击进入指引界面
            planObjectItemBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGuideActivity(standard.getStandardId());
                    }

                }
            });
        }

        return convertView;
    }

    /**
     * 标准项全选
     */
    private void toggleObject(TrashObject object) {
        // The group flag is flipped first and then copied to every non-null standard. A partly
        // checked group that was unchecked therefore becomes fully checked, and a checked group
        // becomes fully unchecked.
        object.setChecked(!object.isChecked());
        for (TrashStandard standard : object.getList()) {
            if (standard != null) {
                standard.setChecked(object.isChecked());
            }
        }
    }

    /**
     * 是否已全选
     */
    private void updateObjectChecked(TrashObject object) {
        // Null standards are ignored, and a group with no standards counts as fully checked.
        boolean checked = true;
        for (TrashStandard standard : object.getList()) {
            if (standard != null && true != standard.isChecked()) {
                checked = false;
                break;
            }
        }
        object.setChecked(checked);
    }

    /**
     * 任务项结果展示
     *
     * @param result
     */
    public void applyTaskResult(String result) {
        // Writes the result into the checked standards of every group.
        if (this.objects.size() == 0) {
            return;
        }

        // Only checked standards receive the result, and unchecked ones keep their previous
        // result. The rows are redrawn, but the listener is not called.
        for (TrashStandard standard : getAllStandards()) {
            if (standard.isChecked()) {
                standard.setTaskResult(result);
            }
        }
        this.notifyDataSetChanged();
    }

    public List<TrashStandard> getAllStandards() {
        // Builds a new list on each call, in group order, and skips null groups. addAll puts the
        // adapter's own standard objects into it rather than copies.
        List<TrashStandard> standards = new ArrayList<>();
        for (TrashObject object : this.objects) {
            if (object != null) {
                standards.addAll(object.getList());
            }
        }
        return standards;
    }

    /**
     * Sets the flags of groups and standards in two passes, then hands the same flattened list to
     * listener.onClick.
     */
    public void selectAll(boolean selected) {
        if (this.objects != null) {
            List<TrashStandard> standards = new ArrayList<>();
            for (TrashObject object : this.objects) {
                if (object != null) {
                    object.setChecked(selected);
                    standards.addAll(object.getList());
                }
            }

            for (TrashStandard standard : standards) {
                if (standard != null) {
                    standard.setChecked(selected);
                }
            }

            if (this.listener != null) {
                this.listener.onClick(standards);
            }
            this.notifyDataSetChanged();
        }
    }

    public boolean isAllChecked() {
        // Looks at every group. Null standards are skipped, and an empty standard list returns
        // true.
        if (AppUtils.isListEmpty(this.objects) || this.objects.size() == 0) {
            // Having no groups at all returns false.
            return false;
        }
        boolean selected = true;
        for (TrashStandard standard : getAllStandards()) {
            if (standard != null && !standard.isChecked()) {
                selected = false;
                break;
            }
        }
        return selected;
    }

    @Override
    public void onRiskLevelClick(RiskLevel riskLevel) {
        this.riskDialog.dismiss();

        // The standard is the one whose risk button was clicked last, found through the positions
        // stored by that click.
        TrashStandard standard = this.objects.get(groupPosition).getList().get(childPosition);
        standard.setRiskLevel(riskLevel.getID());
        standard.setRiskLevelName(riskLevel.getLevel());
        standard.setCoefficient(riskLevel.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction scales it
        // by the level's coefficient: an occupied score of 4 with a coefficient of 2 gives a risk
        // deduction of 8.
        standard.setUnqualifiedDeduction(standard.getOccupiedScore());
        standard.setRiskDeduction(standard.getOccupiedScore() * riskLevel.getCoefficient());

        // Saved before the refresh and the callback, so the stored standard already carries the
        // new level when onFresh runs.
        this.trashModel.updateTaskStandard(standard);

        // Writes back the same object fetched above, so the list already held these changes.
        this.objects.get(this.groupPosition).getList().set(this.childPosition, standard);
        this.notifyDataSetChanged();
        // onFresh receives only the edited standard's group list.
        this.listener.onFresh(this.objects.get(groupPosition).getList());
    }

    public void showRiskDialog(final Context context, TrashStandard standard) {
        // A new dialog is built on every call and replaces the stored one.
        this.riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding dialogRankBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_rank, null, false);

        View dialogView = dialogRankBinding.getRoot();
        this.riskDialog.setContentView(dialogView);
        Window window = riskDialog.getWindow();
        // If the dialog has no window, no levels are listed and the dialog is not shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);

            // The levels offered are whatever the base model returns for the standard's maximum
            // risk level name.
            List<RiskLevel> riskLevels = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
            // This adapter is the level click listener, so picking a level lands in
            // onRiskLevelClick.
            RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(context, this);
            riskLevelAdapter.setRiskLevels(riskLevels);
            dialogRankBinding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(context));
            dialogRankBinding.rvRiskLevel.setHasFixedSize(true);
            dialogRankBinding.rvRiskLevel.setAdapter(riskLevelAdapter);

            dialogRankBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    riskDialog.dismiss();
                }
            });
            riskDialog.show();
        }
    }

    /**
     * Groups standards by object name in first-seen order, and each group takes its task, point
     * and object ids from the first standard with that name. For example, standards a(X), b(Y),
     * c(X) give X [a, c] and Y [b]. The inner loop rescans the whole list for each new name and
     * unchecks every standard it places.
     */
    private List<TrashObject> buildObjects(List<TrashStandard> standards) {

        List<TrashObject> objects = new ArrayList<>();

        HashSet<String> nameSet = new HashSet<>();
        for (TrashStandard standard : standards) {
            if (nameSet.add(standard.getObjName())) {
                TrashObject object = new TrashObject();
                object.setTaskId(standard.getTaskId());
                object.setPointId(standard.getPointId());
                object.setObjId(standard.getObjId());
                object.setObjName(standard.getObjName());
                objects.add(object);
                List<TrashStandard> sublist = new ArrayList<>();
                for (TrashStandard standard2 : standards) {
                    if (standard.getObjName().equals(standard2.getObjName())) {
                        standard2.setChecked(false);
                        sublist.add(standard2);
                    }
                }
                object.setList(sublist);
            }
        }
        return objects;
    }

    /**
     * Host callbacks: onFresh gets a group's standards after a risk level change, onClick gets
     * standards after a check change, and onGuideActivity gets the id of the standard whose guide
     * button was clicked.
     */
    public interface OnStandardActionListener {
        void onFresh(List<TrashStandard> list);

        void onClick(List<TrashStandard> standards);

        void onGuideActivity(String standardId);
    }
}
