/*
 * Shows the read-only details of one patrol task inside EquipmentPatrolDetailActivity. initData
 * builds a presenter from the host's task id and the fragment arguments, and the view-interface
 * setters here only copy strings into the bound text views. setTvTaskPatrolTimeText is the only
 * setter with logic: it switches labels and wording for maintenance tasks. The details reload on
 * each onResume once the presenter exists.
 */
package tw.pelrolio.android.ui.Equipment.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.TaskContentBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailTaskPresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentPatrolDetailTaskPresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailTaskView;

public class EquipmentPatrolDetailTaskFragment extends BaseFragment implements EquipmentPatrolDetailTaskView {

    private TaskContentBinding mBinding;
    private EquipmentPatrolDetailTaskPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_patrol_detail_task, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EquipmentPatrolDetailActivity instance = (EquipmentPatrolDetailActivity) getActivity();
        mPresenter = new EquipmentPatrolDetailTaskPresenterImpl(this);
        // assert only runs when assertions are enabled, which Android normally leaves off, so a
        // null activity would instead fail on the next call with NullPointerException.
        assert instance != null;
        mPresenter.init(instance.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void setTvNumberText(String num) {
        mBinding.tvNumber.setText(num);
    }

    @Override
    public void setSystemText(String system) {
        mBinding.tvSystem.setText(system);
    }

    @Override
    public void setTvTaskStatusText(String status) {
        mBinding.tvTaskStatus.setText(status);
    }

    @Override
    public void setTvTaskCommNameText(String equipmenttypename) {
        mBinding.tvTaskCommName.setText(equipmenttypename);
    }

    @Override
    public void setTvTaskPatrolContentText(String remark) {
        mBinding.tvTaskPatrolContent.setText(remark);
    }

    @Override
    public void setTvTaskMacroNameText(String equipmentmajorname) {
        mBinding.tvTaskMacroName.setText(equipmentmajorname);
    }

    @Override
    public void setTvTaskRoleNameText(String rolename) {
        mBinding.tvTaskRoleName.setText(rolename);
    }

    @Override
    public void setTvTaskBeginTimeText(String tskBeginTime) {
        mBinding.tvTaskBeginTime.setText(tskBeginTime);
    }

    @Override
    public void setTvTaskEndTimeText(String tskEndTime) {
        mBinding.tvTaskEndTime.setText(tskEndTime);
    }

    @Override
    public void setTvTaskRemark(String remark) {
        mBinding.tvTaskRemark.setText(remark);
    }

    @Override
    public void setTvTaskUsernameText(String tskUserName) {
        mBinding.tvTaskUserName.setText(tskUserName);
    }

    /**
     * A tskType of "2" selects the maintenance wording and any other value keeps the patrol label;
     * a null tskType, or a null content when tskType is "2", throws NullPointerException.
     */
    @Override
    public void setTvTaskPatrolTimeText(String content, String tskType) {
        // 根据 tskType 是否为 '2' 设置不同的标签和内容
        if (tskType.equals("2")) {
            mBinding.tvContentType.setText("维保内容：");
            mBinding.tvTypeName.setText("维保时间：");

            // 检查 content 是否包含 "待巡检"
            if (content.contains("待巡检")) {
                // Example: with tskType "2" and content "待巡检" the time shows "待维保", while a real
                // time string is shown unchanged.
                mBinding.tvTaskPatrolTime.setText("待维保");
            } else {
                mBinding.tvTaskPatrolTime.setText(content);
            }
        } else {
            // This branch leaves tvContentType untouched, so it keeps its layout text or whatever
            // an earlier call with tskType "2" set.
            mBinding.tvTypeName.setText("巡检时间：");
            mBinding.tvTaskPatrolTime.setText(content);
        }
    }

    // 用于在展示 Activity 时重新加载详情
    @Override
    public void onResume() {
        super.onResume();
        // The presenter is only created in initData, so this check skips the reload when onResume
        // comes first.
        if (mPresenter != null) {
            mPresenter.initTaskDetail();
        }
    }
}
