/*
 * Shows a task detail screen whose logic sits in a presenter. The presenter calls back into the
 * view methods here to set the title, build tabs, wire listeners, recolor labels and set badge
 * counts. Tabs are added in a fixed order: the task tab, an optional space tab, then optional
 * pending and done equipment tabs. mQBList holds one badge per tab in that same order, and
 * setTabSumView indexes into it by position. Tab changes, scan taps and the complete button are
 * all forwarded to the presenter, and scan results return through onActivityResult.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TaskBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.Fragment.EquipmentPatrolDetailEquipmentFragment;
import tw.pelrolio.android.ui.Equipment.Fragment.EquipmentPatrolDetailTaskFragment;
import tw.pelrolio.android.ui.Equipment.Fragment.SpaceLineFragment;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailPresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentPatrolDetailPresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailView;
import tw.pelrolio.android.util.badgeView.QBadgeView;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class EquipmentPatrolDetailActivity extends BaseActivity implements EquipmentPatrolDetailView{

  private TaskBinding mBinding;
  private EquipmentPatrolDetailPresenter mPresenter;
  /**
   * Badges in tab order, created in initTabLayout; the list is null until then, so badge updates
   * must come after the tabs are built.
   */
  private List<QBadgeView> mQBList;
  private EquipmentPatrolDetailTaskFragment mTaskFragment;
  private EquipmentPatrolDetailEquipmentFragment mEquipmentFragment;
  private SpaceLineFragment spaceLineFragment;
  public static final String param = "TaskId";
  /**
   * Key under which result() stores the close flag in the Intent returned to the caller.
   */
  public static final String IsClose = "isClose";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);
    mBinding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol_detail);
    mPresenter = new EquipmentPatrolDetailPresenterImpl(this);
    // The binding is set before the presenter starts, because the view callbacks below dereference
    // mBinding.
    mPresenter.init(getIntent());
  }


  @Override
  public void initActionBar(String type) {
    setSupportActionBar(mBinding.titleBar.toolbar);
    Objects.requireNonNull(getSupportActionBar()).setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
    // Type "1" gives the patrol title, "3" the fire patrol title, and any other value, "2"
    // included, the maintenance title; a null type throws here.
    mBinding.titleBar.tvTitle.setText(type.equals("1") ? "巡检任务详情" : type.equals("3") ? "消防巡检详情"
        : "维保任务详情");
  }

  @Override
  public void initTabLayout(String taskType, boolean isHasSpace, boolean isHasEquipment) {
    // Builds one to four tabs. With both flags true the order is task, space, pending equipment,
    // done equipment; with only equipment it is task, pending, done.
    List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();
    mQBList = new ArrayList<>();
    mTaskFragment = new EquipmentPatrolDetailTaskFragment();
    spaceLineFragment = new SpaceLineFragment();
    mEquipmentFragment = new EquipmentPatrolDetailEquipmentFragment();
    EquipmentPatrolDetailEquipmentFragment doneEquipmentFragment = new
        EquipmentPatrolDetailEquipmentFragment();

    // The three pending-side fragments share one Bundle with isDone false. The done equipment
    // fragment gets its own Bundle with isDone true.
    Bundle bundle = new Bundle();
    bundle.putBoolean("isDone", false);
    bundle.putString("taskType", taskType);

    spaceLineFragment.setArguments(bundle);
    mTaskFragment.setArguments(bundle);
    mEquipmentFragment.setArguments(bundle);

    Bundle bundleDone = new Bundle();
    bundleDone.putString("taskType", taskType);
    bundleDone.putBoolean("isDone", true);
    doneEquipmentFragment.setArguments(bundleDone);

    // taskType "2" selects the maintenance labels and any other value the patrol labels. Every tab
    // below uses this same rule.
    fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment(taskType.equals("2") ?
        "维保任务" : "巡检任务",
        mTaskFragment
    ));
    mQBList.add(getQBadgeView());

    if(isHasSpace) {
      fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment(taskType.equals("2") ?
          "维保空间" : "巡检空间",
          spaceLineFragment
      ));
      mQBList.add(getQBadgeView());
    }

    if(isHasEquipment) {
      fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment(taskType.equals("2") ?
          "未维保设备" : "未巡检设备",
          mEquipmentFragment
      ));

      fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment(taskType.equals("2") ?
          "已维保设备" : "已巡检设备",
          doneEquipmentFragment
      ));
      // One badge per equipment tab keeps mQBList indices equal to tab indices.
      mQBList.add(getQBadgeView());
      mQBList.add(getQBadgeView());
    }

    // The adapter instance is not kept; its constructor receives the ViewPager. setupWithViewPager
    // then builds the tabs from the pager's pages and titles.
    new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
  }

  @Override
  public void initSpaceData() {
    // spaceLineFragment is only assigned in initTabLayout, so this must run after the tabs exist.
    spaceLineFragment.initScanStatus();
  }

  @Override
  public void showTimeDialog(String taskStartTime, String time) {
    // Informs only. The single button just closes the dialog, and the two times are shown as
    // given.
    new AlertDialogBuilder(this)
        .build()
        .setDefaults()
        .setTitle("时间格式错误，不允许完成")
        .setMessage("任务开始时间：" + taskStartTime + "\n当前手机时间：" + time)
        .setPositiveButton("确定", null)
        .show();
  }

  @Override
  public void initListener(boolean isHasSpace, boolean isHasEquipment) {
    mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The presenter switches views by the tab's label text, so it receives the exact titles
        // chosen in initTabLayout. A tab without text throws here.
        mPresenter.switchView(Objects.requireNonNull(tab.getText()).toString());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    mBinding.cameraLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.onScanQrCode();
      }
    });
    mBinding.completeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.complete();
      }
    });
  }

  @Override
  public void setTvTaskTextColor(int color) {
    // color is a color resource id, resolved against this context.
    mBinding.taskText.setTextColor(ContextCompat.getColor(this,color));
  }

  @Override
  public void setTvSpaceTextColor(int color) {
    mBinding.spaceText.setTextColor(ContextCompat.getColor(this,color));
  }

  @Override
  public void setTvEquipmentTextColor(int color) {
    mBinding.equipmentText.setTextColor(ContextCompat.getColor(this,color));
  }

  @Override
  public void setTvDoneEquipmentTextColor(int color) {
    mBinding.doneEquipmentText.setTextColor(ContextCompat.getColor(this,color));
  }


  @Override
  public void exit() {
    finish();
  }

  @Override
  public void initTask() {

  }

  @Override
  public void toScanView(int requestCode) {
    startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
  }

  @Override
  public void result(boolean isClose) {
    // RESULT_OK is set on every call. When isClose is false the screen stays open, and the result
    // is delivered whenever it later finishes.
    Intent intent = new Intent();
    intent.putExtra(IsClose, isClose);
    setResult(RESULT_OK, intent);
    if(isClose) {
      finish();
    }
  }

  @Override
  public void setLLBottomVisible(int visibility) {
    mBinding.linearLayout.setVisibility(visibility);
  }

  @Override
  public void setTabSumView(long checkCount, long eqiupmentCount, boolean isCheck,
                            boolean isEquipment) {
    /*
      第一个tab未完成任务 第二个未完成空间 第三个未完成设备 第四个已完成设备
     */
    if(isEquipment) {
      // isCheck true uses tabs 2 and 3, the pending and done equipment tabs when a space tab comes
      // before them. False uses 1 and 2, the layout without a space tab. For example, checkCount
      // 5, eqiupmentCount 3, isCheck true puts 5 on tab 2 and 3 on tab 3.
      if(isCheck) {
        QBadgeView qvSpace = mQBList.get(2);
        qvSpace.bindTarget(Objects.requireNonNull(mBinding.tabLayout.getTabAt(2)).view);
        // The long counts are narrowed to int, so values beyond the int range wrap.
        qvSpace.setBadgeNumber((int) checkCount);

        QBadgeView qvEquipment = mQBList.get(3);
        qvEquipment.bindTarget(Objects.requireNonNull(mBinding.tabLayout.getTabAt(3)).view);
        qvEquipment.setBadgeNumber((int) eqiupmentCount);
      }else {
        QBadgeView qvSpace = mQBList.get(1);
        qvSpace.bindTarget(Objects.requireNonNull(mBinding.tabLayout.getTabAt(1)).view);
        qvSpace.setBadgeNumber((int) checkCount);

        QBadgeView qvEquipment = mQBList.get(2);
        qvEquipment.bindTarget(Objects.requireNonNull(mBinding.tabLayout.getTabAt(2)).view);
        qvEquipment.setBadgeNumber((int) eqiupmentCount);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean flag;
    // The toolbar back arrow goes through exit(), which finishes without setting a result.
    if (item.getItemId() == android.R.id.home) {
      exit();
      flag = true;
    } else {
      flag = super.onOptionsItemSelected(item);
    }
    return flag;
  }

  /**
   * Public accessor so other code can read the task id held by the presenter.
   */
  public String getEquipmentPatrolTaskId() {
    return mPresenter.getTaskId();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //处理扫描结果
    if (requestCode == 2) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          Bundle bundleData;
          String result;

          bundleData = data.getExtras();
          assert bundleData != null;
          // The scanned text is read from the "result" extra and is null if that key is absent.
          result = bundleData.getString("result");
          mPresenter.onScanSpace(result);
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the screen, for example after the scanner closes, so the presenter
    // can refresh its counts.
    initTask();
    mPresenter.initCount();
  }
}
