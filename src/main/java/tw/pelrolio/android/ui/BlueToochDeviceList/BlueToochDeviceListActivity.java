/*
 * Lists the Bluetooth door-access keys of the selected project and opens a door through the
 * Miaodou SDK when one is tapped. onCreate binds the layout, creates a presenter with this
 * activity as its view and calls init, then initData. User actions (pull to refresh, switching
 * project, tapping an item) are passed to the presenter. The BlueToochDeviceListView methods are
 * entry points for the presenter, and nothing in this class calls them itself. Both network
 * requests report their results to the presenter rather than updating the list directly. The SDK
 * agent registered in initMiaoDouSDK is unregistered in onDestroy.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList;

import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.doorkey.DoorKeyAdapter;
import tw.pelrolio.android.adapter.Main.ProjectAdapter;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshListBinding7;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.BlueToochDeviceList.Presenter.BlueToochDeviceListPresenter;
import tw.pelrolio.android.ui.BlueToochDeviceList.Presenter.Impl.BlueToochDeviceListPresenterImpl;
import tw.pelrolio.android.ui.BlueToochDeviceList.View.BlueToochDeviceListView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 蓝牙门禁设备列表
 */
public class BlueToochDeviceListActivity extends BaseActivity implements DoorKeyAdapter.DoorKeyClickListener, BlueToochDeviceListView {

    private RefreshListBinding7 mBinding;
    private DoorKeyAdapter mAdapter;  //门禁设备适配器
    private BlueToochDeviceListPresenter mPresenter;
    private ProjectAdapter mProjectAdapter;// 项目列表适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the presenter starts, since the view methods it may reach
        // all use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bluetooth_device);

