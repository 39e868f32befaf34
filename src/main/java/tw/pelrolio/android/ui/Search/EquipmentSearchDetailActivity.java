/*
 * Shows the details of one equipment item as four swipeable tabs, plus a bottom action sheet that
 * leads to its inspection, maintenance and repair record screens. onCreate builds the binding and
 * hands the launching Intent to the presenter. initActionBar, initTab, initDialog and the three
 * to…Activity methods are never called from inside this class; they run only when the presenter
 * invokes them through EquipmentSearchDetailView. Choices made in the sheet are passed back to the
 * presenter. The dialog field is the state shared between initDialog and the toolbar's more
 * button.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.FragmentTabPagerAdapter;
import tw.pelrolio.android.databinding.EquipmentSearchDetailBinding;
import tw.pelrolio.android.databinding.TaskTypeBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentArchivesFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentChronicleFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentMainTechnicalParametersFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentStatusFragment;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentSearchDetailPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchDetailView;
import tw.pelrolio.android.view.MyPopupWindow;

public class EquipmentSearchDetailActivity extends BaseActivity implements EquipmentSearchDetailView {
    /**
     * Key for the equipment id, used both as an Intent extra and as a fragment argument. The same
     * value is also written as a string literal in the three record-screen intents below, so the
     * constant and those literals must stay equal.
     */
    public static final String EQUIPMENT_ID = "EQUIPMENT_ID";

    private EquipmentSearchDetailBinding mBinding;

    private EquipmentSearchDetailPresenter mPresenter;

    /**
     * Bottom action sheet; it stays null until initDialog assigns it.
     */
    private Dialog dialog;

    private MyPopupWindow myPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before the presenter is created, because every view method in this
        // class reads it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_search_detail);

        mPresenter = new EquipmentSearchDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }
    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        // The toolbar title is left empty because the visible title is the separate titleText view
        // set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.titleText.setText("设备详情");
        // Tapping more shows the sheet built by initDialog, so initDialog must have run before
        // this button is first tapped; until then dialog is null.
        mBinding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    @Override
    public void initTab(String equipmentId) {
        // Builds the four tab fragments. All four receive the same Bundle instance, so each one
        // reads the equipment id from shared arguments under EQUIPMENT_ID.
        List<Fragment> list = new ArrayList<>();

        EquipmentArchivesFragment equipmentArchivesFragment = new EquipmentArchivesFragment();
        EquipmentMainTechnicalParametersFragment equipmentMainTechnicalParametersFragment = new EquipmentMainTechnicalParametersFragment();
        EquipmentStatusFragment equipmentStatusFragment = new EquipmentStatusFragment();
        EquipmentChronicleFragment equipmentChronicleFragment = new EquipmentChronicleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EQUIPMENT_ID, equipmentId);
        equipmentArchivesFragment.setArguments(bundle);
        equipmentMainTechnicalParametersFragment.setArguments(bundle);
        equipmentStatusFragment.setArguments(bundle);
        equipmentChronicleFragment.setArguments(bundle);

        list.add(equipmentArchivesFragment);
        list.add(equipmentMainTechnicalParametersFragment);
        list.add(equipmentStatusFragment);
        list.add(equipmentChronicleFragment);
        // Titles are matched to fragments by position: index 0 labels the archives fragment and
        // index 3 the chronicle fragment. Reordering the array or the list without the other
        // mislabels the tabs.
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(),
                new String[]{"基础信息", "技术参数", "设备状态", "大事记"},
                list);
        mBinding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; every other
        // item falls through to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toEquipmentInspectionRecordsActivity(String equipmentId) {
        Log.e("dev", ""+equipmentId);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the record screen if it is already at the top of the
        // task, instead of stacking a second copy.
        Intent intent=new Intent(EquipmentSearchDetailActivity.this, EquipmentInspectionRecordsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EQUIPMENT_ID", equipmentId);
        startActivity(intent);
    }

    @Override
    public void toEquipmentMaintenanceRecordsActivity(String equipmentId) {
        Intent intent=new Intent(EquipmentSearchDetailActivity.this, EquipmentMaintenanceRecordsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EQUIPMENT_ID", equipmentId);
        startActivity(intent);
    }

    @Override
    public void toEquipmentRepairRecordsActivity(String equipmentId) {
        Intent intent=new Intent(EquipmentSearchDetailActivity.this, EquipmentRepairRecordsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EQUIPMENT_ID", equipmentId);
        startActivity(intent);
    }

    @Override
    public void initDialog() {
        // The sheet content is inflated with a null parent and attached through setContentView;
        // the window is then positioned at the bottom.
        dialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        TaskTypeBinding typeBinding = DataBindingUtil.inflate(inflater ,R.layout.dialog_equipment_search_detail,null , false);
        View view = typeBinding.getRoot();
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The buttons get their listeners only inside this check, so if there is no window the
        // sheet would show with buttons that do nothing.
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With Gravity.BOTTOM, y is an offset from the bottom edge, which lifts the sheet 20
            // pixels.
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            typeBinding.inspectionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each record choice delegates navigation to the presenter and then closes the
                    // sheet.
                    mPresenter.toEquipmentInspectionRecordsActivity();
                    dialog.dismiss();
                }
            });
            typeBinding.maintenanceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toEquipmentMaintenanceRecordsActivity();
                    dialog.dismiss();
                }
            });
            typeBinding.repairText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toEquipmentRepairRecordsActivity();
                    dialog.dismiss();
                }
            });
            typeBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the sheet, with no presenter call.
                    dialog.dismiss();
                }
            });
        }
    }
}
