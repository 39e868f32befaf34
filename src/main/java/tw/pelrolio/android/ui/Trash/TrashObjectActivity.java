/*
 * Hosts the registration screen for one trash point: a toolbar with a completion action above four
 * tabs. onCreate inflates the layout and passes the launching Intent to TrashObjectPresenterImpl,
 * which is given this activity as its view. The tab fragments are created in initTabLayoutBar and
 * must exist before setFragmentData hands all of them one shared argument Bundle built from a
 * TrashPoint. Completion goes through a confirm dialog that finishes the activity and then calls
 * the presenter's complete.
 */
package tw.pelrolio.android.ui.Trash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.MainTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.Contract.TrashObjectContract;
import tw.pelrolio.android.ui.Trash.Fragment.TrashCameraFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashIncidentFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashObjectFragment;
import tw.pelrolio.android.ui.Trash.Impl.TrashObjectPresenterImpl;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientHistoryFragment;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 *
 * 巡查计划点位
 */

public class TrashObjectActivity extends BaseActivity implements TrashObjectContract.TrashObjectView {

    //巡查计划点位对象

    public static String mTrashPointBean = "mTrashPointBean";

    //是否为扫码

    public static String mIsScan = "mIsScan";

    //巡查计划任务ID

    public static String mTaskId = "mTaskId";

    //巡查计划点位ID

    public static String mPointId = "mPointId";

    /**
     * Argument key for TrashPoint.getTpId. Like the other keys it is public, static and not final,
     * and its value equals its name.
     */
    public static String mTpId = "mTpId";

    //区域ID

    public static String RegionalID = "RegionalID";

    //区域名称

    public static String RegionalPlace = "RegionalPlace";

    /**
     * Created in onCreate with this activity as its view; the listener and the dialog below call
     * back into it.
     */
    private TrashObjectContract.TrashObjectPresenter mPresenter;
    private MainTabBinding mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    private TrashObjectFragment mTrashObjectFragment;
    private TrashCameraFragment mTrashCameraFragment;
    private TrashIncidentFragment mTrashIncidentFragment;
    private AmbientHistoryFragment mAmbientHistoryFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mPresenter = new TrashObjectPresenterImpl(this);
        // initActionBar, initTabLayoutBar, initListener and setTvToolbarTitleText all dereference
        // mBinding. It is therefore set before mPresenter.init, which holds this view and may call
        // those methods.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        //初始化
        mPresenter.init(getIntent());
    }

    /*初始化ToolBar*/

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // Clearing the stock title leaves tvToolbarTitle as the only visible title. The
        // setSupportActionBar call on the line before is what makes getSupportActionBar non-null.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvToolbarTitle.setText("垃圾清运登记");
        mBinding.titleBar.tvToolbarRight.setText("完成");
    }

    /*初始化tab*/

    @Override
    public void initTabLayoutBar() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragmentList = new ArrayList<>();
        mTrashObjectFragment = new TrashObjectFragment();
        mTrashCameraFragment = new TrashCameraFragment();
        mTrashIncidentFragment = new TrashIncidentFragment();
        mAmbientHistoryFragment = new AmbientHistoryFragment();
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象",
                mTrashObjectFragment));
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件",
                mTrashCameraFragment));
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事",
                mTrashIncidentFragment));
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息",
                mAmbientHistoryFragment));
        // In this method the pager reaches the adapter only through this constructor;
        // setupWithViewPager then builds the tabs from whatever adapter the pager holds.
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(),
                mBinding.viewPager, fragmentList);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // With four pages, a limit of 3 keeps every page loaded from any position. For example, on
        // tab 0 pages 1 to 3 stay alive, and on tab 3 pages 0 to 2 do.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    /*初始化监听*/

    @Override
    public void initListener() {
        mBinding.titleBar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onCompleteClick();
            }
        });
    }

    /*退出当前页面*/

    @Override
    public void exit() {
        finish();
    }

    /*设置ToolBar标题*/

    @Override
    public void setTvToolbarTitleText(String text) {
        mBinding.titleBar.tvToolbarTitle.setText(text);
    }

    /*传递Fragment所需参数*/

    @Override
    public void setFragmentData(TrashPoint trashPointBean, boolean isScan) {
        // One Bundle instance is shared by all four fragments, so a change one fragment makes to
        // its arguments is seen by the others. trashPointBean must not be null, because each
        // getter dereferences it.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mTrashPointBean, trashPointBean);
        bundle.putString(mTaskId, trashPointBean.getTaskId());
        bundle.putString(mPointId, trashPointBean.getPointId());
        bundle.putString(mTpId, trashPointBean.getTpId());
        bundle.putLong(RegionalID, trashPointBean.getRegionalID());
        bundle.putString(RegionalPlace, trashPointBean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        // The fragment fields stay null until initTabLayoutBar runs, so that method has to be
        // called first. setArguments is meant for fragments that the pager has not yet added.
        mTrashObjectFragment.setArguments(bundle);
        mTrashCameraFragment.setArguments(bundle);
        mTrashIncidentFragment.setArguments(bundle);
        mAmbientHistoryFragment.setArguments(bundle);
    }

    /*弹出dialog*/

    @Override
    public void showDialog(String msg) {
        new AlertDialogBuilder(this)
                .builder()
                .prepare()
                .setTitle("你确定要完成该点位")
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finish() only schedules the close, so complete() still runs on the next
                        // line while the activity is finishing.
                        finish();
                        mPresenter.complete();
                    }
                })
                .show();
    }

    /*选择照相或文件*/

    public void getPicture() {
        // getPicture, getCamera and getAddInident forward to the tab fragments, which exist only
        // after initTabLayoutBar has run.
        mTrashCameraFragment.getPicture();
    }

    /*调相机*/

    public void getCamera() {
        mTrashCameraFragment.getCamera();
    }

    /*添加报事*/

    public void getAddInident() {
        mTrashIncidentFragment.getAddInident();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, and it closes the screen without the completion dialog.
        // Returning true for every item means no item reaches the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
