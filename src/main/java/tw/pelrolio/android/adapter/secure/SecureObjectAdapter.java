/*
 * Groups a flat list of check standards into expandable objects by object name and renders them
 * with check marks, results and risk levels. setData builds the groups through buildObjects and
 * resets the remembered group and child index. Check clicks on groups and children work only after
 * setScanned(true); they keep the group's mark in step with its children and report all standards
 * to the StandardActionListener. Tapping a child's risk area remembers its position and opens a
 * bottom dialog, and picking a level there lands in onRiskLevelClick, which updates and stores
 * that standard and sends its group to onFresh.
 */
package tw.pelrolio.android.adapter.secure;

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
import tw.pelrolio.android.bean.Secure.SecureObject;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.util.AppUtils;

public class SecureObjectAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {

	private final StandardActionListener listener;
	/**
	 * Replaced as a whole by setData; every getter and click handler indexes into it by position.
	 */
	public List<SecureObject> objects = new ArrayList<>();
	private final SecureBeanModel secureModel;
	private final BaseInfoBeanModel baseInfoModel;
	/**
	 * These are set only by a risk-area click and reset to 0 by setData; onRiskLevelClick,
	 * applyTaskResult and isCurrentGroupChecked all read them.
	 */
	private int groupIndex,childIndex;
	/**
	 * A new dialog is created on each showRiskDialog call, and onRiskLevelClick dismisses
	 * whichever one is current.
	 */
	private Dialog riskDialog;//风险等级选择对话框
	private final LayoutInflater inflater;
	private final Context context;
	/**
	 * Read at bind time only, so a change shows after the next refresh; setEditable itself does
	 * not notify.
	 */
	private boolean editable;
	/**
	 * Row and group checks can only be toggled after a scan.
	 */
	private boolean qrScanned;// 判断是否做了扫码

