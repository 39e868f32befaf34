/*
 * Runs the check-in screen for one inspection point, with five tabbed fragments for the object,
 * attachments, incidents, highlight suggestions and history. onCreate binds the layout, builds
 * InspectionObjectPresenterImpl with this activity as its InspectionObjectView and gives it the
 * launching Intent. The overridden view methods are what that presenter gets through the
 * interface. The fragment fields stay null until initTabLayoutBar runs, so setFragment,
 * setFragmentData and the camera and incident forwarders depend on it having run first. The
 * complete button, the Back key and the toolbar home button all go through the presenter and end
 * in confirmation dialogs, and toComplelePoint sends the completion request.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TabPagerBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanCameraFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanIncidentFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanObjectFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanVisitorFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.lightsPotFragment;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionObjectPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionObjectPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionObjectView;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.callback.BaseObserver2;

/**
 * 核查对象
 */
public class InspectionObjectActivity extends BaseActivity implements InspectionObjectView {

    // 从外部获取的参数
    public static String param_inspection_plan_point_id = "param_inspection_plan_point_id";
    /**
     * Intent extra keys for callers that start this screen; the whole Intent goes to the presenter
     * in onCreate.
     */
    public static String param_inspection_plan_task_id = "param_inspection_plan_task_id";
    public static String param_inspection_plan_is_temporary = "param_inspection_plan_is_temporary";
    public static String param_inspection_plan_is_scan = "param_inspection_plan_is_scan";
    public static String param_inspection_plan_point = "param_inspection_plan_point";


    private TabPagerBinding mBinding;

    /**
     * This and the other fragment fields are assigned only in initTabLayoutBar and are null before
     * it.
     */
    private PlanObjectFragment mPlanObjectFragment;

    private PlanCameraFragment mPlanCameraFragment;

    private PlanIncidentFragment mPlanIncidentFragment;

    private lightsPotFragment mLightsPotFragment;

    private PlanVisitorFragment mPlanVisitorFragment;

    /**
     * Bundle key under which setFragment stores the TaskPoint for mLightsPotFragment.
     */
    public static String mPointBean = "mPointBean";
    public static String IsScore = "IsScore";

    private InspectionObjectPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before the presenter is built and given the Intent, because every
        // view method in this class dereferences mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_object);
        mPresenter = new InspectionObjectPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置这句代码以显示左上角的返回按钮
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("核查登记");
        mBinding.titleBar.completeText.setText("完成");
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initTabLayoutBar() {
        // 将fragment填充进去
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();
        // 核查对象
        mPlanObjectFragment = new PlanObjectFragment();
        // 附件
        mPlanCameraFragment = new PlanCameraFragment();
        // 报事
        mPlanIncidentFragment = new PlanIncidentFragment();
        //亮点建议
        mLightsPotFragment = new lightsPotFragment();
        //历史信息
        mPlanVisitorFragment = new PlanVisitorFragment();

        // 将fragment填充进去
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("核查对象", mPlanObjectFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", mPlanCameraFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", mPlanIncidentFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("亮点建议", mLightsPotFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", mPlanVisitorFragment));
        // The adapter is handed the ViewPager and the titled list, and is not kept in a field.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
        // 设置ViewPager
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // viewPager的缓存为4，fragment于fragment之间的切换就不会再初始化了。
        mBinding.viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initListener() {
        mBinding.titleBar.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCompleteClick();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String text) {
        mBinding.titleBar.titleText.setText(text);
    }



    @Override
    public void delayExit(int second) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, second);
    }

    @Override
    public void setFragment(TaskPoint taskPoint) {
        // 给Fragment传数据
        Bundle args = new Bundle();
        args.putSerializable(mPointBean, taskPoint);
        // Only the highlight-suggestion fragment receives its point through arguments, and
        // setArguments must run before the fragment's state is saved. The other fragments get
        // their data through setFragmentData.
        mLightsPotFragment.setArguments(args);
    }

    @Override
    public void setFragmentData(TaskPoint taskPoint, boolean isTemporary,boolean isScan) {
        mPlanObjectFragment.setTemporaryData(taskPoint, isTemporary, isScan);
        mPlanCameraFragment.setTemporaryData(taskPoint, isTemporary, isScan);
        mPlanIncidentFragment.setTemporaryData(taskPoint, isTemporary, isScan);
        // The history fragment is given the point and the temporary flag but not the scan flag.
        mPlanVisitorFragment.setTemporaryData(taskPoint, isTemporary);
    }

    @Override
    @SuppressLint("NewApi")
    public void showDialog(String msg) {
        AlertDialogBuilder alterDialogBuilder = new AlertDialogBuilder(this);
        alterDialogBuilder.builder().prepare().setTitle("你确定要完成该点位")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules the activity's destruction, so presenter.complete
                        // still runs right after it.
                        finish();
                        mPresenter.complete();
                    }
                })
                .show();
    }

    @Override
    public void toComplelePoint(String taskNumber, String recTaskos, String standardID) {
        // Sends the completion request for the point, then parses the reply string into
        // BaseResponseBean. The reply's data text is shown in every case, and only when result is
        // true is finish posted with a delay of 1000.
        addRequest(PropertyRequests.pointComplete(taskNumber, recTaskos, standardID),
                new BaseObserver2<String>() {

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        BaseResponseBean bean = gson.fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        showMsg(bean.getData().toString());
                        if (bean.isResult()) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                    }


                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    public void showFinish() {
        // Shown by the back paths through the presenter. "返回" closes the screen without
        // completing, and "完成点位" asks the presenter to complete the point.
        AlertDialogBuilder alterDialogBuilder = new AlertDialogBuilder(this);
        alterDialogBuilder.builder().prepare().setTitle("提示")
                .setMessage("点位下所有标准已检查完毕，是否需要完成点位，完成后不可修改")
                .setNegativeButton("返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setPositiveButton("完成点位", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.completeFinish();
                    }
                })
                .show();
    }

    @Override
    public void setTabView() {
        // Hides the tab strip and the complete button, so the user cannot switch tabs or complete
        // from here.
        mBinding.tabLayout.setVisibility(View.GONE);
        mBinding.titleBar.completeText.setVisibility(View.GONE);
        // With the five tabs built in initTabLayoutBar, getTabCount() - 2 is index 3, which
        // selects the "亮点建议" tab. The null check covers a tab strip with fewer than two tabs.
        TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(mBinding.tabLayout.getTabCount() - 2);
        if (tabAt != null)
            tabAt.select();
    }

    /**
     * Public forwarders to the attachment and incident fragments. They rely on initTabLayoutBar
     * having created those fragments.
     */
    public void getPicture() {
        mPlanCameraFragment.getPicture();
    }

    public void getCamera() {
        mPlanCameraFragment.getCamera();
    }


    public void getAddInident() {
        mPlanIncidentFragment.getAddInident();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 当按下返回键时，会调用此方法
        if (item.getItemId() == android.R.id.home) {
            mPresenter.showFinish();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下Back键时提示是否完成点位
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mPresenter.showFinish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start after onCreate, so the
        // presenter can refresh the UI after other screens close.
        mPresenter.initUiData();

    }

    public TaskPoint getInspectionPlanPointBean() {
        // Returns null before onCreate has built the presenter, so callers such as the fragments
        // must handle a null point.
        return mPresenter == null ? null : mPresenter.getInspectionPlanPointBean();
    }

    public boolean getIsScore() {
        // Returns false until the presenter exists.
        return mPresenter == null ? false : mPresenter.getIsScore();
    }


}
