/*
 * Shows the downloadable inspection tasks of one task type and saves the data the list downloads.
 * onCreate sets the layout, creates a DownloadNewPresenterImpl with this activity as its view, and
 * passes it the launching intent; the presenter then calls back the view methods below. Each
 * get*Task method fetches one endpoint through addRequest and hands a successful payload to
 * mPresenter.initDownload. DownloadAdapter2 reports downloaded points, standards, lines and
 * equipment through DownloadSaver callbacks, which are forwarded unchanged to the presenter. The
 * home button and the back key both go to mPresenter.exit instead of finishing directly.
 */
package tw.pelrolio.android.ui.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.DownloadAdapter2;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.databinding.ActivityUploadBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.download.Contract.DownloadNewContract;
import tw.pelrolio.android.ui.download.Impl.DownloadNewPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class DownloadNewActivity extends BaseActivity implements DownloadNewContract.DownloadNewView
        , DownloadAdapter2.DownloadSaver {
    /**
     * Extra-key constant whose value is its own name; this class never reads it itself, since
     * mPresenter.init receives the whole intent.
     */
    public static final String mTypeName = "mTypeName";
    private ActivityUploadBinding mBinding;
    private DownloadAdapter2 mAdapter;
    private DownloadNewContract.DownloadNewPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding must be set before the presenter is created and initialised, because the view
        // methods the presenter can call (initActionBar, initRecyclerView, setNnoContentVisible)
        // dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        mPresenter = new DownloadNewPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is cleared so that only the centred toolbarTitle text is shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText("任务下载");
    }

    @Override
    public void initRecyclerView() {
        // The empty-state text is set here, while its visibility is controlled separately through
        // setNnoContentVisible.
        mBinding.noContent.tvNoContent.setText("暂无任务生成");
        // The activity is passed twice: once as the context and once as the DownloadSaver that
        // receives the adapter's downloaded lists.
        mAdapter = new DownloadAdapter2(this, this);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listView.setHasFixedSize(true);
        mBinding.listView.setItemAnimator(new DefaultItemAnimator());
        mBinding.listView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.listView.setAdapter(mAdapter);
    }

    @Override
    public void getDownloadTask(String taskType) {
        // The progress indicator is shown in onStart and hidden in onFinish around the request; a
        // transport failure only shows msg and leaves the list untouched.
        addRequest(ApiService.getDownloadTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                // The raw response string is parsed into the common BaseResponseBean wrapper; the
                // payload stays untyped and is passed on as text.
                BaseResponseBean bean0 = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On a true result the payload text goes to the presenter to build the list;
                // otherwise the same payload field is shown as the error message.
                if (bean0.isResult()) {
                    mPresenter.initDownload(bean0.getData().toString());
                } else {
                    showMsg(bean0.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorType, String msg) {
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
     * Handles the response exactly as getDownloadTask does; only the endpoint differs.
     */
    @Override
    public void getPublicDownloadTask(String taskType) {
        addRequest(ApiService.getPublicDownloadTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean bean0 = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean0.isResult()) {
                    mPresenter.initDownload(bean0.getData().toString());
                } else {
                    showMsg(bean0.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorType, String msg) {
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
     * Same handling as getDownloadTask, fetching from the equipment-task endpoint.
     */
    @Override
    public void getEquipmentPatrolTask(String taskType) {
        addRequest(ApiService.getDownloadEquipmentTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean bean0 = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean0.isResult()) {
                    mPresenter.initDownload(bean0.getData().toString());
                } else {
                    showMsg(bean0.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorType, String msg) {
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
     * Same handling as getDownloadTask, fetching from the secure-task endpoint.
     */
    @Override
    public void getSecureDownloadTask(String taskType) {
        addRequest(ApiService.getDownloadSecureTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean bean0 = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean0.isResult()) {
                    mPresenter.initDownload(bean0.getData().toString());
                } else {
                    showMsg(bean0.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorType, String msg) {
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
     * Same handling as getDownloadTask, fetching from the ambient-task endpoint.
     */
    @Override
    public void getAmbientDownloadTask(String taskType) {
        addRequest(ApiService.getDownloadAmbientTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean bean0 = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean0.isResult()) {
                    mPresenter.initDownload(bean0.getData().toString());
                } else {
                    showMsg(bean0.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorType, String msg) {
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
    public void setNnoContentVisible(int visible) {
        // visible is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        mBinding.noContent.llNoContent.setVisibility(visible);
    }

    /**
     * The list is set before the type, so the adapter holds both the new rows and their task type
     * before any later refresh.
     */
    @Override
    public void setDownloadWork(List<DownloadBean> list, String type) {
        mAdapter.setDownloadList(list);
        mAdapter.setType(type);
    }

    @Override
    public boolean isDownloaded() {
        // Returns whatever the adapter's refresh reports; the presenter's exit handling can use it
        // to decide whether downloads are still pending.
        return mAdapter.refresh();
    }

    @Override
    public void showExitDialog() {
        // Confirmation shown when leaving with tasks not yet downloaded; the cancel button has no
        // listener.
        new AlertDialogBuilder(this)
                .builder()
                .initView()
                .setTitle("退出")
                .setMsg("还有任务没有下载完成,确定要退出下载吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter counts its items first, then the activity finishes, so the
                        // count runs while the adapter still holds the list.
                        mAdapter.countItems();
                        exit();
                    }
                })
                .show();
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * These DownloadSaver callbacks keep storage out of the activity: each list from the adapter
     * goes to the presenter method of the same name without change.
     */
    @Override
    public void saveTaskPoint(List<TaskPoint> pointBeanList) {
        mPresenter.saveTaskPoint(pointBeanList);
    }

    @Override
    public void saveTaskStandard(List<TaskStandard> pointBeanList) {
        mPresenter.saveTaskStandard(pointBeanList);
    }

    @Override
    public void savePublicStandard(List<PublicStandard> standardList) {
        mPresenter.savePublicStandard(standardList);
    }

    /**
     * The equipment and space callbacks also carry a uuid, passed on together with the list.
     */
    @Override
    public void saveEquipmentLines(List<EquipmentLineBean> list, String uuid) {
        mPresenter.saveEquipmentLines(list, uuid);
    }

    @Override
    public void saveSpaceLines(List<SpaceLineBean> list, String uuid) {
        mPresenter.saveSpaceLines(list, uuid);
    }

    @Override
    public void saveEquipments(List<EquipmentBean> list, String uuid) {
        mPresenter.saveEquipments(list, uuid);
    }

    @Override
    public void saveSecurePoint(List<SecurePoint> list) {
        mPresenter.saveSecurePoint(list);
    }

    @Override
    public void saveSecureStandard(List<SecureStandard> list) {
        mPresenter.saveSecureStandard(list);
    }

    @Override
    public void saveAmbientPoint(List<AmbientPoint> volist) {
        mPresenter.saveAmbientPoint(volist);
    }

    @Override
    public void saveAmbientStandard(List<AmbientStandard> slist) {
        mPresenter.saveAmbientStandard(slist);
    }

    @Override
    public void saveGreenPoint(List<GreenPoint> volist) {
        mPresenter.saveGreenPoint(volist);
    }

    @Override
    public void saveGreenStandard(List<GreenStandard> slist) {
        mPresenter.saveGreenStandard(slist);
    }

    @Override
    public void savePestPoint(List<PestPoint> volist) {
        mPresenter.savePestPoint(volist);
    }

    @Override
    public void savePestStandard(List<PestStandard> slist) {
        mPresenter.savePestStandard(slist);
    }

    @Override
    public void saveTrashPoint(List<TrashPoint> volist) {
        mPresenter.saveTrashPoint(volist);
    }

    @Override
    public void saveTrashStandard(List<TrashStandard> slist) {
        mPresenter.saveTrashStandard(slist);
    }

    /**
     * Only the home (up) button is consumed and routed to the presenter; other menu items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and routed to the presenter, so back cannot
        // close the screen without the presenter's exit logic.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mPresenter.exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