        // The presenter receives this activity as its view; init is called before initData, and
        // the refresh listener calls the same initData again later.
        mPresenter = new BlueToochDeviceListPresenterImpl(this);
        mPresenter.init();
        mPresenter.initData();
    }

    @Override
    public void initRefreshView() {
        mBinding.refreshLayout.setSunStyle(true);

        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh reloads through the same presenter path as the first load; the
                // spinner is stopped in getOpenDoorKey's onFinish.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void initListener() {
        // 切换项目
        mBinding.tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchCommunity();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed for both arguments; it is both a Context and a
        // DoorKeyClickListener.
        mAdapter = new DoorKeyAdapter(this, this);

        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the RecyclerView skip re-measuring itself when item contents change.
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvMain.setAdapter(mAdapter);
    }

    /**
     * 获取项目列表
     */
    @Override
    public void getProject() {
        // Fetches the organisation list. On success the data goes to the presenter, on failure the
        // message is shown, and the progress bar is shown in onStart and hidden in onFinish.
        addRequest(PropertyRequests.getOrganList(), new BaseObserver2<BaseResponse<List<Community>>>() {

            @Override
            protected void onSuccess(BaseResponse<List<Community>> orgListBaseResponse) {
                mPresenter.showProjectList(orgListBaseResponse.getData());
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

    /**
     * 显示项目列表弹窗
     */
    @Override
    public void showProjectList(List<Community> list) {
        // The adapter is created only once, so later calls only replace its items.
        if (mProjectAdapter == null) {
            mProjectAdapter = new ProjectAdapter(this, list);
        } else {
            mProjectAdapter.setItems(list);
        }

        final AlertDialog.Builder projectBuilder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);

        projectBuilder.setView(dialogView);
        projectBuilder.setCancelable(true);

        final AlertDialog dialog = projectBuilder.create();
        dialog.show();

        // 清除按钮
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etText.setText("");
            }
        });

        // 监听输入
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden for blank input and shown otherwise, and each edit
                // re-filters the shared adapter with the full current text.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mProjectAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(mProjectAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the adapter's current, possibly filtered, rows, so the
                // community is looked up through the adapter.
                mPresenter.selectCommunity(mProjectAdapter.getCommunity(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置门禁列表
     *
     * @param openDoorKeyBeen 门禁列表数据
     */
    @Override
    public void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> openDoorKeyBeen) {
        mAdapter.setItems(openDoorKeyBeen);
    }

    /**
     * 设置无内容布局显示
     *
     * @param visibility 是否显示
     */
    @Override
    public void setNoContentVisible(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
        mBinding.includeLayout.noContent.setVisibility(visibility);
    }

    /**
     * 初始化妙兜SDK
     */
    @Override
    public void initMiaoDouSDK() {
        // The agent is initialised and registered for Bluetooth before the listener is set, and
        // sensor use is switched off.
        MiaodouKeyAgent.init(this);
        MiaodouKeyAgent.registerBluetooth(this);
        MiaodouKeyAgent.setNeedSensor(false);
        MiaodouKeyAgent.setMDActionListener(new MDActionListener() {

            @Override
            public void scaningDevices() {
                // Scanning is reported to the user as the door opening. The progress bar stays up
                // until onComplete, an error or the surprise callback hides it.
                showMsg("正在开门...");
                setProgressVisible(true);
            }

            @Override
            public void findAvaliableKey(MDVirtualKey mdVirtualKey) {
                // Any key the SDK finds during a scan is opened right away, without asking the
                // user.
                MiaodouKeyAgent.openDoor(mdVirtualKey);
            }


            @Override
            public void onComplete(int msg, MDVirtualKey mdVirtualKey) {
                Log.e("onComplete", "dismiss because onComplete");
                showMsg("开门成功");
                setProgressVisible(false);

                //播放成功的声音
                Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.open_door_success);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            }

            @Override
            public void onError(int msg, int error) {
                Log.e("onError1", "msg " + msg + " err " + error);
                setProgressVisible(false);
            }

            @Override
            public void onError(int msg, final int error, MDVirtualKey mdVirtualKey) {
                Log.e("onError2", "msg " + msg + " err " + error);
                setProgressVisible(false);
                // Only the listed codes and 0 show a retry message; for any other code the
                // callback only logs and hides the progress bar.
                switch (error) {
                    // 开门失败的错误码
                    case -2009:
                    case -2007:
                    case -2006:
                    case -2005:
                    case -2004:
                    case -2003:
                    case -2002:
                    case -2001:
                    case 0:
                        showMsg("开门失败,请重试");
                        break;
                }

            }

            @Override
            public void onOpendoorGetSurpirsed(List<BigSurprise> surpirseSses) {
                // Hides the progress bar and does nothing with the received list.
                setProgressVisible(false);
            }

            @Override
            public void onDisconnect() {
            }
        });
    }

    /**
     * 开锁
     *
     * @param openDoorKeyBean 门禁数据实体类
     */
    @Override
    public void openDoor(@NonNull ZdylOpenDoorKeyBean openDoorKeyBean) {
        // The key is built from the bean's user, pid, ksId and lock values, stored as the agent's
        // only key and then opened directly.
        List<MDVirtualKey> keyList = new ArrayList<>();
        final MDVirtualKey key = MiaodouKeyAgent.makeVirtualKey(this,
                openDoorKeyBean.getUserID(),
                openDoorKeyBean.getPid(),
                openDoorKeyBean.getKsId(),
                openDoorKeyBean.getLockId());

        keyList.add(key);
        // Replaces the agent's shared static list each time, so only the last tapped key remains
        // in it.
        MiaodouKeyAgent.keyList = keyList;
        MiaodouKeyAgent.openDoor(key);
    }

    /**
     * 获取门禁数据
     *
     * @param mOrganID   项目ID
     * @param loginAcctName 用户登录名称
     */
    @Override
    public void getOpenDoorKey(String mOrganID, String loginAcctName) {
        addRequest(PropertyRequests.getZdylOpenDoorKeys(mOrganID, loginAcctName), new BaseObserver2<BaseResponse<List<ZdylOpenDoorKeyBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ZdylOpenDoorKeyBean>> listBaseResponse) {
                // The second argument is false on success and true on failure, where the list
                // passed is null.
                mPresenter.setOpenDoorKeyList(listBaseResponse.getData(), false);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setOpenDoorKeyList(null, true);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Stops the spinner started by a pull-to-refresh in initRefreshView.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 界面退出
     */
    @Override
    public void exit() {
        finish();
    }

    /**
     * Item点击事件
     *
     * @param doorKey 门禁数据实体
     */
    @Override
    public void onItemClick(@Nullable ZdylOpenDoorKeyBean doorKey) {
        // The tapped item goes to the presenter, not straight to openDoor; doorKey is marked
        // nullable, while openDoor takes a non-null bean.
        mPresenter.openDoor(doorKey);
    }

    /**
     * 监听Actionbar返回键事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow closes the screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 监听返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down and finishes the activity at once. Returning true consumes
        // the event, so the default handling does not also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SDK agent that initMiaoDouSDK registered, after the superclass teardown.
        MiaodouKeyAgent.unregisterMiaodouAgent();
    }
}
