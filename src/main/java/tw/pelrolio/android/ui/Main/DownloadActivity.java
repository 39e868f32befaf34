/*
 * Activity for the task-download screen. It builds the list UI, asks the server for task counts,
 * and passes each kind of downloaded record from the adapter to the presenter to be saved. The
 * presenter's init drives the view setup, the server reply goes to the presenter, and the list is
 * filled through setDownloadWork or setList. Leaving by the back key or the up arrow goes to the
 * presenter's exit instead of finishing directly, with isDownloaded and showExitDialog available
 * for that decision.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.AutoDownloadAdapter;
import tw.pelrolio.android.adapter.download.DownloadAdapter;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityUploadBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.Presenter.DownloadPresenter;
import tw.pelrolio.android.ui.Main.Presenter.Impl.DownloadPresenterImpl;
import tw.pelrolio.android.ui.Main.View.DownloadView;

public class DownloadActivity extends BaseActivity implements DownloadAdapter.DownloadListener, DownloadView {
    public final static String Download = "Download";
    private DownloadAdapter mAdapter;
    private ActivityUploadBinding mBinding;
    private DownloadPresenter mPresenter;
    /**
     * This is only created in setList and stays null until then.
     */
    private AutoDownloadAdapter autoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before init, because view callbacks such as initActionBar and
        // initRecyclerView use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        init();
    }

    private void init() {
        mPresenter = new DownloadPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is cleared so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.titleBar.tvTitle.setText("任务下载");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice: once as the context and once as the DownloadListener that
        // receives each finished download.
        mAdapter = new DownloadAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initDownloadWork() {
        // onStart and onFinish bracket the request with the progress indicator. The response data
        // goes straight to the presenter.
        addRequest(PropertyRequests.getTaskCount(), new BaseObserver2<BaseResponse<DownloadWorkInfoBean>>() {
            @Override
            protected void onSuccess(BaseResponse<DownloadWorkInfoBean> telecastBeanBaseResponse) {
                mPresenter.initDownloadWork(telecastBeanBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerMsg, String msg) {
                showMsg(msg);
                // The delay leaves the message visible before the screen closes. A failed count
                // request always ends this activity.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);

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
    public void setDownloadWork(List<DownloadBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public boolean isDownloaded() {
        // The answer comes entirely from the list adapter's state. It does not come from the
        // auto-download adapter.
        return mAdapter.isDownloaded();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有下载完成,确定要退出下载吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mAdapter.cancelDownload();
                exit();
            }
        });

        // The dialog is not cancelable, so the back key and outside taps cannot dismiss it; the
        // user must pick a button.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setList(ArrayList<AutoDownloadBean> list) {
        // A fresh AutoDownloadAdapter is swapped in on the same RecyclerView. Unlike
        // initRecyclerView, this adds no divider decoration.
        autoAdapter = new AutoDownloadAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        autoAdapter.setItems(list);
        mBinding.recyclerView.setAdapter(autoAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow and the back key both go through the presenter's exit, so they take
                // the same path.
                mPresenter.exit();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Every other key falls through to the
        // default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onQualityCheckDownloaded(List<QualityCheck> list) {
        // Each adapter callback hands one record type to the matching presenter save method; the
        // activity keeps none of the data itself.
        mPresenter.saveQualityCheckList(list);
    }

    @Override
    public void onQualityImprovementDownloaded(List<QualityImprovement> list) {
        mPresenter.saveQualityImprovementList(list);
    }

    @Override
    public void onPersonDownloaded(List<Person> list) {
        mPresenter.savePersonList(list);
    }

    @Override
    public void onProblemDownloaded(List<Problem> list) {
        mPresenter.saveProblemList(list);
    }

    @Override
    public void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list) {
        mPresenter.saveEquipmentPatrolList(list);
    }

    @Override
    public void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list) {
        mPresenter.saveEquipmentMaintenanceList(list);
    }

    @Override
    public void onInspectionPlanDownloaded(List<InspectionPlanBean> list) {
        mPresenter.saveInspectionPlanList(list);
    }


}
