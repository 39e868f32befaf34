/*
 * Shows the rooms of one decoration inspection task in two tabs (not yet inspected and inspected),
 * and serves as the view half of a presenter pair. onCreate builds the data binding and hands the
 * launching Intent to DecorateRoomListPresenterImpl. From then on, adapter clicks, tab switches
 * and refreshes are forwarded to the presenter, and the presenter calls back into the navigation
 * and network methods here. Each network method sends a request through addRequest with a
 * BaseObserver2. The reply text is parsed with Gson into a bean whose result flag decides between
 * passing data on and showing the server's message. Integer request codes tie each
 * startActivityForResult call to a branch of onActivityResult: 1 and 2 for QR scans, 3 for the
 * camera, 4 for the picture editor and 6 for the report screen.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecorateRoomAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Decorate.DecorateCountBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CheckPointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateRoomListPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateRoomListPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateRoomListView;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.BadgeView;

public class DecorateRoomListActivity extends BaseActivity
        implements DecorateRoomAdapter.OnRoomActionListener, DecorateRoomListView {


    /**
     * 任务ID
     */
    public static final String TaskID = "taskId";

    public static final String PointScan = "PointScan";

    public static final String IsScore = "IsScore";


    /**
     * Binding for activity_decorate_room_list; every view access in this class goes through it, so
     * it must be assigned before the presenter is created or any view method runs.
     */
    private CheckPointBinding mBinding;

    /**
     * Created in onCreate with this activity as its view; the task, tab and point state behind the
     * list lives in the presenter, not in this class.
     */
    private DecorateRoomListPresenter mPresenter;

    /**
     * Assigned only in initRecyclerView; setRoomList and addRoomList dereference it, so
     * initRecyclerView must run before the first list arrives.
     */
    private DecorateRoomAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout must be inflated before mPresenter.init is called, because init receives the
        // Intent and anything it triggers on the view reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_room_list);
        mPresenter = new DecorateRoomListPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The action bar's own title is blanked so that only the centred custom title text is
        // visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("巡查计划详情");
    }

    /**
     * Tab position 0 is the not-yet-inspected list and position 1 the inspected list; setTabText
     * later relies on both tabs existing at indices 0 and 1.
     */
    @Override
    public void initTabLayoutBar() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未巡查房屋"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已巡查房屋"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's index is passed straight to the presenter as the list
                // selector, so the tab order here must match the status values the presenter
                // expects.
                mPresenter.getDecorateRoomList(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Closes the screen after time milliseconds, which leaves a message shown just before still
     * readable while the screen is open.
     */
    @Override
    public void delayExit(int time) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, time);
    }

    @Override
    public void setTvMustCheckPointText(String s) {
        mBinding.tvMustCheckPoint.setText(s);
    }

    @Override
    public void setTvOtherCheckPointText(String s) {
        mBinding.tvOtherCheckPoint.setText(s);
    }

    @Override
    public void setTvMustCheckPointTextColor(int color) {

    }

    @Override
    public void setTvOtherCheckPointTextColor(int color) {

    }

    /**
     * Sets up the empty-state image and text, the scan header and the room list; the adapter
     * receives this activity both as context and as its OnRoomActionListener.
     */
    @Override
    public void initRecyclerView() {
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无房屋信息");
        mBinding.llScanTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1, the request code that onActivityResult treats as a point QR scan from
                // this header, where a non-blank result goes to mPresenter.setPointId.
                mPresenter.toScanView(1);
            }
        });
        mAdapter = new DecorateRoomAdapter(this, this);
        mBinding.rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // The list's own size does not depend on its item count, so item changes need no full
        // relayout of the RecyclerView.
        mBinding.rvRoom.setHasFixedSize(true);
        mBinding.rvRoom.setAdapter(mAdapter);
        mBinding.rvRoom.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        // Completing the whole task goes through a confirmation dialog first; only the positive
        // button reaches mPresenter.complete.
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialogBuilder(DecorateRoomListActivity.this)
                        .builder().setup()
                        .setTitle("提示")
                        .setMsg("你确定要完成任务？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.complete();
                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Pull-to-refresh reloads the current list through the presenter; load-more only runs the
     * listener's default behaviour, so no paging happens here.
     */
    @Override
    public void initMaterialRefresh() {
        mBinding.refresh.setSunStyle(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getDecorateRoomList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
    }


    @Override
    public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.llNoContent.setVisibility(visible);
    }


    /**
     * Asks the server for the task's rooms with the given status. When result is true, the data
     * payload is turned back into text and parsed again as DecorateCountBean, which is then handed
     * to mPresenter.setDecorateRoomList. When result is false, the data text is shown as the
     * error. The start and limit parameters are not passed to the request.
     */
    @Override
    public void getDecorateRoomList(String taskId, int status, int start, int limit) {
        addRequest(ApiService.GetDecorateTaskPointIncidents(taskId, status), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    DecorateCountBean countBean = new Gson().fromJson(responseBean.getData().toString(), DecorateCountBean.class);
                    mPresenter.setDecorateRoomList(countBean);

                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Runs on success and on failure alike, so the progress view and both refresh
            // animations are always stopped once the request ends.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        });

    }

    /**
     * Replaces the adapter's whole list; count goes to setMode, so the adapter's display mode
     * follows the presenter's count.
     */
    @Override
    public void setRoomList(List<DecorateRoomBean> rooms, int count) {
        mAdapter.setRooms(rooms);
        mAdapter.setMode(count);

    }


    /**
     * Appends to the existing adapter list instead of replacing it, then applies the same
     * count-based mode as setRoomList.
     */
    @Override
    public void addRoomList(List<DecorateRoomBean> rooms, int count) {
        mAdapter.addRooms(rooms);
        mAdapter.setMode(count);
    }

    /**
     * Opens the register screen for one room. IsScan records whether the room was reached by
     * scanning its code, for example true when called from scanTemporaryPoint. SINGLE_TOP avoids
     * stacking a second copy if that screen is already on top.
     */
    @Override
    public void toDecorateRegisterActivity(DecorateRoomBean decorateRoomBean, boolean IsScan, boolean IsScore) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, DecorateRegisterActivity.class);
        intent.putExtra(DecorateRegisterActivity.mDecorateRoomBean, decorateRoomBean);
        intent.putExtra(DecorateRegisterActivity.mIsScan, IsScan);
        intent.putExtra(DecorateRegisterActivity.mIsScore, IsScore);
        startActivity(intent);
    }

    /**
     * Only the room's RenoID is passed, so the detail screen loads the application itself.
     */
    @Override
    public void toApplyDetailActivity(DecorateRoomBean decorateRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, ApplyDetailActivity.class);
        intent.putExtra(ApplyDetailActivity.mRenoID, decorateRoomBean.getRenoID());
        startActivity(intent);
    }

    /**
     * Like toApplyDetailActivity, it passes only the RenoID to the passes detail screen.
     */
    @Override
    public void toPassesDetailActivity(DecorateRoomBean decorateRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, PassesDetailActivity.class);
        intent.putExtra(PassesDetailActivity.mRenoID, decorateRoomBean.getRenoID());
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLlScanTopVisible(int visible) {
        mBinding.llScanTop.setVisibility(visible);
    }

    /**
     * Both tabs must already exist, or requireNonNull throws, so initTabLayoutBar has to run
     * first; the lint suppression covers java.util.Objects, which is only available from API 19.
     */
    @SuppressLint("NewApi")
    @Override
    public void setTabText(String tab1, String tab2) {
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(0)).setText(tab1);
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(1)).setText(tab2);
    }

    /**
     * type becomes the request code, so passing 1 or 2 selects which onActivityResult branch
     * handles the scanned text.
     */
    @Override
    public void openScan(int type) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, type);
    }

    /**
     * Fetches execution info for a point; on result true the payload is parsed into a
     * PointExecutionBean, and network failures show the observer's message.
     */
    @Override
    public void getTaskPointExecutionInfo(String pointId) {
        addRequest(ApiService.getTaskPointExecutionInfoForDecorate(pointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    PointExecutionBean pointExecutionBean = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<PointExecutionBean>() {
                            }.getType());
                }
            }


            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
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
     * Completes the task for the given point name and always shows the server's message text; on
     * success the screen closes 1000 ms later so that message stays visible.
     */
    @Override
    public void temporaryTaskComplete(String pointName) {
        addRequest(ApiService.TaskCompleteForDecorate(pointName), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
     * Shows a bottom sheet asking for the photo type. Its first option maps to the normal-picture
     * string and its second to the problem-picture string, and each string is passed to
     * mPresenter.setPicType. Cancel only dismisses the sheet. Nothing is shown if the dialog has
     * no window.
     */
    @Override
    public void showSelectDialog() {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        TaskHintBinding taskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_inspection, null, false);
        //将布局设置给Dialog
        dialog.setContentView(taskHintBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            taskHintBinding.tvTitle.setText("请选择拍照类型");
            taskHintBinding.tvFirst.setText("正常图片");
            taskHintBinding.tvFirst.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            taskHintBinding.tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            // The dialog is shown before the second option and cancel get their listeners. This
            // still works because the listeners are attached in the same main-thread pass, before
            // any tap can be delivered.
            dialog.show();


            taskHintBinding.tvSecond.setText("问题图片");
            taskHintBinding.tvSecond.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            taskHintBinding.tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");

                }
            });

            taskHintBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


        }
    }

    /**
     * Launches the camera to write a full-size photo to image.jpg in the app cache directory, with
     * type as the request code; onActivityResult case 3 then reads that same file. On API 23 and
     * above, missing storage permission only shows a message and asks nothing. Missing camera
     * permission requests it and returns without opening the camera, so the user must tap again
     * after granting.
     */
    @Override
    public void toCameraView(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 here belongs to the permission-result callback, not to
                    // onActivityResult, so it does not collide with scan code 1.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri uri;
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, type);
                }

            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            // Below API 23 no runtime permission check is needed, and a plain file URI is accepted
            // by the camera app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, type);
        }
    }

    /**
     * Opens the report screen in plan mode for an indoor area with request code 6;
     * onActivityResult case 6 takes the PointIncident it returns and gives it to
     * mPresenter.saveIncident.
     */
    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, ReportAcceptActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("IsIndoor", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        startActivityForResult(intent, 6);
    }

    /**
     * Opens the notification screen for the room, keyed by its TpId.
     */
    @Override
    public void toDecorateNotifyActivity(DecorateRoomBean decorateRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, DecorateNotifyActivity.class);
        intent.putExtra("mTpID", decorateRoomBean.getTpId());
        startActivity(intent);
    }

    /**
     * Marks a point as complete and shows the server message; on success the screen finishes after
     * 1000 ms. Failures show nothing, because onFailure is empty.
     */
    @Override
    public void toComplelePoint(String pId, String pName, String PointId) {
        addRequest(ApiService.PointComplete(pId, pName, PointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s,new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if(bean.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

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
     * Sends the saved photo path and point name to the editor with request code 4;
     * onActivityResult case 4 reads key_image_path and key_image_Time from its result.
     */
    @Override
    public void toPictureEditerView(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        startActivityForResult(intent, 4);

    }

    /**
     * Starts one upload request per path, all running at the same time, and collects the returned
     * URLs in one shared buffer in the order the uploads complete. When the number of
     * comma-separated entries equals paths.length, the trailing comma is cut and the joined list
     * goes to mPresenter.uploadTemporaryPicData. Every local file is then media-scanned. If any
     * upload fails, the count never reaches paths.length and nothing is passed on.
     */
    @Override
    public void uploadTemporaryPic(String[] paths) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : paths) {
            addRequest(ApiService.postUploadingImage(s, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String s) {
                    BaseResBean baseBean = new Gson().fromJson(s, BaseResBean.class);
                    if (baseBean.isResult()) {
                        // Server paths that do not start with http are prefixed with the service
                        // base URL string, so every collected entry is an absolute address.
                        if (!baseBean.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(baseBean.getData()).append(",");
                        String string = stringBuffer.toString();
                        // Worked example with two paths: after the first success the buffer is
                        // "a,", which splits into 1 entry; after the second it is "a,b,", which
                        // splits into 2 entries because split drops trailing empty strings, and
                        // "a,b" is sent.
                        if (string.split(",").length == paths.length) {
                            mPresenter
                                    .uploadTemporaryPicData(string.substring(0, string.length() - 1));
                            for (String path : paths) {
                                MediaScanUtil.scanFile(DecorateRoomListActivity.this, path);
                            }
                        }
                    } else {
                        showMsg(baseBean.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                    showMsg(msg);
                }

                @Override
                protected void onStart() {
                    // Each upload toggles the shared progress view, so the first request to finish
                    // hides it while others may still be running.
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            });
        }
    }

    /**
     * Saves a point incident and shows the server's message text whether or not it reports
     * success.
     */
    @Override
    public void getSavePointIncident(String pId, String pName) {
        addRequest(ApiService.getSaveTaskPointIncident(pId, pName), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
     * Registers the scan of a point; only when the server accepts it does the register screen
     * open, with IsScan true and the given score flag.
     */
    @Override
    public void scanTemporaryPoint(String pointId, DecorateRoomBean decorateRoomBean, boolean Isscore) {
        addRequest(ApiService.getPointScan(pointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    toDecorateRegisterActivity(decorateRoomBean, true, Isscore);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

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
     * Saves the uploaded image list and its metadata for a task point and shows the server's reply
     * text; progress is not shown for this request.
     */
    @Override
    public void uploadTemporaryPicData(String taskId, String pId, String fileType, String timeStamp, String filePath, String imgInfos) {
        addRequest(ApiService.getSaveTaskPointFiles(taskId, pId, fileType, timeStamp, filePath, imgInfos), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());

                showMsg(responseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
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
     * Puts count1 on the badge anchor of the first tab and count2 on that of the second, each with
     * a margin of 1.
     */
    @Override
    public void setTabSumView(int count1, int count2) {
        BadgeView badgeView1 = new BadgeView(this);
        badgeView1.setTargetView(mBinding.badgeTarget1);
        badgeView1.setBadgeCount(count1);
        badgeView1.setBadgeMargin(1);

        BadgeView badgeView2 = new BadgeView(this);
        badgeView2.setTargetView(mBinding.badgeTarget2);
        badgeView2.setBadgeCount(count2);
        badgeView2.setBadgeMargin(1);
    }

    /**
     * Reloads the list each time the screen comes to the front, including right after onCreate.
     * Changes made on the register, editor or report screens therefore show once the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDecorateRoomList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * The adapter callbacks that follow pass the tapped room straight to the presenter, which
     * chooses the action and calls back into the navigation methods here.
     */
    @Override
    public void onItemClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.onDecorateRoomItemClick(decorateRoomBean);
    }

    @Override
    public void onApplyDateDetailClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.toApplyDetailActivity(decorateRoomBean);
    }

    @Override
    public void onPassesNumDetailClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.toPassesDetailActivity(decorateRoomBean);
    }

    /**
     * Handled here without the presenter; the notification list is opened with the room's TpId and
     * PointId under the key names defined on DecorateRegisterActivity.
     */
    @Override
    public void onNotifyNumDetailClick(DecorateRoomBean decorateRoomBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecorateRoomListActivity.this, NotifyNumListActivity.class);
        intent.putExtra(DecorateRegisterActivity.mTpId, decorateRoomBean.getTpId());
        intent.putExtra(DecorateRegisterActivity.mPointId, decorateRoomBean.getPointId());
        startActivity(intent);
    }

    @Override
    public void onScanClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.onScanClick(decorateRoomBean);
    }

    @Override
    public void onCameraClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.onCameraClick(decorateRoomBean);
    }

    @Override
    public void onIncidentClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.onIncidentClick(decorateRoomBean);
    }

    @Override
    public void onCompleteClick(DecorateRoomBean decorateRoomBean) {
        mPresenter.onCompleteClick(decorateRoomBean);
    }

    /**
     * ACTION_CALL dials at once without a confirmation screen. It is started only when CALL_PHONE
     * is already granted; otherwise the method does nothing and requests no permission.
     */
    @Override
    public void callPhone(String phone) {
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Sends each returning screen's result to the presenter according to the request code used to
     * start that screen; cancelled results and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PointIncident incident;
        switch (requestCode) {
            // Scan started from the header: a non-blank scanned text is treated as a point id and
            // passed with true to mPresenter.setPointId, while a blank one shows a hint that the
            // code is not a point code.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        if (!AppUtils.isBlank(result)){
                            mPresenter.setPointId(result, true);
                        }else {
                            showMsg("你扫描的似乎不是点位的二维码哦");
                        }

                    }
                }
                break;

            // Second scan path: the scanned text goes to mPresenter.onScanPoint without the blank
            // check used in case 1.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        mPresenter.onScanPoint(result);

                    }
                }
                break;

            // The camera has written image.jpg into the cache directory, as set up in
            // toCameraView. The picture is decoded and saved as a new file in the camera
            // directory, named from a 14-digit yyyyMMddHHmmss timestamp plus 5 random digits (19
            // digits before .jpg). It then goes on to the editor, so the next photo can overwrite
            // the cache file without loss.
            case 3:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String path = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean result = BitmapUtils.saveBitmap(path, bitmap);
                    if (!result) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The decoded bitmap is recycled only after a successful save, since the
                        // saved file now holds the image and the editor works from that path.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        mPresenter.toPictureEditerView(path);
                    }

                }

                break;

            // The editor returns the final image path and its creation time, which the presenter
            // adds to its pending file list.
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String createTime = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, createTime);
                }
                break;

            // The report screen returns the created PointIncident as a serializable extra under
            // InspectionPlanIncidentBean, which is handed to mPresenter.saveIncident.
            case 6:
                if (resultCode == RESULT_OK && data != null) {
                    incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(incident);
                }
                break;
            default:
                break;
        }
    }
}
