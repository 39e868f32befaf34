/*
 * Shows the equipment list of one patrol task inside EquipmentPatrolDetailActivity and passes each
 * user action to a presenter, which answers through the view methods implemented here. initData
 * takes the task id from the host activity and the fragment arguments and builds the presenter.
 * initRecyclerView wires the adapter and a search box whose every edit goes to the presenter. Row
 * clicks go through the presenter, which may open EquipmentLineActivity or start a QR scan whose
 * result comes back in onActivityResult under request code 2. Once the presenter exists, the list
 * reloads on each onResume.
 */
package tw.pelrolio.android.ui.Equipment.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentMaintenanceAdapter;
import tw.pelrolio.android.databinding.SearchListBinding2;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentLineActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailEquipmentPresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentPatrolDetailEquipmentPresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailEquipmentView;

public class EquipmentPatrolDetailEquipmentFragment extends BaseFragment implements EquipmentMaintenanceAdapter.EquipmentClickListener, EquipmentPatrolDetailEquipmentView {

    /**
     * Its value matches the literal extra key written in toEquipmentLineActivity.
     */
    public static final String isDone = "isDone";
    private SearchListBinding2 mBinding;

    private EquipmentMaintenanceAdapter mAdapter;

    /**
     * Host activity, set by a cast in initData; it is the Context for intents and the source of
     * the task id, so the fragment must sit in EquipmentPatrolDetailActivity or the cast throws
     * ClassCastException.
     */
    private EquipmentPatrolDetailActivity instance;
    private EquipmentPatrolDetailEquipmentPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_patrol_detail_equipment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        instance = (EquipmentPatrolDetailActivity) getActivity();
        mPresenter = new EquipmentPatrolDetailEquipmentPresenterImpl(this);
        // The arguments bundle is passed as is, so it is null when the fragment was created
        // without arguments.
        mPresenter.init(instance.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initRecyclerView() {
        // 设置空内容时显示的样式
        mBinding.includeNoContent.imageView.setImageResource(R.mipmap.incident_content);
        mAdapter = new EquipmentMaintenanceAdapter(getContext(), this);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());

        // 当文本变化时插入搜索代码
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the box sends an empty
                // string; the filtering itself happens in the presenter.
                mPresenter.searchEquipment(s.toString());
            }
        });
    }

    @Override
    public void setEquipmentList(List<EquipmentBean> equipments, boolean isDone, String tskType) {
        mAdapter.setEquipments(equipments);
        mAdapter.setReadOnly(isDone);
        mAdapter.setMaintenanceState(tskType);
    }

    @Override
    public void toEquipmentLineActivity(EquipmentBean equipmentBean, boolean isDown, String tskType) {
        Intent intent = new Intent();
        // With SINGLE_TOP, if EquipmentLineActivity is already on top it receives this intent
        // through onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, EquipmentLineActivity.class);
        intent.putExtra("EquipmentBean", equipmentBean);
        intent.putExtra("Type", 2);
        intent.putExtra("tskType", tskType);
        // The isDown parameter carries the done flag and is stored under the "isDone" key.
        intent.putExtra("isDone", isDown);
        startActivity(intent);
    }

    @Override
    public void setLLViewVisible(int visible) {
        mBinding.llView.setVisibility(visible);
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.noContentView.setVisibility(visible);
    }

    @Override
    public void onDetailClick(EquipmentBean equipmentBean, boolean isDone) {
        // No navigation is decided here; the presenter chooses what follows from the bean and the
        // done flag.
        mPresenter.toDetail(equipmentBean, isDone);
    }

    @Override
    public void onScanClick(EquipmentBean equipmentBean) {
        // Only the scanned string comes back later in onScanSpace, so any link between the scan
        // and this equipment is kept by the presenter.
        mPresenter.toScan(equipmentBean);
    }

    /**
     * The request code 2 must match the check in onActivityResult; calling the fragment's own
     * startActivityForResult delivers the result back to this fragment.
     */
    @Override
    public void toScan() {
        // 启动二维码扫描界面
        startActivityForResult(new Intent(instance, CaptureActivity.class), 2);
    }

    // 用于在展示 Activity 时重新加载列表
    @Override
    public void onResume() {
        super.onResume();
        // The presenter is only created in initData, so this check skips the reload if onResume
        // runs before it.
        if (mPresenter != null) {
            mPresenter.initEquipmentList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scan started in toScan is handled; a cancelled scan (result not OK) or a
        // missing intent is silently ignored.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // 检查扫描结果并处理
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    // The scanner puts its text under the "result" extra; if that key is absent,
                    // null is passed to the presenter.
                    String result = bundle.getString("result");
                    mPresenter.onScanSpace(result);
                }
            }
        }
    }
}
