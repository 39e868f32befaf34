/*
 * Hosts the four tabs of a room inspection screen and serves as the view for VacantObjectContract.
 * onCreate binds the layout, creates the presenter with this activity as its view and hands it the
 * launching Intent. initTabLayoutBar must run before setFragment, getPicture, getCamera or
 * getAddInident, because it creates the fragments those methods use. setFragment gives all four
 * fragments one shared Bundle built from a room. The toolbar's right text forwards to the
 * presenter, and a successful point-complete request closes the screen after a delay.
 */
package tw.pelrolio.android.ui.vacant;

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
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.VacantObjectBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantObjectContract;
import tw.pelrolio.android.ui.vacant.Fragment.VacantCameraFragment;
import tw.pelrolio.android.ui.vacant.Fragment.VacantHistoryFragment;
import tw.pelrolio.android.ui.vacant.Fragment.VacantIncidentFragment;
import tw.pelrolio.android.ui.vacant.Fragment.VacantObjectFragment;
import tw.pelrolio.android.ui.vacant.Impl.VacantObjectPresenterImpl;

public class VacantObjectActivity extends BaseActivity implements VacantObjectContract.VacantObjectView {

    /**
     * These are Bundle keys, and each string equals its own field name; setFragment uses them to
     * fill the fragments' arguments.
     */
    public static String mVacantRoomBean = "mVacantRoomBean";
    public static String mVacantRoom = "mVacantRoom";
    public static String isVacant = "isVacant";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String isScan = "isScan";
    public static String mIsScore = "mIsScore";
    private VacantObjectContract.VacantObjectPresenter mPresenter;
    private VacantObjectBinding mBinding;
    /**
     * The four tab fragments stay null until initTabLayoutBar creates them, and setFragment and
     * the forwarding methods dereference them without checks.
     */
    private VacantObjectFragment vacantObjectFragment;
    private VacantCameraFragment vacantCameraFragment;
    private VacantIncidentFragment vacantIncidentFragment;

    private VacantHistoryFragment vacantHistoryFragment;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Inflates through data binding, so the toolbar, tabs and pager are reached as typed
        // fields of mBinding instead of through findViewById.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vacan_object);
        // mBinding must be set before the presenter's init runs, because every view method here
        // that reads the UI goes through mBinding.
        this.mPresenter = new VacantObjectPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // Clears the action bar's own title so that only the toolbar's TextView carries the
        // heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvToolbarTitle.setText("空房巡查登记");
        // This right-hand text serves as the complete button, and initListener attaches its click
        // handler.
        mBinding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED shows all four tabs across the bar's width at once instead of letting the bar
        // scroll.
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<TitledFragmentViewPagerAdapter.TitledFragment> mTitledFragmentList = new ArrayList<>();
        vacantObjectFragment = new VacantObjectFragment();
        vacantCameraFragment = new VacantCameraFragment();
        vacantIncidentFragment = new VacantIncidentFragment();
        vacantHistoryFragment = new VacantHistoryFragment();
        // List order sets tab order: objects, attachments, incidents and history at positions 0 to
        // 3.
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", vacantObjectFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", vacantCameraFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", vacantIncidentFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", vacantHistoryFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, mTitledFragmentList);
        // TabLayout builds its tabs from the pager adapter's page titles and keeps tab selection
        // and page position in step both ways.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // With four pages, a limit of 3 keeps every other page alive from any position; from tab
        // 0, pages 1 to 3 all lie within 3, so no tab fragment is destroyed while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void setFragment(VacantRoomBean.RoomsBean roomsBean, boolean scan, boolean isScore) {
        // One Bundle instance is shared by all four fragments, so each gets the same keys:
        // isVacant is always true, the two flags are stored as passed, the room is stored itself,
        // and its task, point and TpId values are copied out as strings.
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(isVacant, true);
        mBundle.putBoolean(mIsScore, isScore);
        mBundle.putBoolean(isScan, scan);
        // putSerializable needs RoomsBean to be Serializable, and the getters below read the same
        // object, so roomsBean must be non-null.
        mBundle.putSerializable(mVacantRoom, roomsBean);
        mBundle.putString(mTaskId, roomsBean.getTaskId());
        mBundle.putString(mPointId, roomsBean.getPointId());
        mBundle.putString(mTpId, roomsBean.getTpId());
        vacantObjectFragment.setArguments(mBundle);
        vacantCameraFragment.setArguments(mBundle);
        vacantIncidentFragment.setArguments(mBundle);
        vacantHistoryFragment.setArguments(mBundle);
    }

    @Override
    public void initListener() {
        mBinding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view only forwards the click; all completion handling sits in the presenter.
                mPresenter.onCompleteClick();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String title) {
        mBinding.includeToolbar.tvToolbarTitle.setText(title);
    }

    @Override
    public void delayExit(int second) {
        // The argument is passed unchanged to postDelayed as its delay, with no conversion.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, second);
    }

    @Override
    public void toComplelePoint(String taskId, String pointId, String tpId) {
        // Sends the point-complete request for the three ids through addRequest, which takes the
        // observer below.
        addRequest(ApiService.PointComplete(taskId, pointId, tpId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                // Parses the raw response string with Gson into BaseResponseBean, and the
                // anonymous TypeToken subclass supplies the target type.
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Shows the data field's text whether or not result is true; result only decides
                // whether the screen closes.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    // Closes the activity after a delay of 1000 passed to postDelayed, and when
                    // result is false the screen stays open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }


        });
    }

    /**
     * Forwards to the attachments fragment. It is public so code holding this activity can trigger
     * it, and it works only after initTabLayoutBar has run.
     */
    public void getPicture() {
        vacantCameraFragment.getPicture();
    }

    public void getCamera() {
        vacantCameraFragment.getCamera();
    }

    /**
     * Uses the same forwarding pattern for the incidents tab.
     */
    public void getAddInident() {
        vacantIncidentFragment.getAddInident();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow set in initActionBar, closes the screen. Other items do nothing but
        // still count as handled, because true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
