/*
 * Shows a screen that hands a task over to other users. onCreate binds the layout, builds
 * UpdateDutyPresenterImpl and passes it the launching Intent. This class never calls initActionBar
 * or initListener itself, so the toolbar and click handlers are set up only when something outside
 * it invokes them. Tapping the new-user field asks the presenter for users; getUserList fetches
 * them and returns parsed JhUserBean items through setUserList, and the multi-select dialog
 * returns choices through onUserSelect. Submit sends the trimmed reason to the presenter, and
 * getChangeTaskUser posts the change and closes the screen a second after a successful result.
 */
package tw.pelrolio.android.ui.secure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.UpdateDutyBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.Contract.UpdateDutyContract;
import tw.pelrolio.android.ui.secure.Impl.UpdateDutyPresenterImpl;

/**
 * 描述：任务转移实现活动
 */
public class UpdateDutyActivity extends BaseActivity implements UpdateDutyContract.UpdateDutyView{

    /**
     * Set in onCreate; every view method dereferences it, so none may run before onCreate assigns
     * it.
     */
    private UpdateDutyBinding mBinding;

    /**
     * Created in onCreate just before init; the click listeners and request callbacks all call
     * into it.
     */
    private UpdateDutyContract.UpdateDutyPresenter mPresenter;

    /**
     * These five public constants each hold their own name as value, and none is read within this
     * class.
     */
    public final static String mTaskName = "mTaskName";

    public final static String mTaskType = "mTaskType";

    public final static String mTaskNum = "mTaskNum";

    public final static String mTaskUser = "mTaskUser";

    public final static String mTaskId = "mTaskId";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is created before the presenter and init, so any view call made during init
        // finds mBinding already set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_duty);
        mPresenter = new UpdateDutyPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // getSupportActionBar returns the toolbar installed here, so the calls below depend on
        // this line running first.
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // An empty built-in title leaves tvToolbarTitle, set below, as the only visible title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.includeToolbar.tvToolbarTitle.setText("任务转移");
    }

    @Override
    public void initListener() {
        mBinding.tvNewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList();
            }
        });

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so a whitespace-only entry reaches submit as an empty
                // string; no emptiness check happens in this class.
                mPresenter.submit(mBinding.etReason.getText().toString().trim());
            }
        });
    }

    @Override
    public void setTvTitleText(String title) {
        mBinding.tvTitle.setText(title);
    }

    @Override
    public void setTvNumText(String num) {
        mBinding.tvNum.setText(num);
    }

    @Override
    public void setTvUserText(String user) {
        mBinding.tvUser.setText(user);
    }

    @Override
    public void getUserList(String orgcode, String StaffID) {
        addRequest(
                PropertyRequests.getUserList(orgcode, StaffID),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The response is an envelope: when isResult is true, the string form of
                        // data is parsed again as the user array; otherwise data holds the message
                        // shown.
                        BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                        if(bean.isResult()) {
                            // The anonymous TypeToken subclass keeps the generic List<JhUserBean>
                            // type at runtime, which a plain class literal cannot express.
                            List<JhUserBean> users = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<JhUserBean>>(){}.getType());
                            mPresenter.setUserList(users);
                        } else {
                            showMsg(bean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    // onStart and onFinish bracket each request with the progress indicator.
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
    public void showUserList(List<JhUserBean> users) {
        // Multi-select is on, so onUserSelect may receive several users at once.
        com.uestcit.baseview.dialog.ListSelectDialog.with(this)
                .setList(users)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectedListener(new com.uestcit.baseview.dialog.ListSelectDialog.OnSelectedListener<JhUserBean>() {
                    @Override
                    public void onSelected(List<JhUserBean> selectedLists) {
                        mPresenter.onUserSelect(selectedLists);
                    }
                })
                .build().show();
    }

    @Override
    public void setTvNewUserText(String userName) {
        mBinding.tvNewUser.setText(userName);
    }

    @Override
    public void getChangeTaskUser(String taskid, String userid, String reason, String taskType) {
        addRequest(
                PropertyRequests.changeTaskUser(taskid, userid, reason, taskType),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The message from data is shown for both outcomes; only a true result
                        // schedules finish 1000 ms later, leaving the message on screen for a
                        // second before the Activity closes.
                        BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                        showMsg(bean.getData().toString());
                        if (bean.isResult()) postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The qualified UpdateDutyActivity.this is needed because a plain
                                // this inside the Runnable would refer to the Runnable.
                                UpdateDutyActivity.this.finish();
                            }
                        }, 1000);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled, finishing the screen, yet returning true marks
        // every item as consumed.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
