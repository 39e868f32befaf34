/*
 * Groups a flat list of DecorateObjectBean check items by object name into DecorateObject groups
 * for an animated expandable list, where group rows and child rows each carry a check state.
 * Toggling a group sets all its children; toggling a child recomputes its group's state and is
 * allowed only after setQrScanned(true). Every check change reports the full flattened bean list
 * to the DecorateObjectListener. Tapping a child's risk area records selectedGroup and
 * selectedChild and opens a bottom dialog of risk levels. The choice comes back through
 * onRiskLevelClick, which uses those indexes to update the bean's risk fields and deductions.
 */
package tw.pelrolio.android.adapter.decorate;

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
import tw.pelrolio.android.bean.Decorate.DecorateObject;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class DecorateObjectAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {
    /**
     * Replaced as a whole by setObjects; groups appear in the order their object name first
     * occurs.
     */
    public List<DecorateObject> objects = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private final DecorateObjectListener listener;
    private Dialog riskDialog;
    private BaseInfoBeanModel infoModel;

    /**
     * Group and child index of the row whose risk dialog was last opened; onRiskLevelClick and
     * isGroupAllChecked read them, and both start at 0.
     */
    private int selectedGroup, selectedChild;
    private boolean qrScanned;
    private boolean allowEdit;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getBean(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getObject(groupPosition);
    }

    /**
     * qrScanned starts false, so child rows refuse toggles until setQrScanned(true) is called;
     * allowEdit starts false.
     */
    public DecorateObjectAdapter(Context context, DecorateObjectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.infoModel = new BaseInfoBeanModel();
        this.qrScanned = false;
    }

    /**
     * Neither this setter nor setAllowEdit refreshes the list; the new value is read on the next
     * bind or tap.
     */
    public void setQrScanned(boolean qrScanned) {
        this.qrScanned = qrScanned;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    /**
     * A null input is treated as empty. Building the groups resets every bean's checked flag to
     * false.
     */
    public void setObjects(List<DecorateObjectBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.objects = buildObjects(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Relies on every group having a non-null list, which buildObjects always sets.
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {
        return objects.size();
    }

    public DecorateObject getObject(int groupPosition) {
        return objects.get(groupPosition);
    }

    public DecorateObjectBean getBean(int groupPosition, int childPosition) {
        return objects.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, so a child id repeats across groups.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SelectableItemBinding binding;
        if (convertView == null) {
            // Views are recycled through the tag: the binding is stored on a new row and read back
            // from a reused one.
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else
            binding = (SelectableItemBinding) convertView.getTag();

        // The leading icon follows the expanded state given by the list view.
        if (isExpanded)
            binding.selectImage.setImageResource(R.mipmap.group_select);
        else
            binding.selectImage.setImageResource(R.mipmap.group_unselect);

        final DecorateObject object = objects.get(groupPosition);
        if (object != null) {
            binding.objNameText.setText(object.getObjName());
            if (object.isChecked())
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            else
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            // Tapping the group's check icon toggles every child with it, reports all beans, then
            // redraws.
            binding.statusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGroup(object);
                    listener.onClick(getAllBeans());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        PlanObjectItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else
            binding = (PlanObjectItemBinding) convertView.getTag();

        final DecorateObject object = objects.get(groupPosition);
        // Child rows read from the same group list as getRealChildrenCount, so the position is
        // always in range for that group.
        final DecorateObjectBean bean = object.getList().get(childPosition);
        if (bean != null) {
            if (bean.isChecked())
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            else
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));

            if (AppUtils.isBlank(bean.getRiskLevelName()))
                binding.rankText.setBackgroundResource(R.drawable.black);
            else
                binding.rankText.setBackgroundResource(R.drawable.blue_ea);

            // The occupied score is shown followed by a unit character.
            binding.markText.setText(bean.getOccupiedScore() + "分");
            binding.contentText.setText(bean.getCheckStandard());

            // A blank result becomes "", which matches no case and falls to default. "0" and two
            // text labels give the unqualified icon, red text, and a risk area only when allowEdit
            // is set. "1" and two other labels give the qualified icon with no risk area. Any
            // other value hides both the icon and the risk area. Java matches the cases regardless
            // of where default sits.
            String status = AppUtils.isBlank(bean.getTaskResult()) ? "" : bean.getTaskResult();
            switch (status) {
                default:
                    binding.stateImage.setVisibility(View.INVISIBLE);
                    binding.rankLayout.setVisibility(View.INVISIBLE);
                    binding.contentText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                    break;
                case "0":
                case "不合格":
                case "不正常":
                    binding.stateImage.setVisibility(View.VISIBLE);
                    binding.stateImage.setImageResource(R.mipmap.unqualified);
                    binding.rankLayout.setVisibility(allowEdit ? View.VISIBLE : View.INVISIBLE);
                    binding.contentText.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    break;
                case "1":
                case "合格":
                case "正常":
                    binding.stateImage.setVisibility(View.VISIBLE);
                    binding.stateImage.setImageResource(R.mipmap.qualified);
                    binding.rankLayout.setVisibility(View.INVISIBLE);
                    binding.contentText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                    break;
            }

            // Only the last child shows the bottom line; in a group of 3 children, childPosition 2
            // shows it and 0 and 1 hide it.
            if (childPosition < object.getList().size() - 1)
                binding.bottomLine.setVisibility(View.GONE);
            else
                binding.bottomLine.setVisibility(View.VISIBLE);
            binding.scoreLayout.setVisibility(allowEdit ? View.VISIBLE : View.INVISIBLE);
            // A fixed placeholder label is shown until a risk level is chosen, matching the black
            // background set above.
            binding.rankText.setText(AppUtils.isBlank(bean.getRiskLevelName()) ? "风险等级" : bean.getRiskLevelName());
            binding.rankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The indexes are saved first because the dialog callback only receives the
                    // chosen RiskLevel.
                    selectedGroup = groupPosition;
                    selectedChild = childPosition;
                    showRiskDialog(context, bean);
                }
            });
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before a scan, a toast asks the user to scan the code and the check state is
                    // left alone.
                    if (!qrScanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        bean.setChecked(bean.isChecked() ? false : true);
                        // After a child flips, the group becomes checked only if all its non-null
                        // children are now checked.
                        updateGroupChecked(object);
                        listener.onClick(getAllBeans());
                        notifyDataSetChanged();
                    }
                }
            });
            binding.guideImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGuideActivity(bean.getStandardId());
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The group flips first and its new state is copied to every non-null child, so mixed children
     * all end up equal.
     */
    private void toggleGroup(DecorateObject group) {
        group.setChecked(!group.isChecked());
        for (DecorateObjectBean bean : group.getList()) {
            if (bean != null) {
                bean.setChecked(group.isChecked());
            }
        }
    }

    /**
     * Null children are ignored, and a group with an empty list counts as all checked.
     */
    private void updateGroupChecked(DecorateObject group) {
        boolean isAllChecked = true;
        for (DecorateObjectBean bean : group.getList()) {
            if (bean != null && true != bean.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        group.setChecked(isAllChecked);
    }


    /**
     * Flattens the groups in display order, skipping null groups, so the listener sees beans in
     * the same order as the screen.
     */
    public List<DecorateObjectBean> getAllBeans() {
        List<DecorateObjectBean> result = new ArrayList<>();
        if (!AppUtils.isListEmpty(objects) && objects.size() > 0)
            for (DecorateObject decorateObject : objects) {
                if (decorateObject != null)
                    result.addAll(decorateObject.getList());
            }
        return result;
    }

    /**
     * Sets every group and child to the given state, reports the collected beans, and redraws; it
     * does nothing when there are no groups.
     */
    public void checkAll(boolean checked) {
        if (AppUtils.isListEmpty(objects) || objects.size() == 0)
            return;
        List<DecorateObjectBean> beans = new ArrayList<>();
        for (DecorateObject decorateObject : objects) {
            if (decorateObject != null) {
                decorateObject.setChecked(checked);
                beans.addAll(decorateObject.getList());
            }
        }
        for (DecorateObjectBean bean : beans) {
            if (bean != null)
                bean.setChecked(checked);
        }

        if (listener != null)
            listener.onClick(beans);

        notifyDataSetChanged();
    }

    // Checks the group last opened for risk level selection
    public boolean isGroupAllChecked() {
        boolean isChecked = true;

        // Returns false when there are no groups or the selected group has no list. Before any
        // dialog is opened, selectedGroup is 0, so the first group is checked.
        if (AppUtils.isListEmpty(objects) || objects.size() == 0 || objects.get(selectedGroup).getList() == null)
            return false;

        for (DecorateObjectBean decorateObjectBean : objects.get(selectedGroup).getList()) {
            // Null children are skipped, so they never make the result false.
            if (decorateObjectBean != null) {
                if (!decorateObjectBean.isChecked()) {
                    isChecked = false;
                }
            }
        }

        return isChecked;
    }

    @Override
    public void onRiskLevelClick(RiskLevel riskLevel) {
        // The dialog is closed before the chosen level is applied to the bean saved by
        // showRiskDialog's caller.
        riskDialog.dismiss();
        DecorateObjectBean bean = objects.get(selectedGroup).getList().get(selectedChild);
        bean.setRiskLevel(riskLevel.getID());
        bean.setRiskLevelName(riskLevel.getLevel());
        bean.setCoefficient(riskLevel.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction scales it
        // by the level's coefficient; a score of 10 and a coefficient of 2 give 20.
        bean.setUnqualifiedDeduction(bean.getOccupiedScore());
        bean.setRiskDeduction(bean.getOccupiedScore() * riskLevel.getCoefficient());
        // The listener first gets the single updated bean, then the list is redrawn, then it gets
        // the whole group through onFresh. The set call stores the same object back in place.
        listener.onRiskChoose(bean);
        objects.get(selectedGroup).getList().set(selectedChild, bean);
        notifyDataSetChanged();
        listener.onFresh(objects.get(selectedGroup).getList());
    }

    /**
     * A new dialog is built on every call and kept in riskDialog so both the cancel button and
     * onRiskLevelClick can dismiss it. It is shown only when it has a window.
     */
    public void showRiskDialog(Context context, DecorateObjectBean bean) {
        riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
        View view = binding.getRoot();
        riskDialog.setContentView(view);
        Window window = riskDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0f;
            window.setAttributes(attributes);

            // The offered levels come from infoModel, which is given the bean's maximum risk level
            // name.
            List<RiskLevel> riskLevelList = infoModel.getRiskLevelList(bean.getMaximumRiskLevelName());
            RiskLevelAdapter adapter = new RiskLevelAdapter(context, this);
            adapter.setRiskLevels(riskLevelList);
            binding.rankRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.rankRecycler.setHasFixedSize(true);
            binding.rankRecycler.setAdapter(adapter);

            binding.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    riskDialog.dismiss();
                }
            });
            riskDialog.show();
        }
    }

    /**
     * Beans are grouped by object name in order of first occurrence; names A, B, A give group A
     * with the first and third bean and group B with the second. Each group's task, point and
     * object ids come from its first bean. Each bean's checked flag is cleared as it is placed.
     */
    private List<DecorateObject> buildObjects(List<DecorateObjectBean> beans) {
        List<DecorateObject> result = new ArrayList<>();
        Set<String> objNames = new HashSet<>();
        for (DecorateObjectBean bean : beans) {
            if (objNames.add(bean.getObjName())) {
                DecorateObject object = new DecorateObject();
                object.setTaskId(bean.getTaskId());
                object.setPointId(bean.getPointId());
                object.setObjId(bean.getObjId());
                object.setObjName(bean.getObjName());
                result.add(object);
                List<DecorateObjectBean> objectBeans = new ArrayList<>();
                for (DecorateObjectBean objectBean : beans) {
                    if (bean.getObjName().equals(objectBean.getObjName())) {
                        objectBean.setChecked(false);
                        objectBeans.add(objectBean);
                    }
                }
                object.setList(objectBeans);
            }
        }
        return result;
    }

    /**
     * onClick receives all beans after a check change, onRiskChoose the bean just given a risk
     * level, onFresh that bean's whole group, and onGuideActivity the tapped child's standard id.
     */
    public interface DecorateObjectListener {
        void onClick(List<DecorateObjectBean> beans);

        void onRiskChoose(DecorateObjectBean bean);

        void onFresh(List<DecorateObjectBean> beans);

        void onGuideActivity(String standardId);
    }
}
