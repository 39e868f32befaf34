/*
 * Hosts the decoration inspection registration screen as a pager of five tabs. The third tab is
 * either the rectification notice fragment or the incident report fragment, depending on whether
 * the VERSION_TYPE string resource starts with "baoli". onCreate binds the layout and hands the
 * launching Intent to DecorateRegisterPresenterImpl, and the DecorateRegisterView methods below
 * are the callbacks that presenter can use. initTabLayoutBar must run before setFragment or
 * setFragmentData, because those two dereference the fragment fields it creates. The toolbar's
 * complete button goes through the presenter's onCompleteClick, and toComplelePoint sends the
 * PointComplete request and closes the screen after a true result.
 */
package tw.pelrolio.android.ui.Decorate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TabPagerBinding;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateNotifyFragment;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateObjectFragment;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateRemarkFragment;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateRegisterPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateRegisterPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateRegisterView;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Fragment.VacantCameraFragment;
import tw.pelrolio.android.ui.vacant.Fragment.VacantHistoryFragment;
import tw.pelrolio.android.ui.vacant.Fragment.VacantIncidentFragment;

 public class DecorateRegisterActivity extends BaseActivity implements DecorateRegisterView {
    /**
     * Bundle keys shared with the tab fragments. setFragment stores every value under these names,
     * so a fragment reading its arguments must use the same constants.
     */
    public static String mDecorateRoomBean = "mDecorateRoomBean";
    public static String mIsScore = "mIsScore";
    public static String mIsScan = "mIsScan";
    public static String isVacant = "isVacant";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private TabPagerBinding mBinding;
    private DecorateRegisterPresenter mPresenter;
    private DecorateObjectFragment decorateObjectFragment;
    private VacantCameraFragment vacantCameraFragment;
    private VacantIncidentFragment vacantIncidentFragment;
    private DecorateNotifyFragment notifyFragment;
    private DecorateRemarkFragment remarkFragment;
    private VacantHistoryFragment vacantHistoryFragment;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_object);
        // The binding is set before the presenter is created, since every view callback here
        // dereferences mBinding or fields built from it.
        mPresenter = new DecorateRegisterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置返回键图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置TitleBar文字
        mBinding.includeToolbar.tvTitle.setText("装修巡查登记");
        // Only the button's label is set here; its click handler is attached in initListener.
        mBinding.includeToolbar.btnComplete.setText("完成");
    }

    @Override public void initTabLayoutBar() {
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are added in display order: object, attachments, notice or incident, remark,
        // history. That makes five tabs whichever branch runs.
        List<TitledFragmentViewPagerAdapter.TitledFragment> titledFragments = new ArrayList<>();
        decorateObjectFragment = new DecorateObjectFragment();
        vacantCameraFragment = new VacantCameraFragment();
        vacantIncidentFragment = new VacantIncidentFragment();
        notifyFragment = new DecorateNotifyFragment();
        vacantHistoryFragment = new VacantHistoryFragment();
        remarkFragment = new DecorateRemarkFragment();
        titledFragments.add(
            new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", decorateObjectFragment));
        titledFragments.add(
            new TitledFragmentViewPagerAdapter.TitledFragment("附件", vacantCameraFragment));
        // setFragment repeats this same resource test, so only the fragment actually placed in the
        // pager receives arguments.
        if (getString(R.string.VERSION_TYPE).startsWith("baoli")) {//整改通知
            titledFragments.add(
                new TitledFragmentViewPagerAdapter.TitledFragment("整改通知", notifyFragment));
        } else {//巡查报事
            titledFragments.add(
                new TitledFragmentViewPagerAdapter.TitledFragment("报事", vacantIncidentFragment));
        }
        titledFragments.add(
            new TitledFragmentViewPagerAdapter.TitledFragment("备注", remarkFragment));
        titledFragments.add(
            new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", vacantHistoryFragment));
        // The adapter instance is not stored. It receives the view pager here, and
        // setupWithViewPager comes afterwards so the tabs can take their titles from it.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager,
            titledFragments);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // With five pages and a limit of 3, pages up to three positions from the current one stay
        // alive. On tab 0, pages 0–3 are kept and only history can be destroyed; on tabs 1, 2 or
        // 3, all five are retained; on tab 4, page 0 can be dropped.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * The fragment fields are null until initTabLayoutBar has run. isScan is not written into the
     * bundle; it reaches the object fragment only through setFragmentData.
     */
    @Override public void setFragment(DecorateRoomBean decorateRoomBean,boolean isScan, boolean isScore) {
        // One Bundle instance is handed to every fragment, so all of them see identical keys and
        // values. isVacant is always written as false from this screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean(isVacant, false);
        bundle.putBoolean(mIsScore, isScore);//点击评分、直接进行评分
        bundle.putSerializable(mDecorateRoomBean, decorateRoomBean);
        bundle.putString(mTaskId, decorateRoomBean.getTaskId());
        bundle.putString(mPointId, decorateRoomBean.getPointId());
        bundle.putString(mTpId, decorateRoomBean.getTpId());
        // RegionalID is stored as a long, so readers must fetch it with getLong under this key.
        bundle.putLong(RegionalID, decorateRoomBean.getRegionalID());
        bundle.putString(RegionalPlace, decorateRoomBean.getRegionalPlace());
        decorateObjectFragment.setArguments(bundle);
        vacantCameraFragment.setArguments(bundle);
        if (getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            notifyFragment.setArguments(bundle);
        } else {
            vacantIncidentFragment.setArguments(bundle);
        }
        vacantHistoryFragment.setArguments(bundle);
        remarkFragment.setArguments(bundle);
    }

    @Override public void initListener() {
        mBinding.includeToolbar.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mPresenter.onCompleteClick();
            }
        });
    }

    @Override public void setTvToolbarTitleText(String tvToolbarTitleText) {
        mBinding.includeToolbar.tvTitle.setText(tvToolbarTitleText);
    }

    @Override public void showDialog() {
    }

    @Override public void delayExit(int delayTime) {
    }

    @Override public void setFragmentData(DecorateRoomBean decorateRoomBean,boolean isScan) {
        // Only the scan flag is forwarded, and only to the object tab's fragment.
        decorateObjectFragment.setRoomBean(isScan);
    }

    /**
     * Public delegates to the attachment fragment. getAddInident below targets the incident
     * fragment, which is constructed in both build variants.
     */
    public void getPicture() {
        vacantCameraFragment.getPicture();
    }

    public void getCamera() {
        vacantCameraFragment.getCamera();
    }

    public void getAddInident() {
        vacantIncidentFragment.getAddInident();
    }

    /**
     * Every item returns true, so none is passed on to the superclass; only home acts, closing the
     * screen.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override public void toComplelePoint(String taskid, String pointid, String tpid) {
        // The reply is parsed into BaseResponseBean, and its data text is shown whether result is
        // true or false. Only a true result closes the screen, 1000 ms later, leaving the message
        // visible before the close.
        addRequest(ApiService.PointComplete(taskid, pointid, tpid), new BaseObserver2<String>() {
            @Override protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                    new TypeToken<BaseResponseBean>() {
                    }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override protected void onFailure(Throwable e, boolean isNetWorkError,
                String message) {
            }

            @Override protected void onStart() {
            }

            @Override protected void onFinish() {
            }
        });
    }
}
