/*
 * Records a new status for one equipment item, identified by the "EQUIPMENT_ID" intent extra that
 * onCreate hands to the presenter. The user picks a status from a bottom sheet with six choices,
 * picks a start date from a DatePickerDialog and types a remark. The status index and the date go
 * to the presenter, and setStatusTextView and setDateTextView let it update the two labels. The
 * add button passes the remark to the presenter; addStatus(id, state, stime, ps) is the view hook
 * that sends the request, and a positive result closes the screen. Both dialogs are fields built
 * by initDatePicker and initDialog.
 */
package tw.pelrolio.android.ui.Search;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.EquipmentAddStatusBinding;
import tw.pelrolio.android.databinding.MaintenanceStateBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentAddStatusPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentAddStatusPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentAddStatusView;

public class EquipmentAddStatusActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, EquipmentAddStatusView {

    private EquipmentAddStatusBinding mBinding;
    private DatePickerDialog datePickerDialog;
    private EquipmentAddStatusPresenter mPresenter;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter exists, because the init callbacks read
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_add_status);
        mPresenter = new EquipmentAddStatusPresenterImpl(this);
        String id = getIntent().getStringExtra("EQUIPMENT_ID");
        mPresenter.init(id);
    }

    @Override
    public void iniView() {
        //绑定事件监听
        mBinding.tvEquipmentStatus.setOnClickListener(this);
        mBinding.tvBeginTime.setOnClickListener(this);
        mBinding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void initDatePicker(int year, int month, int day) {
        // month follows the DatePickerDialog convention of 0 for January through 11 for December,
        // and onDateSet receives it in the same form.
        datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, this, year, month, day);
    }

    @Override
    public void setDateTextView(String dateStr) {
        mBinding.tvBeginTime.setText(dateStr);
    }

    @Override
    public void addStatus(String id, String state, String stime, String ps) {
        addRequest(PropertyRequests.addStatus(id, state, stime, ps), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // The server's data text is shown in both cases; only a true result closes the
                // screen, so after a refusal the user stays on the form and can try again.
                if (response.isResult()) {
                    showMsg(response.getData());
                    exit();
                }else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure only the message is shown, and the screen stays open.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_begin_time:
                // datePickerDialog and dialog stay null until initDatePicker and initDialog have
                // run, so those must come before the first click on these views.
                datePickerDialog.show();
                break;
            case R.id.tv_equipment_status:
                dialog.show();
                break;
            case R.id.btn_add:
                // Only the remark is read here; the status and date were already given to the
                // presenter through setStatus and setDate.
                mPresenter.addStatus(mBinding.etRemark.getText().toString());
                break;
        }
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("新增状态");

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initDialog() {
        // 底部显示dialog设置
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //加载dialog布局view

        MaintenanceStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_add_status, null, false);
        //获取整个dialog布局
        View dialogView = binding.getRoot();
        //将布局设置给Dialog
        dialog.setContentView(dialogView);


        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With bottom gravity, y is the offset from the bottom edge, so the sheet sits 20
            // pixels above it.
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            binding.tvStatus0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option passes its fixed index, 0 to 5, to the presenter and closes the
                    // sheet; cancel only closes it.
                    mPresenter.setStatus(0);
                    dialog.dismiss();
                }
            });
            binding.tvStatus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setStatus(1);
                    dialog.dismiss();
                }
            });
            binding.tvStatus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setStatus(2);
                    dialog.dismiss();
                }
            });
            binding.tvStatus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setStatus(3);
                    dialog.dismiss();
                }
            });
            binding.tvStatus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setStatus(4);
                    dialog.dismiss();
                }
            });
            binding.tvStatus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setStatus(5);
                    dialog.dismiss();
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void setStatusTextView(String status) {
        mBinding.tvEquipmentStatus.setText(status);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Forwards the picked date, with its zero-based month, to the presenter unchanged.
        mPresenter.setDate(year, month, dayOfMonth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The toolbar's home arrow closes the screen; other items go to the default handling.
            this.finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }
}
