/*
 * Runs the equipment, fire-safety and maintenance task list, with unfinished and finished tabs,
 * local filtering by space name, a QR scanner, a screening filter and task download and upload.
 * onCreate builds the binding and passes the launching intent to the presenter, which drives the
 * screen through the EquipmentPatrolView methods. Row buttons in the adapter call back through
 * TaskActionListener, and every button click is forwarded to mPresenter. Child screens report back
 * through onActivityResult using request codes: 1 and 2 for scans, 10 for screening and 65 for
 * task detail. Each result is then handed to the presenter.
 */
package tw.pelrolio.android.ui.Equipment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentTaskAdapter;
import tw.pelrolio.android.databinding.ScanBinding2;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolPresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentPatrolPresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolView;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.badgeView.QBadgeView;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class EquipmentPatrolActivity extends BaseActivity implements EquipmentTaskAdapter.TaskActionListener, EquipmentPatrolView {
    /**
     * Extra key naming the task type, which decides the title and the dialog labels.
     */
    public static final String taskType = "taskType";
    private ScanBinding2 mBinding;
    private EquipmentPatrolPresenter mPresenter;
    private EquipmentTaskAdapter mAdapter;
    /**
     * Four badge views are created in initTabLayout, but initWorkCount binds and fills only the
     * first two.
     */
    private List<QBadgeView> mQBList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_patrol);
        mPresenter = new EquipmentPatrolPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String taskType) {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        // The title depends on taskType: "1" gives the inspection title, "3" the fire-safety one,
        // and any other value the maintenance one. taskType must not be null, or equals throws.
        mBinding.toolbarLayout.tvTitle.setText(taskType.equals("1") ? "设备巡检" : taskType.equals("3") ? "消防巡检" : "设备维保");
        mBinding.toolbarLayout.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecyclerView(String taskType) {
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("请点击右上角下载任务");
        // The activity acts as the adapter's action listener, so row buttons arrive at onOpenScan,
        // onSee and onComplete.
        mAdapter = new EquipmentTaskAdapter(this, this);
        mAdapter.setTaskType(taskType);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void initListener() {
        mBinding.btnScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toScreeningActivity();
            }
        });
        mBinding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toScanView uses its argument as the request code, so a scan started with 1 is
                // handled by case 1 in onActivityResult.
                mPresenter.openScan(1);
            }
        });
        mBinding.toolbarLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showToolDialog();
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering happens in the adapter on every keystroke, without a new request. The
                // clear icon is shown only while the text is not blank.
                mAdapter.filterBySpaceName(s.toString());
                if (AppUtils.isBlank(s.toString())) {
                    mBinding.ivClear.setVisibility(View.GONE);
                } else {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                }

            }
        });
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the presenter with flag false, as a screening result does,
                // while a QR scan result passes true.
                mPresenter.setSpaceId("", false);
            }
        });

    }

    @Override
    public void initTabLayout() {
        mQBList = new ArrayList<>();
        // Tab 0 loads work list 3 and tab 1 loads work list 4, as the switch below maps them.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未完任务"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已完任务"));
        mQBList.add(getQBadgeView());
        mQBList.add(getQBadgeView());
        mQBList.add(getQBadgeView());
        mQBList.add(getQBadgeView());
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mPresenter.initWorkList(3);
                        break;
                    case 1:
                        mPresenter.initWorkList(4);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab    ) {
                if (tab.getPosition() == 0) {
                    tab.setIcon(tab.getIcon());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void showToolDialog(String taskType) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // The sheet layout is inflated without a parent and then set as the dialog's content.
        TaskHintBinding contentView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(contentView.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Together with bottom gravity and zero padding, the sheet spans the full screen width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            // The blank check comes before equals, so a null or empty taskType gets the equipment
            // labels rather than throwing.
            if (!AppUtils.isBlank(taskType) && taskType.equals("3")) {
                contentView.tvDownload.setText("下载消防任务");
                contentView.tvUpload.setText("上传消防任务");
            } else {
                contentView.tvDownload.setText("下载设备任务");
                contentView.tvUpload.setText("上传设备任务");
            }
            // Download and upload each hand off to the presenter and then dismiss the sheet, while
            // cancel only dismisses it.
            contentView.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getDownloadTask();
                    dialog.dismiss();
                }
            });
            dialog.show();
            contentView.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.totoUpload();
                    dialog.dismiss();
                }
            });
            contentView.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity(String currentTag) {
        Intent intent = new Intent();
        // With SINGLE_TOP, if the download screen is already on top of the task stack it is reused
        // instead of being started again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName", currentTag);
        startActivity(intent);
    }


    @Override
    public void showCompleteNoticeDialog(String currentTag) {
        // The negative button only closes the notice, while the positive one skips completion and
        // opens the upload screen anyway.
        new AlertDialogBuilder(this)
                .builder()
                .init()
                .setTitle("提示")
                .setMsg("有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton("确认", null)
                .setPositiveButton("忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadNewActivity(currentTag);
                    }
                }).show();

    }

    @Override
    public void showTimeDialog(String taskTime, String timeStr) {
        // This dialog only reports the task start time and the phone's time; its single button has
        // no action.
        new AlertDialogBuilder(this)
                .builder()
                .init()
                .setTitle("时间格式错误，不允许完成")
                .setMsg("任务开始时间：" + taskTime + "\n当前手机时间：" + timeStr)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void toUpdateDutyActivity(String taskType, EquipmentTaskBean taskBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType", taskType);
        intent.putExtra("mTaskName", taskBean.getPlanName());
        intent.putExtra("mTaskId", taskBean.getTaskId());
        intent.putExtra("mTaskNum", taskBean.getTaskNO());
        // Falls back to the task's role name when no user name is set.
        intent.putExtra("mTaskUser", AppUtils.isBlank(taskBean.getTaskUserName()) ? taskBean.getTaskRoleName() : taskBean.getTaskUserName());
        startActivity(intent);
    }

    @Override
    public void toUploadNewActivity(String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", taskType);
        startActivity(intent);
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void showUpDialog(String currentTag) {
        // Asks for confirmation before uploading while local offline reports exist; only
        // confirming opens the upload screen.
        new AlertDialogBuilder(this)
                .builder()
                .init()
                .setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadNewActivity(currentTag);
                    }
                }).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWorkCount(String dayCount, String weekCount, String moreCount, String otherCount) {
        // Only the two tabs get badges: tab 0 shows moreCount and tab 1 shows otherCount. Both must be
        // decimal integer strings, or Integer.parseInt throws NumberFormatException; for example
        // "12" shows 12.
        for (int i = 0; i < 2; i++) {
            QBadgeView qbView = mQBList.get(i);
            qbView.bindTarget(Objects.requireNonNull(mBinding.tabLayout.getTabAt(i)).view);
            switch (i) {
                case 0:
                    qbView.setBadgeNumber(Integer.parseInt(moreCount));
                    break;
                case 1:
                    qbView.setBadgeNumber(Integer.parseInt(otherCount));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void setList(List<EquipmentTaskBean> equipmentTaskList, boolean hideActions) {
        mAdapter.setTasks(equipmentTaskList);
        mAdapter.setHideActions(hideActions);
    }

    @Override
    public void setDayBg(int bright) {
        mBinding.viewDay.setBackgroundColor(bright);
    }

    @Override
    public void setWeekBg(int bright) {
        mBinding.viewWeek.setBackgroundColor(bright);
    }

    @Override
    public void setMoreBg(int bright) {
        mBinding.viewMore.setBackgroundColor(bright);
    }

    @Override
    public void setOtherBg(int bright) {
        mBinding.viewOther.setBackgroundColor(bright);
    }

    @Override
    public void toScanView(int type) {
        // The scanner's result comes back in onActivityResult under the same type value used as
        // the request code.
        startActivityForResult(new Intent(this, CaptureActivity.class), type);
    }

    @Override
    public void setSpaceId(String spaceId) {
        if (AppUtils.isBlank(spaceId)) {
            mBinding.etSearch.setText(spaceId);
        }
    }

    @Override
    public void toScreeningActivity(int type, boolean states, String currentTabFragment) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ScreeningActivity.class);
        // Type is always 3 here. The chosen date type, state and tab tag are passed along, and the
        // result returns under request code 10.
        intent.putExtra("Type", 3);
        intent.putExtra("Type_Date", type);
        intent.putExtra("Type_State", states);
        intent.putExtra("taskType", currentTabFragment);
        startActivityForResult(intent, 10);
    }

    @Override
    public void toEquipmentActivity(String taskId, String currentTag) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentPatrolDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("taskType", currentTag);
        // The detail screen's result returns under request code 65 with an isClose flag.
        startActivityForResult(intent, 65);
    }

    /**
     * The three row actions below pass the task and its id straight to the presenter.
     */
    @Override
    public void onOpenScan(EquipmentTaskBean taskBean, int taskId) {
        mPresenter.onScanQrCode(taskBean, taskId);
    }

    @Override
    public void onSee(EquipmentTaskBean taskBean, int taskId) {
        mPresenter.toEquipmentActivity(taskBean, taskId);
    }

    @Override
    public void onComplete(EquipmentTaskBean taskBean, int taskId) {
        mPresenter.toCompleteTask(taskBean, taskId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current work list every time the screen returns to the foreground, including
        // after each child screen closes.
        mPresenter.initWorkList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Scan for filtering: a blank scan shows a message and stops, while any other
                // content becomes the space filter with flag true.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String content = bundle.getString("result");
                    if (AppUtils.isBlank(content)) {
                        showMsg("你扫描的似乎不是机房的二维码哦");
                        return;
                    }
                    mPresenter.setSpaceId(content, true);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String content = bundle.getString("result");
                    // Scan of a space: the content goes to the presenter without a blank check.
                    mPresenter.onScanSpace(content);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    // The screening screen returns its chosen id in the "Id" extra, which becomes
                    // the space filter with flag false.
                    mPresenter.setSpaceId(data.getStringExtra("Id"), false);
                }
                break;
            case 65:
                if (resultCode == RESULT_OK && data != null) {
                    // If the detail screen reports isClose, the whole work list is reloaded;
                    // otherwise the presenter refreshes the scanned list.
                    boolean isClose = data.getBooleanExtra("isClose", false);
                    if (isClose) {
                        mPresenter.initWorkList();
                    } else {
                        mPresenter.setScanList();
                    }

                }

                break;
            default:
                break;
        }
    }
}
