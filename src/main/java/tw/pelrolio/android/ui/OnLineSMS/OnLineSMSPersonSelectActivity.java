/*
 * Lets the user pick one person in two steps: a department list first, then the users of the
 * chosen department. The chosen user is returned to the caller as an activity result. A single
 * adapter shows both levels, switched by the level argument 1 or 2 passed to setItems. Taps on
 * departments and users, and both back gestures, go to the presenter. Data comes in through
 * getDepList and getDepUserList, and the screen closes only through setSelectDepUser or exit.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.onlinesms.OnLineSMSDepAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityOnlineSmsPersonSelectBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.Impl.OnLineSMSPersonSelectPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.OnLineSMSPersonSelectPresenter;
import tw.pelrolio.android.ui.OnLineSMS.View.OnLineSMSPersonSelectView;

public class OnLineSMSPersonSelectActivity extends BaseActivity
        implements OnLineSMSDepAdapter.OnDepSelectListener, OnLineSMSPersonSelectView
{
    /**
     * Result extra key: on RESULT_OK, the caller reads the selected OnLineSMSDepUserBean from the
     * returned Intent under this key.
     */
    public static final String result_online_sms_dep_user = "result_online_sms_dep_user";

    private ActivityOnlineSmsPersonSelectBinding mBinding;
    private OnLineSMSPersonSelectPresenter mPresenter;
    private OnLineSMSDepAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms_person_select);
        mPresenter = new OnLineSMSPersonSelectPresenterImpl(this);
        mPresenter.init();
        // The department load starts once, right after init, at creation rather than on resume, so
        // returning to this screen does not refetch it.
        mPresenter.initDepData();
    }

    @Override
    public void initActionBar() {
        //支持Toolbar
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        //添加标题
        getSupportActionBar().setTitle("");
        //添加返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置标题
        mBinding.includeToolbar.tvTitle.setText("请选择");
    }

    @Override
    public void initRecyclerView() {
        //新建适配器
        mAdapter = new OnLineSMSDepAdapter<>(this, this);

        //设置布局管理器
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置固定大小
        mBinding.recyclerView.setHasFixedSize(true);
        //设置默认动画
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(
                this, R.drawable.main_recyclerview_divider
        ));
        //设置适配器
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitle(String title) {
        // Lets the presenter replace the fixed toolbar title at runtime, for example to name the
        // current level.
        mBinding.includeToolbar.tvTitle.setText(title);
    }

    @Override
    public void getDepList() {
        // Fetches the department list. On failure the message is shown and the presenter receives
        // null instead of data.
        addRequest(PropertyRequests.getOnLineSMSDepList(), new BaseObserver2<BaseResponse<List<OnLineSMSDepBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSDepBean>> baseResponse) {
                mPresenter.setOnLineSMSDepList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String msg) {
                showMsg(msg);
                mPresenter.setOnLineSMSDepList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress indicator is cleared here, since this screen has no refresh
                // layout to stop.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        // Cancelling returns no Intent, so the caller receives RESULT_CANCELED and no user.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setDepList(List<OnLineSMSDepBean> depList) {
        // Level 1 tells the shared adapter to render department rows; setDepUserList passes 2 for
        // user rows.
        mAdapter.setItems(depList, 1);
    }

    @Override
    public void setDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList) {
        // The list may be null, for example after a failed request, and it is handed to the
        // adapter unchanged.
        mAdapter.setItems(depUserList, 2);
    }

    @Override
    public void setSelectDepUser(@NonNull OnLineSMSDepUserBean bean) {
        Intent intent = new Intent();
        intent.putExtra(result_online_sms_dep_user, bean);
        // The chosen user is attached before finish, so the caller's result handler receives it
        // together with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setNoContentVisible(int v) {
        mBinding.noContent.layoutNoContent.setVisibility(v);
    }

    @Override
    public void getDepUserList(String depId) {
        // Fetches the users of one department by its id, following the same success and failure
        // routing as the department request.
        addRequest(PropertyRequests.getOnLineSMSDepUserList(depId), new BaseObserver2<BaseResponse<List<OnLineSMSDepUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSDepUserBean>> baseResponse) {
                mPresenter.setOnLineSMSDepUserList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String msg) {
                showMsg(msg);
                mPresenter.setOnLineSMSDepUserList(null);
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar arrow defers to the presenter instead of finishing. The screen closes
            // only through exit or setSelectDepUser.
            mPresenter.onBack();
            return true;
        }else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //事件的类型是按下
        //按下的按键是返回键
        if(event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key is consumed and routed the same way as the toolbar arrow, so both
            // gestures behave identically.
            mPresenter.onBack();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDepSelect(@NonNull OnLineSMSDepBean bean) {
        // Department taps are only forwarded; the presenter decides whether to load that
        // department's users.
        mPresenter.onDepSelect(bean);
    }

    @Override
    public void onDepUserSelect(@NonNull OnLineSMSDepUserBean bean) {
        // User taps are forwarded too, and the presenter is expected to complete the pick through
        // setSelectDepUser.
        mPresenter.onDepUserSelect(bean);
    }

}
