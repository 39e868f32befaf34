/*
 * Records an equipment state entry from a picked time, a state chosen in a spinner and a
 * description. onCreate binds the layout and hands the launching Intent to the presenter. The
 * presenter then calls initActionBar and initSetOncliclsner, gets the three field values on
 * commit, and calls back getCommit to send the save request. A true response shows the server
 * message and closes the screen after one second. A false response or a failed request shows a
 * message and leaves the screen open.
 */
package tw.pelrolio.android.ui.Equipment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.EquipmentStateAddBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentStateAddPresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentStateAddPresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentStateAddView;
import tw.pelrolio.android.view.DatePickDialogView;

public class EquipmentStateAddActivity extends BaseActivity implements EquipmentStateAddView{
  private EquipmentStateAddBinding mBinding;
  private EquipmentStateAddPresenter mPresenter;
  /**
   * Key name for the equipment id extra; this class does not read it.
   */
  public static final String EquiPmentID = "equipmentId";
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);
    mBinding= DataBindingUtil.setContentView(this,R.layout.activity_equipment_add);
    mPresenter=new EquipmentStateAddPresenterImpl(this);
    mPresenter.init(getIntent());
  }

  @Override
  public void initActionBar() {
    setSupportActionBar(mBinding.titleBar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
    mBinding.titleBar.tvTitle.setText("添加设备类别");
  }

  @Override
  public void initSetOncliclsner() {
    mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DatePickDialogView dialog = new DatePickDialogView(EquipmentStateAddActivity.this);
        // The picker writes the chosen time into tvTime with seconds included. The submit button
        // later reads that same text as the begin time.
        dialog.dateTimePicKDialog(mBinding.tvTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
      }
    });
    mBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Values are read when the button is tapped, so edits made before submitting are included.
        mPresenter.getCommit(mBinding.tvTime.getText().toString(),mBinding.spState.getSelectedItem().toString(),mBinding.etDescribe.getText().toString());
      }
    });
  }

  @Override
  public void getCommit(String beginTime, String state, String remark, String equipmentId, String endTime) {
    // Sends the values unchanged in one save request. onStart and onFinish wrap it with the
    // progress indicator, whether it succeeds or fails.
    addRequest(PropertyRequests.saveEquipmentState(beginTime,state,remark,equipmentId,endTime), new BaseObserver2<BaseResponse<String>>(){
      @Override
      protected void onSuccess(BaseResponse<String> response) {
        if(response.isResult()){
            showMsg(response.getData());
            // The one-second delay keeps the success message visible before the screen closes.
            x.task().postDelayed(new Runnable() {
              @Override
              public void run() {
                finish();
              }
            }, 1000);
        } else {
          // A response with a false result gets a generic add-failed message and leaves the form
          // open for another try.
          showMsg("添加失败");
        }
      }

      @Override
      protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
        // Network or other errors show the message supplied by the observer.
        showMsg(message);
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
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean flag;
    if (item.getItemId() == android.R.id.home) {
      // The back arrow closes the screen without submitting anything.
      finish();
      flag = true;
    } else {
      flag = super.onOptionsItemSelected(item);
    }
    return flag;
  }
}