	/**
	 * Does not refresh the views; it only changes what later check clicks do.
	 */
	public void setScanned(boolean scanned) {
		qrScanned = scanned;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getStandard(groupPosition,childPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getObject(groupPosition);
	}

	public SecureObjectAdapter(Context context, StandardActionListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		secureModel = new SecureBeanModel();
		baseInfoModel = new BaseInfoBeanModel();
		qrScanned = false;
	}

	/**
	 * 设置可编辑
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * 初始化分项内容数据
	 */
	public void setData(List<SecureStandard> standards) {
		//处理数据
		if(standards == null){
			standards = new ArrayList<>();
		}
		// buildObjects clears every standard's checked flag, so a new data set always starts with
		// nothing selected.
		this.objects = buildObjects(standards);
		// Resetting both indexes makes applyTaskResult and isCurrentGroupChecked act on the first
		// group until a risk area is tapped.
		groupIndex = 0;
		childIndex = 0;
		//更新数据
		notifyDataSetChanged();
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		return objects.get(groupPosition).getList().size();
	}

	@Override
	public int getGroupCount() {
		return objects.size();
	}

	public SecureObject getObject(int o) {
		return objects.get(o);
	}
    public SecureStandard getStandard(int o, int oo){
    	return objects.get(o).getList().get(oo);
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
		SelectableItemBinding binding;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (SelectableItemBinding) convertView.getTag();
		}
		// The expand icon follows the isExpanded flag that the list passes in, not any stored
		// state.
		if (isExpanded){
			binding.ivExpand.setImageResource(R.mipmap.group_select);
		}else {
			binding.ivExpand.setImageResource(R.mipmap.group_unselect);
		}
		final SecureObject object = getObject(groupPosition);
		if(object!=null){
			binding.tvObjName.setText(object.getObjName());
			if (object.isChecked()) {
				binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
			} else {
				binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
			}
			// The listener is set again on every bind, so a recycled row always acts on the object
			// it currently shows.
			binding.ivCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a scan the user only sees a toast, and no state changes.
					if (!qrScanned){
						Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
						return;
					}
					// The group flips first, then the listener gets the flat list of all
					// standards, then every row redraws with the new marks.
					toggleObjectChecked(object);
					listener.onClick(getAllStandards());
					notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}

	@SuppressLint({"DefaultLocale", "SetTextI18n"})
	@Override
	public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		final PlanObjectItemBinding binding;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(inflater,R.layout.item_object_standrad, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (PlanObjectItemBinding) convertView.getTag();
		}
		final SecureObject object = this.objects.get(groupPosition);
		final SecureStandard standard = object.getList().get(childPosition);
		if(standard!=null){
			if(standard.isChecked()){
				binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
			}else{
				binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
			}
			// A blank risk name gives the black background, and the same test at the label below
			// shows a placeholder text instead of the name.
			if(AppUtils.isBlank(standard.getRiskLevelName())){
				binding.tvRiskLevel.setBackgroundResource(R.drawable.black);
			}else{
				binding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
			}
			binding.tvScore.setText(standard.getOccupiedScore()+"分");
			binding.tvCheckStandard.setText(standard.getCheckStandard());
			String taskResult = "";
			if (!AppUtils.isBlank(standard.getTaskResult())) {
				taskResult = standard.getTaskResult();
			}
			// A blank result becomes "" and falls to the default branch. Two words and "1" count
			// as a pass, two words and "0" count as a fail, and anything else hides both the
			// result icon and the risk area.
			switch (taskResult) {
				case "正常":
				case "合格":
				case "1":
					binding.ivResult.setVisibility(View.VISIBLE);
					binding.ivResult.setImageResource(R.mipmap.qualified);
					binding.riskLevelArea.setVisibility(View.INVISIBLE);
					break;
				case "不正常":
				case "不合格":
				case "0":
					binding.ivResult.setVisibility(View.VISIBLE);
					binding.ivResult.setImageResource(R.mipmap.unqualified);
					// A failed standard offers risk selection only when the adapter is editable.
					binding.riskLevelArea.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
					break;
				default:
					binding.ivResult.setVisibility(View.INVISIBLE);
					binding.riskLevelArea.setVisibility(View.INVISIBLE);
					break;
			}
			// 仅最后一个子项显示底部视图
			if (childPosition < object.getList().size() - 1) {
				binding.bottomSpace.setVisibility(View.GONE);
			} else {
				binding.bottomSpace.setVisibility(View.VISIBLE);
			}
			binding.checkContainer.setVisibility(editable?View.VISIBLE:View.INVISIBLE);
			binding.tvRiskLevel.setText((AppUtils.isBlank(standard.getRiskLevelName()))?"风险等级":standard.getRiskLevelName());
			binding.riskLevelArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is remembered because the dialog's callback, onRiskLevelClick,
					// receives only the chosen level.
					groupIndex = groupPosition;
					childIndex = childPosition;
					showRiskDialog(context, standard);
				}
			});
			binding.checkArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!qrScanned){
						Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
					}else {
						// After the child flips, syncObjectChecked recomputes the group flag so
						// the group's mark matches its children.
						standard.setChecked(!standard.isChecked());
						syncObjectChecked(object);
						listener.onClick(getAllStandards());
						notifyDataSetChanged();
					}
				}
			});
			binding.guideButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener!=null){
						// The guide callback receives the standard's id rather than the object
						// itself.
						listener.onGuideActivity(standard.getStandardId());
					}
				}
			});
		}
		return convertView;
	}

	/**
	 * 选中(反选)object下所有分项部位
	 * @param object
	 */
	private void toggleObjectChecked(SecureObject object){
		// The group flag flips and each non-null child copies the new value. For example, a group
		// that is false with children [true, false] becomes true with children [true, true].
		object.setChecked(!object.isChecked());
		List<SecureStandard> list = object.getList();
		for (SecureStandard subStandard : list) {
			if (subStandard != null) {
				subStandard.setChecked(object.isChecked());
			}
		}
	}

	/**
	 * 根据其下所有分项部位的选中状态同步分项对象的选中状态
	 */
	private void syncObjectChecked(SecureObject object){
		// The result is true unless some non-null child is unchecked, so an empty list or a list
		// of only nulls yields true.
		boolean isObjectSelected = true;
		for (SecureStandard standard : object.getList()) {
			if(standard!=null && true!=standard.isChecked()){
				isObjectSelected = false;
				break;
			}
		}
		object.setChecked(isObjectSelected);
	}

	/**
	 * 为当前分项对象下已选中的分项部位设置检查结果
	 */
    public void applyTaskResult(String result) {
		// Nothing happens when there are no groups or the remembered group has no list. Otherwise
		// only the checked standards of group groupIndex receive the result.
		if (objects.size()==0||objects.get(groupIndex).getList()==null) {
			return;
		}
		for (SecureStandard standard : objects.get(groupIndex).getList()) {
			if (standard.isChecked()) {
				standard.setTaskResult(result);
			}
		}
		notifyDataSetChanged();
    }

	/**
	 * 获取所有分项对象部位
	 * @return List of SecureStandard
	 */
	public List<SecureStandard> getAllStandards(){
		// Flattens the children in group order; the returned list is new but holds the same
		// standard objects the adapter shows.
		List<SecureStandard> standards = new ArrayList<>();
		for (SecureObject object : objects){
			if(object!=null){
				standards.addAll(object.getList());
			}
		}
		return standards;
	}

	/**
	 * 全选
	 */
	public void setAllChecked(boolean isChecked){
		// Every non-null group and standard gets the same flag, then the listener, if present,
		// receives the flat list before the views redraw.
		if(objects!=null){
			//当前页面所有分项部位
			List<SecureStandard> all = new ArrayList<>();
			for(SecureObject object : objects){
				if(object!=null){
					object.setChecked(isChecked);
					all.addAll(object.getList());
				}
			}
			for(SecureStandard standard : all){
				if(standard!=null){
					standard.setChecked(isChecked);
				}
			}
			if(listener!=null){
				listener.onClick(all);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 当前分项对象是否在选中状态
     */
	public boolean isCurrentGroupChecked(){
		boolean isCurrentGroupChecked = false;
		// Returns false when there are no groups. Otherwise it is true only if the remembered
		// group has a list and every non-null standard in it is checked, so an empty list counts
		// as checked.
		if(!AppUtils.isListEmpty(objects)&&objects.size()!=0&&objects.get(groupIndex).getList()!=null) {
			isCurrentGroupChecked = true;
			for(SecureStandard standard : objects.get(groupIndex).getList()){
				if(standard!=null && !standard.isChecked()){
					isCurrentGroupChecked = false;
					break;
				}
			}
		}
		return isCurrentGroupChecked;
	}

	@Override
	public void onRiskLevelClick(RiskLevel level) {
		// The target standard is found through the indexes saved by the last risk-area click.
		riskDialog.dismiss();
		SecureStandard standard = objects.get(groupIndex).getList().get(childIndex);
		standard.setRiskLevel(level.getID());//设置风险等级
		standard.setRiskLevelName(level.getLevel());//设置风险等级名称
		standard.setCoefficient(level.getCoefficient());
		// The unqualified deduction is the full occupied score, and the risk deduction scales it
		// by the coefficient; a score of 4 with coefficient 2 gives 8.
		standard.setUnqualifiedDeduction(standard.getOccupiedScore());//扣除
		standard.setRiskDeduction(standard.getOccupiedScore()*level.getCoefficient());//分值乘以系数
		// The standard is stored through the model, then put back at the same index before the
		// group's list is passed to onFresh.
		secureModel.updateTaskStandard(standard);
		objects.get(groupIndex).getList().set(childIndex, standard);
		notifyDataSetChanged();
		listener.onFresh(objects.get(groupIndex).getList());
	}

	//风险等级选择对话框
	public void showRiskDialog(Context context, SecureStandard standard) {
		// The dialog uses a separate inflater from the given context and starts without a parent
		// view.
		riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		DialogRankBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_rank,null,false);
		View view = binding.getRoot();
		riskDialog.setContentView(view);
		Window window = riskDialog.getWindow();
		// Only when the window exists is the dialog made full width at the bottom, filled with
		// levels fetched using the standard's maximum risk level name, and shown. The
		// RiskLevelAdapter reports each pick to this adapter's onRiskLevelClick. With no window,
		// nothing is shown.
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.horizontalMargin = 0;
			window.setAttributes(attributes);
			//获取风险等级列表
			List<RiskLevel> riskLevelList = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());//风险等级列表
			//初始化风险等级列表
			final RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(context, this);
			//设置数据
			riskLevelAdapter.setRiskLevels(riskLevelList);
			//绑定风险等级列表布局管理器
			binding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(context));
			binding.rvRiskLevel.setHasFixedSize(true);
			//执行风险等级列表适配器
			binding.rvRiskLevel.setAdapter(riskLevelAdapter);
			//隐藏风险等级列表对话框
			binding.cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancelling closes the dialog and leaves the standard unchanged.
					riskDialog.dismiss();
				}
			});
			//显示风险等级列表对话框
			riskDialog.show();
		}
	}

	//构建分项
	private List<SecureObject> buildObjects(List<SecureStandard> standards){
		// Makes one object per distinct name, in order of first appearance, and copies its ids
		// from the first standard with that name. Its children are all standards with that name,
		// in input order, each unchecked. For names A, B, A this gives A:[s0, s2] and B:[s1].
		List<SecureObject> objects = new ArrayList<>();
		HashSet<String> objectNames = new HashSet<>();
		for (SecureStandard standard : standards) {
			if(objectNames.add(standard.getObjName())){
				//去除相同
				SecureObject object = new SecureObject();
				object.setTaskId(standard.getTaskId());
				object.setPointId(standard.getPointId());
				object.setObjId(standard.getObjId());
				object.setObjName(standard.getObjName());
				objects.add(object);
				//分项部位，即为子检查项
				List<SecureStandard> subStandardList = new ArrayList<>();
				for (SecureStandard standard1 : standards) {
					if(standard.getObjName().equals(standard1.getObjName())){
						//是父检查项下的一项子检查项
						standard1.setChecked(false);
						subStandardList.add(standard1);
					}
				}
				object.setList(subStandardList);
			}
		}
		return objects;
	}

	/**
	 * 分项对象更新监听
	 */
	public interface StandardActionListener {
		/**
		 * 隐患等级更新
		 */
		public void onFresh(List<SecureStandard> standards);
		/**
		 * 分项对象选中监听
		 */
		public void onClick(List<SecureStandard> standards);
		/**
		 * Receives the standard id of the tapped guide button.
		 */
		public void onGuideActivity(String standards);
	}
}
