/*
 * Shows one reported incident's handling details inside a ReportDealDetailActivity and lets the
 * handler act on it: confirm receiving and arrival, attach and edit photos, choose categories,
 * overdue reasons and equipment, collect a signature and submit the result. The fragment is the
 * passive view of ReportDealInfoPresenter, which is created in onCreateView, fills the data-bound
 * layout through the many setters and asks for navigation or server calls. User clicks and adapter
 * callbacks go back to the presenter. Server calls go through PropertyRequests with BaseObserver2
 * callbacks that mostly toggle the host's progress indicator and hand results to the presenter.
 * Child screens are started for a result, and onActivityResult routes each request code back to
 * the presenter or a setter.
 */
package tw.pelrolio.android.ui.Report.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.ReportComplaintFormBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.DisposeFileActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealInfoPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealInfoPresenter;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportForwardActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.View.ReportDealInfoView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements the file, schedule and phone adapter listener interfaces as well as
 * ReportDealInfoView, so both the list adapters and the presenter call back into this one object.
 */
public class ReportDealInfoFragment extends BaseNewFragment implements FileAdapter.FileActionListener, ScheduleAdapter.ScheduleAdapterListener, PhoneAdapter.PhoneListAdapterListener, ReportDealInfoView {
    //上下文
    private ReportDealDetailActivity instance;
    //数据填充
    private ReportComplaintFormBinding mBinding;
    /**
     * Grid adapter for attached files, created in initRecyclerView; setFileList and the file
     * callbacks rely on it being created first.
     */
    private FileAdapter mAdapter;
    //选择相机界面
    private View popSelectCameraView;
    //弹出选择相机窗口
    private PopupWindow popSelectCameraWindow;
    /**
     * Adapter for the dispatch schedule list, created in initRecyclerView and filled through
     * setScheduleList.
     */
    private ScheduleAdapter mScheduleAdapter;
    //电话列表data
    private AlertDialog phoneDialog;
    /**
     * Created on the first showPhoneDialog call and reused, with its numbers replaced, by later
     * dialogs.
     */
    private PhoneAdapter mPhoneAdapter;
    //超时原因
    private OverDueReasonAdapter mOverDueReasonAdapter;
    //处理人列表
    private ReportDealUserAdapter mReportDealUserAdapter;
    //presenter
    private ReportDealInfoPresenter mPresenter;

    /**
     * The cast requires the host to be a ReportDealDetailActivity; any other activity type makes
     * it throw ClassCastException.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instance = (ReportDealDetailActivity) getActivity();
        if (instance==null) {
            getActivity().finish();
        }
        // The binding is inflated before the presenter is created and initialised, so any setter
        // the presenter calls during init finds mBinding already set.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_info, container, false);
        mPresenter=new ReportDealInfoPresenterImpl(this);
        mPresenter.init();
        return mBinding.getRoot();
    }

    /**
     * Configures the file grid and the schedule list and applies flavour-specific visibility. The
     * flavour is read from the VERSION_TYPE string resource at run time, so the same code hides
     * different controls depending on the build's resources.
     */
    @Override
    public void initRecyclerView() {
        // With VERSION_TYPE "hejia" the confirm button is hidden, so getConfirm can't be triggered
        // from the UI in that build.
        if (x.app().getString(R.string.VERSION_TYPE).equals("hejia")) {
            mBinding.btConfirm.setVisibility(View.GONE);
        }

        // Both "shidi" and "shidi_test" hide the second responsible-party radio button.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi") ||
                x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            mBinding.rbReportResponsible2.setVisibility(View.GONE);
        }

        mAdapter = new FileAdapter(getContext(), this);
        mAdapter.setDeleteEnabled(true);

        // Three columns per row; SectionSpanSizeLookup takes the span of each position from the
        // adapter, so an item may occupy more than one of the three columns.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.rvFile.setLayoutManager(manager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not scroll on its own and moves with the
        // enclosing scrolling layout instead.
        mBinding.rvFile.setNestedScrollingEnabled(false);
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);
        //处理人调度
        mScheduleAdapter = new ScheduleAdapter(getActivity(), this);
        mBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvSchedule.setNestedScrollingEnabled(false);
        mBinding.rvSchedule.setHasFixedSize(true);
        mBinding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvSchedule.setAdapter(mScheduleAdapter);
    }

    /**
     * Entry point for the host activity; passes the origin tag and warning bean straight to the
     * presenter, so it must be called after onCreateView has created mPresenter.
     */
    public void setActivityFrom(String from, ReportWarningBean mReportWarningBean) {
        mPresenter.setActivityFrom(from,mReportWarningBean);
    }

    /**
     * Messages are shown by the host activity rather than by the fragment itself.
     */
    @Override
    public void showMsg(String msg) {
        instance.showMsg(msg);
    }

    @Override
    public void exit() {
        instance.exit();
    }

    @Override
    public void setRgReportCompliantVisible(int visibility) {
        mBinding.rgReportCompliant.setVisibility(visibility);
    }

    @Override
    public void setTvComplaintText(String complaintText) {
        mBinding.tvComplaint.setText(complaintText);
    }

    @Override
    public void setTvReportNumText(String incidentNumberText) {
        mBinding.tvReportNum.setText(incidentNumberText);
    }

    @Override
    public void setTvReportUserNameText(String custName) {
        mBinding.tvReportUserName.setText(custName);
    }

    @Override
    public void setTvReportRoomSignText(String roomSign) {
        mBinding.tvReportRoomSign.setText(roomSign);
    }

    @Override
    public void setStatusVisible(int visibility) {
        mBinding.llStatus.setVisibility(visibility);
    }

    @Override
    public void setTvReportCategoryText(String categoryText) {
        mBinding.tvReportCategory.setText(categoryText);
    }

    @Override
    public void setTvDealLimitText(String img) {
        mBinding.tvDealLimit.setText(img);
    }

    @Override
    public void setEtReportContentText(String content) {
        mBinding.etReportContent.setText(content);
    }

    @Override
    public void setTvReserveTimeText(String reserveDateText) {
        mBinding.tvReserveTime.setText(reserveDateText);
    }

    @Override
    public void setTvIncidentDateText(String incidentDateText) {
        mBinding.tvIncidentDate.setText(incidentDateText);
    }

    /**
     * The contact text is passed through AppUtils.maskPhoneNumber before it is displayed.
     */
    @Override
    public void setTvReportContactText(String contactText) {
        String content = AppUtils.maskPhoneNumber(contactText);
        mBinding.tvReportContact.setText(content);
    }

    /**
     * Asks before calling. On the positive button ACTION_CALL is fired only if CALL_PHONE is
     * already granted; otherwise the number goes to the clipboard and a message tells the user to
     * dial it themselves. No permission prompt is shown here, unlike callPhone, which requests the
     * permission.
     */
    @Override
    public void showCallDialog(final String phone) {
        android.support.v7.app.AlertDialog.Builder builders = new android.support.v7.app.AlertDialog.Builder(instance);
        builders.setTitle("提示");
        builders.setMessage("拨打:" + phone + "?");
        builders.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL places the call directly and needs the CALL_PHONE runtime
                // permission, so the check comes before startActivity.
                if (ActivityCompat.checkSelfPermission(instance, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    cm.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent1);
                    dialog.dismiss();
                }
            }
        });
        builders.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builders.create().show();
    }

    /**
     * Opens the category picker with request code 7; onActivityResult case 7 puts the returned
     * JhReportTypeBean's type name into the category text.
     */
    @Override
    public void toSelectReportCategory(String place,int type,String commId,String duty) {
        //跳转到报事分类界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", duty);
        startActivityForResult(intent, 7);
    }

    /**
     * File tap from FileAdapter; the presenter decides whether to preview, edit or otherwise open
     * the given path.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    /**
     * Opens the full-screen pager over every image in the list, starting at the tapped position,
     * with numbering and downloading turned on.
     */
    @Override
    public void onListClick(int position, String filePath, List<String> listPath) {
        //图片查看配置
        PictureConfig mPictureConfig = new PictureConfig.Builder()
                //图片选择地址集合(http+文件路径)
                .setListData((ArrayList<String>) listPath)
                //当前选择图片在集合中的序列
                .setPosition(position)
                //图片缓存文件夹名称
                .setDownloadPath("pictureviewer")
                //是否显示序列号
                .setIsShowNumber(true)
                //是否显示下载按钮
                .needDownload(true)
                //等待加载图片
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        //跳转
        ImagePagerActivity.startActivity(getContext(), mPictureConfig);
    }

    /**
     * Deletion is left to the presenter, which is expected to push the updated list back through
     * setFileList.
     */
    @Override
    public void onDelClick(String image) {
        mPresenter.onDelFile(image);
    }

    @Override
    public void setFileList(List<FileTypeBean> mFileTypeBeans) {
        mAdapter.setFileTypes(mFileTypeBeans);
    }

    @Override
    public void toPictureView(String filePath) {
        //跳转到图片查看界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        startActivity(intent);
    }

    /**
     * On Android M and later, a missing storage permission only shows a message, while a missing
     * camera permission triggers a request and returns without launching, so the user has to tap
     * again after granting. Only when both are granted does the camera open. Before M both
     * permissions are granted at install time, so the camera is launched at once.
     */
    @Override
    public void toCameraView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture always goes to the same cache file, image.jpg, overwriting the
                // previous one; case 3 of onActivityResult decodes exactly this path, so the two
                // names must stay in step.
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens the picture editor with request code 4; case 4 reads the edited file's path from
     * "key_image_path" and gives it to presenter.addFile.
     */
    @Override
    public void toPictureEditerView(String filePath) {
        //跳转到图片编辑页
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setTvArriveTimeText(String text) {
        mBinding.tvArriveTime.setText(text);
    }

    /**
     * Uploads every path as its own request and collects the returned addresses into one
     * comma-separated string. An address that does not start with "http" is prefixed with the
     * service base string. Only when the count of collected entries equals path.length is
     * presenter.submitContent called, so one failed upload means nothing is submitted, and an
     * empty array starts no request at all. Entries are joined in the order the responses arrive.
     */
    @Override
    public void uploadImage(String[] path) {
        StringBuffer data = new StringBuffer();
        for (String aPath : path) {
            addRequest(PropertyRequests.uploadFile(aPath, "IncidentAccept"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String responseBody) {
                    BaseResBean mEntity = new Gson().fromJson(responseBody, BaseResBean.class);
                    if (mEntity.isResult()) {
                        if (!mEntity.getData().startsWith("http")) {
                            data.append(App.getApplication().getString(R.string.service));
                        }
                        data.append(mEntity.getData()).append(",");
                        String dataStr = data.toString();
                        // String.split drops the trailing empty element, so the count is the
                        // number of finished uploads. Example with two paths: after the first
                        // success the buffer holds "a.jpg," (one part, no submit); after the
                        // second it holds "a.jpg,b.jpg," (two parts), and "a.jpg,b.jpg" is
                        // submitted with the last comma cut off.
                        if (dataStr.split(",").length == path.length) {
                            mPresenter.submitContent(dataStr.substring(0, dataStr.length() - 1));
                        }
                    } else {
                        showMsg(mEntity.getData());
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

    }

    /**
     * Sends the handling step to processIncident; a true result hands the response data to
     * presenter.dealSuccess, while a false result shows that data as the error message.
     */
    @Override
    public void uploadContent(String commId, String id, String companyId, String inCid, String dealId, String status, int type, String remark, String fileStr) {
        instance.addRequest(PropertyRequests.processIncident(
                commId,
                id,
                companyId,
                inCid,
                dealId,
                status,
                type,
                remark,
                fileStr),
                new BaseObserver2<BaseResponse<String>>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> mEntity) {
                        if (mEntity.isResult()) {
                            mPresenter.dealSuccess(mEntity.getData());
                        } else {
                            showMsg(mEntity.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        instance.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        instance.setProgressVisible(false);
                    }
                });
    }

    /**
     * Only checks the current grant state and never shows a system prompt; requestPermission is
     * the method that asks the user.
     */
    @Override
    public boolean checkPermission(String content) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        return rxPermissions.isGranted(content);
    }

    /**
     * Confirming goes through presenter.toDisposeFileActivity rather than starting the photo
     * screen directly, so the presenter supplies the community and incident ids.
     */
    @Override
    public void showTakePhotoDialog() {
        new AlertDialogBuilder(getContext())
                .setDefaults()
                .setCancelable()
                .setTitle("提示")
                .setMessage("请先进行处理前拍照")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.toDisposeFileActivity();
                    }
                })
                .show();
    }

    /**
     * Confirms arrival on the server; the response data is given to presenter.setTvArriveTimeText,
     * which decides what the arrival time field shows.
     */
    @Override
    public void onArrive(String commId, String id) {
        instance.addRequest(PropertyRequests.confirmIncidentArrive(
                id,
                commId
        ), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                mPresenter.setTvArriveTimeText(response.getData());

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    /**
     * Confirms receiving on the server and hands the returned data to
     * presenter.setTvReceivingTime, in the same way onArrive handles arrival.
     */
    @Override
    public void onReceiving(String commId, String id) {
        instance.addRequest(PropertyRequests.confirmIncidentReceiving(
                commId,
                id
        ), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                mPresenter.setTvReceivingTime(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    /**
     * Shows the full-screen chooser between taking a photo and picking one. The click listeners
     * are set again on every call; each set replaces the previous listener, so this has no
     * cumulative effect. The camera button passes request code 3 and the picker passes 9 to the
     * presenter, matching the cases in onActivityResult.
     */
    @Override
    public void showSelectCamera() {
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(instance).inflate(R.layout.pop_select_camera, null);
        }
        if (popSelectCameraWindow == null) {
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectCameraWindow.setFocusable(true);
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                mPresenter.toCameraView(3);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                mPresenter.toSelectView(9);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });
        popSelectCameraWindow.showAtLocation(instance.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the image picker with its own camera tile hidden and a limit of one image; the chosen
     * path comes back under "select_result" in case 9.
     */
    @Override
    public void toSelectView(int requestCode) {
        //打开图片选择页面
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    /**
     * Same picker screen as toSelectReportCategory but with request code 16 and the big-type code,
     * so the result goes to presenter.setReportSmallType instead of only setting a text.
     */
    @Override
    public void toSelectReportSmallType(String place, int type, String bigTypeCode, String duty) {
        //跳转到报事分类界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("ReportBigTypeCode", bigTypeCode);
        intent.putExtra("duty", duty);
        startActivityForResult(intent, 16);
    }

    @Override
    public void setTvReportSmallTypeText(String IncidentSmallTypeStr) {
        mBinding.tvReportSmallType.setText(IncidentSmallTypeStr);
    }

    /**
     * Loads the overdue reasons for the community. On failure the presenter is still asked to show
     * the selection dialog, with a null list, before the error message is shown.
     */
    @Override
    public void getOverDueReason(String commId) {
        instance.addRequest(PropertyRequests.getIncidentOverdueReasons(
                commId
        ), new BaseObserver2<BaseResponse<List<ReportOverDueReasonBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportOverDueReasonBean>> response) {
                mPresenter.showOverDueReasonSelectDialog(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                mPresenter.showOverDueReasonSelectDialog(null);
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    /**
     * Builds a new dialog on each call around the reused adapter. Typing filters the adapter's
     * list and toggles the clear icon; tapping a row closes the dialog and gives the reason at
     * that row of the adapter to the presenter.
     */
    @Override
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> mList) {
        if (mOverDueReasonAdapter == null) {
            mOverDueReasonAdapter = new OverDueReasonAdapter(getContext());
        }
        mOverDueReasonAdapter.setList(mList);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        View views = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText et_text = views.findViewById(R.id.et_text);
        final ImageView iv_clean = views.findViewById(R.id.iv_clean);
        ListView lvPhone = views.findViewById(R.id.lv_list);
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_text.setText("");
            }
        });
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is only shown while the field holds non-blank text, so tapping it
                // always has something to clear.
                if (AppUtils.isBlank(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
                mOverDueReasonAdapter.filter(s.toString());
            }
        });
        lvPhone.setAdapter(mOverDueReasonAdapter);
        builder.setView(views);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        lvPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                dialog.dismiss();
                // The row index is resolved through the adapter, so after filtering it refers to
                // the filtered list and not to the list originally passed in.
                mPresenter.onSelectOverDueReason(mOverDueReasonAdapter.getReason(i));
            }
        });

    }

    @Override
    public void setTvOverDueReasonText(String text) {
        mBinding.tvOverDueReason.setText(text);
    }

    /**
     * Request code 65; case 65 reads the "dataImge" image list returned by the follow-up screen
     * and passes it to presenter.setList.
     */
    @Override
    public void toReportFollowActivity(String commId, String incidentId, boolean isOverDue, boolean isOffLine) {
        //处理跟进
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dispose", "处理中跟进");
        intent.setClass(instance, ReportFollowActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", isOverDue);
        intent.putExtra("IsOffLine", isOffLine);
        startActivityForResult(intent, 65);
    }

    @Override
    public void toReportForwardActivity(String commId, String id, String place, int drClass, int appComplaint, String bigTypeName, String bigCorpTypeId, String duty) {
        //转单
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportForwardActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", id);
        intent.putExtra("IncidentPlace", place);
        intent.putExtra("DrClass", drClass);
        // The complaint flag is true only when appComplaint is exactly 1; every other value,
        // including 0, sends false.
        intent.putExtra("IsTouSu", 1 == appComplaint);
        intent.putExtra("BigTypeName",bigTypeName);
        intent.putExtra("CorpTypeID",bigCorpTypeId);
        intent.putExtra("Dyty",duty);
        // Request code 17; a RESULT_OK from the forward screen closes this screen through
        // instance.exit, whatever data it returns.
        startActivityForResult(intent, 17);
    }

    @Override
    public void toReportDelActivity(String commId, String id) {
        //注销
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", id);
        // Request code 15; a RESULT_OK closes this screen, like a completed forward.
        startActivityForResult(intent, 15);
    }

    @Override
    public void setTvDueAmountText(String text) {
        mBinding.tvDueAmount.setText(text);
    }

    /**
     * The last two request arguments are always sent as empty strings. The typeCode parameter is not
     * passed to the request.
     */
    @Override
    public void submitContent(String commId, String incidentId, String content, String corpTypeId, String typeCode, String dealInfo, String overdueReason, String imgUrls, String signUserPath, String dealResult, String eqId) {
        //报事处理（完成）
        instance.addRequest(PropertyRequests.saveIncidentProcessing(
                commId,
                incidentId,
                content,
                corpTypeId,
                dealInfo,
                overdueReason,
                imgUrls,
                signUserPath,
                dealResult,
                eqId,
                "",
                ""
        ), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("完成成功");
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    /**
     * Request code 18; case 18 reads the chosen EquipmentFixingBean from "FixingBean" and passes
     * it to presenter.toFixing.
     */
    @Override
    public void getEquipmentNameActivity(String commId) {
        Intent intent = new Intent(getContext(), EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", commId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setTvDeviceNameText(String content) {
        mBinding.tvDeviceName.setText(content);
    }

    @Override
    public void setTvSourceText(String content) {
        mBinding.tvSource.setText(content);
    }


    /**
     * Request code 51; case 51 passes the returned "amount" to setAmount, using 0 when the extra
     * is missing.
     */
    @Override
    public void toServiceFeeAddActivity(String companyId, String roomId, String incidentId, String id, String commId) {
        //跳转添加服务费
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", companyId);
        intent.putExtra("param_room_id", roomId);
        intent.putExtra("param_incident_id", incidentId);
        intent.putExtra("param_coordinate_num", id);
        intent.putExtra("commId", commId);
        startActivityForResult(intent, 51);
    }

    @Override
    public void setBtAmountVisible(int visibility) {
        mBinding.btAmount.setVisibility(visibility);
    }

    /**
     * Request code 54; the completion screen's reply is handled in case 54, which may set an
     * amount and may finish the host activity.
     */
    @Override
    public void toReporAccomplishActivity(String commId, ReportDealDetailBean ReportDealDetailBean, boolean isOnLine) {
        //跳转完成界面
        Intent intent = new Intent(getContext(), ReportAccomplishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commId", commId);
        intent.putExtra("IsOffLine", isOnLine);
        intent.putExtra("ReportDealDetailBean", ReportDealDetailBean);
        startActivityForResult(intent, 54);
    }

    /**
     * Started without a request code, so nothing from the apply screen is read back here; the
     * title decides which kind of application it is.
     */
    @Override
    public void toApplyActivity(String title, ReportDealDetailBean item) {
        //延期/协助申请
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ApplyActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("ReportDealDetailBean", item);
        startActivity(intent);
    }

    /**
     * Parses the raw response into BaseResponse<Integer> and passes the number as a string to
     * presenter.setBanPower. A false result is ignored without a message, and no progress
     * indicator is shown because onStart and onFinish are empty.
     */
    @Override
    public void getCanAbandon(String incidentId, int i) {
        //获取作废权限
        instance.addRequest(PropertyRequests.checkIncidentCanDiscard(
                incidentId,
                i
        ), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                BaseResponse<Integer> mBaseResponse = new Gson().fromJson(responseBody, new TypeToken<BaseResponse<Integer>>() {
                }.getType());
                if (mBaseResponse.isResult()) {
                    mPresenter.setBanPower(mBaseResponse.getData().toString());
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

    @Override
    public void setBtDelEnable(boolean enable) {
        mBinding.btDel.setEnabled(enable);
    }

    @Override
    public void setBtDelayEnable(boolean enable) {
        mBinding.btDelay.setEnabled(enable);
    }

    @Override
    public void setBtAssistEnable(boolean enable) {
        mBinding.btAssist.setEnabled(enable);
    }

    /**
     * Besides disabling the view, its click listener is removed; initListener is the only place
     * that sets it, so re-enabling the view alone does not make it open the signature screen
     * again.
     */
    @Override
    public void setllSignUserEnable(boolean enable) {
        mBinding.tvSignUser.setEnabled(enable);
        mBinding.tvSignUser.setOnClickListener(null);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtDelBackground(int path) {
        mBinding.btDel.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtDelayBackground(int path) {
        mBinding.btDelay.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtAssistBackground(int path) {
        mBinding.btAssist.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @Override
    public void setBtReceivingEnable(boolean b) {
        mBinding.btReceiving.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtReceivingBackground(int path) {
        mBinding.btReceiving.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @Override
    public void setBtArriveEnable(boolean b) {
        mBinding.btArrive.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtArriveBackground(int path) {
        mBinding.btArrive.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @Override
    public void setBtFollowupEnable(boolean enable) {
        mBinding.btFollowup.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtFollowupBackground(int path) {
        mBinding.btFollowup.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @Override
    public void setBtForwardEnable(boolean enable) {
        mBinding.btForward.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtForwardBackground(int path) {
        mBinding.btForward.setBackground(ContextCompat.getDrawable(instance, path));
    }

    @Override
    public void setBtCompleteEnable(boolean b) {
        mBinding.btComplete.setEnabled(b);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtCompleteBackground(int path) {
        mBinding.btComplete.setBackground(ContextCompat.getDrawable(instance, path));
    }

    /**
     * The name comes from the app_name string resource of the running build.
     */
    @Override
    public String getAppName() {
        return x.app().getString(R.string.app_name);
    }

    @Override
    public void setScheduleList(List<ScheduleBean> mScheduleBeans) {
        mScheduleAdapter.setSchedules(mScheduleBeans);
    }

    @Override
    public void setLLScheduleVisible(int visibility) {
        mBinding.llSchedule.setVisibility(visibility);
    }

    /**
     * Receives a group of numbers from a list row and lets the presenter decide how to show them,
     * normally through showPhoneDialog.
     */
    @Override
    public void onclick(String[] phones) {
        mPresenter.showPhoneDialog(phones);
    }

    /**
     * A single number was picked; the number list is closed first so that only the call prompt
     * stays on screen.
     */
    @Override
    public void onclick(String phone) {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        mPresenter.hintDialog(phone);
    }

    /**
     * A new layout binding and dialog are built on every call while the adapter is reused with the
     * new numbers; the dialog is kept in phoneDialog for onclick(String).
     */
    @Override
    public void showPhoneDialog(String[] phoneNumbers) {
        if (mPhoneAdapter == null) {
            mPhoneAdapter = new PhoneAdapter(getContext(), this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final DialogPhoneListBinding phoneListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);

        phoneListBinding.phoneRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneListBinding.phoneRecycler.setHasFixedSize(true);
        mPhoneAdapter.setPhones(phoneNumbers);
        phoneListBinding.phoneRecycler.setAdapter(mPhoneAdapter);
        builder.setView(phoneListBinding.getRoot());
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    /**
     * Confirmation before dialling; choosing to call goes to presenter.callPhone, which ends in
     * callPhone on this fragment.
     */
    @Override
    public void hintDialog(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否拨打电话:" + number);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.callPhone(number);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Requests CALL_PHONE through RxPermissions, which prompts only if it is not yet granted. When
     * granted, ACTION_DIAL opens the dialer with the number filled in and the user still presses
     * call; when denied, the number is copied to the clipboard and a message tells the user to
     * dial it.
     */
    @Override
    public void callPhone(final String number) {
        requestPermission("android.permission.CALL_PHONE", new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    startActivity(in);
                } else {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", number);
                    // 将ClipData内容放到系统剪贴板里。
                    assert cm != null;
                    cm.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });

    }

    @Override
    public void setLlSignVisible(int visibility) {
        mBinding.llSign.setVisibility(visibility);
    }

    @Override
    public void setTvReportRoomNameVisible(int visibility) {
        mBinding.tvReportRoomName.setVisibility(visibility);
    }

    @Override
    public void setTvReportRoomNameText(String content) {
        mBinding.tvReportRoomName.setText(content);
    }

    @Override
    public void setTvAreaNameVisible(int visibility) {
        mBinding.tvAreaName.setVisibility(visibility);
    }

    @Override
    public void setTvAreaNameText(String content) {
        mBinding.tvAreaName.setText(content);
    }

    /**
     * Saves the signatory confirmation image address for the community; the raw response is parsed
     * into BaseResponseBean, and no progress indicator is shown because onStart and onFinish are
     * empty.
     */
    @Override
    public void postBlImage(String commId, String url) {
        instance.addRequest(PropertyRequests.saveSignatoryConfirmImg(
                commId,
                url
        ), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                BaseResponseBean mBaseResponse = new Gson().fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (mBaseResponse.isResult()) {
                    showMsg("上传成功");
                } else {
                    showMsg(mBaseResponse.getData().toString());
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
     * Shows a notice that the signature or the owner's fee confirmation is still missing; both
     * dialog callbacks are empty, so either answer takes no further action here.
     */
    @Override
    public void showUserPath() {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
            }

            @Override
            public void no() {
            }
        }, "未签名/业主对费用未进行确认", R.color.text_color, true);
    }

    /**
     * The server's data is shown as a message whatever the result. Only on a true result is the
     * confirm button disabled and given the fragment_ban background, so a successful request can't
     * be sent a second time from the same screen.
     */
    @Override
    public void getConfirm(String commId) {
        instance.addRequest(PropertyRequests.requestCustomerConfirm(
                commId
        ), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                BaseResponseBean mEntity = new Gson().fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mEntity.getData().toString());
                if (mEntity.isResult()) {
                    mBinding.btConfirm.setEnabled(false);
                    setBtConfirmBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setBtConfirmText(String text) {
        mBinding.btConfirm.setText(text);
    }

    @Override
    public void setBtConfirmEnable(boolean enable) {
        mBinding.btConfirm.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtConfirmBackground(int path) {
        mBinding.btConfirm.setBackground(ContextCompat.getDrawable(instance, path));
    }

    /**
     * Started without a request code; onResume calls presenter.initFileList every time this
     * fragment resumes, including when this screen returns to the front.
     */
    @Override
    public void toDisposeFileActivity(String commId, String id) {
        //处理前拍照
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DisposeFileActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", id);
        startActivity(intent);
    }

    /**
     * Request code 12; case 12 reads the signature file path from "result_path" and passes it to
     * presenter.setSignUserPath.
     */
    @Override
    public void toSignUser(String title, boolean isOnLine) {
        //跳转签名界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSignUserActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("IsOffLine", isOnLine);
        startActivityForResult(intent, 12);
    }

    @Override
    public void setTvSignUserText(String text) {
        mBinding.tvSignUser.setText(text);
    }

    @Override
    public void setLlSignUserPreviewVisible(int visibility) {
        mBinding.llSignUserPreview.setVisibility(visibility);
    }

    /**
     * Picasso loads the image scaled to 480 by 270 pixels before it is placed in the preview.
     */
    @Override
    public void setIvSignUserPath(String path) {
        Picasso.with(getContext()).load(path).resize(480,270).into(mBinding.ivSignUser);
    }

    @Override
    public void setIvSignUserBitmap(Bitmap path) {
        mBinding.ivSignUser.setImageBitmap(path);
    }

    /**
     * Wires every button and clickable view to the presenter. Several handlers pass the texts
     * currently on screen, such as the receiving button label, the receiving time and the entered
     * content, so the presenter decides from what is displayed rather than from its own stored
     * fields.
     */
    @Override
    public void initListener() {
        // An empty listener still makes the status row clickable, so taps on it are consumed here
        // and do nothing.
        mBinding.llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.ivDeviceClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getTvDeviceClean();
            }
        });
        mBinding.ivCallContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callContact();
            }
        });
        mBinding.btSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showSelectCamera();
            }
        });
        mBinding.btReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label and the displayed receiving time are both passed, so the
                // presenter can tell from the screen whether receiving was already confirmed.
                mPresenter.onReceiving(mBinding.btReceiving.getText().toString(), mBinding.tvReceivingTime.getText().toString());
            }
        });
        mBinding.btArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onArrive(mBinding.tvReceivingTime.getText().toString());
            }
        });
        mBinding.tvOverDueReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving time text goes along with the request, so the presenter can decide
                // from it whether the overdue reason may be chosen.
                mPresenter.selectOverDueReason(mBinding.tvReceivingTime.getText().toString());
            }
        });
        mBinding.tvSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toSignUser();
            }
        });
        mBinding.ivSignUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSignUserPreview();
            }
        });
        mBinding.rgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the first result radio button maps to true; any other checked id, including
                // -1 when the group is cleared, maps to false.
                if (mBinding.rbResult1.getId() == checkedId) {
                    mPresenter.setResult(true);
                } else {
                    mPresenter.setResult(false);
                }
            }
        });
        mBinding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectReportSmallType();
            }
        });
        mBinding.btFollowup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportFollowActivity();
            }
        });
        mBinding.btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportForwardActivity();
            }
        });
        mBinding.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportDelActivity();
            }
        });
        mBinding.btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion gathers the content, small type, handling notes and overdue reason
                // straight from the views; the presenter validates them before anything is sent.
                mPresenter.onSave(mBinding.etReportContent.getText().toString(), mBinding.tvReportSmallType.getText().toString(), mBinding.etDealInfo.getText().toString(), mBinding.tvOverDueReason.getText().toString());
            }
        });
        mBinding.ivOverDueReasonClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the overdue reason on screen only, without telling the presenter.
                setTvOverDueReasonText("");
            }
        });
        mBinding.btAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toServiceFeeAddActivity();
            }
        });
        mBinding.btDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toApplyActivity("延期申请");
            }
        });
        mBinding.btAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toApplyActivity("协助申请");
            }
        });
        mBinding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getConfirm();
            }
        });
    }

    @Override
    public void setRbReportComplaints1Checked(boolean isChecked) {
        mBinding.rbReportComplaints1.setChecked(isChecked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean isChecked) {
        mBinding.rbReportComplaints2.setChecked(isChecked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean isChecked) {
        mBinding.rbReportResponsible1.setChecked(isChecked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean isChecked) {
        mBinding.rbReportResponsible2.setChecked(isChecked);
    }

    @Override
    public void setTvDispatchTimeText(String IncidentDispatchDate) {
        mBinding.tvDispatchTime.setText(IncidentDispatchDate);
    }

    @Override
    public void setTvAllotText(String IncidentDispatchUser) {
        mBinding.tvAllot.setText(IncidentDispatchUser);
    }

    @Override
    public void setTvReceivingTimeText(String Receive) {
        mBinding.tvReceivingTime.setText(Receive);
    }

    @Override
    public void setBtnReceivingText(String Receive) {
        mBinding.btReceiving.setText(Receive);
    }

    @Override
    public void setBtnReceivingVisible(int view) {
        mBinding.btReceiving.setVisibility(view);
    }

    @Override
    public void setBtnArriveVisible(int view) {
        mBinding.btArrive.setVisibility(view);
    }

    @Override
    public void setTvDealManText(String IncidentDealUserName) {
        mBinding.tvDealMan.setText(IncidentDealUserName);
    }

    @Override
    public void setTvAssistantManText(String IncidentTaskUser) {
        mBinding.tvAssistantMan.setText(IncidentTaskUser);
    }

    @Override
    public void setTvDealInfoText(String remarks) {
        mBinding.etDealInfo.setText(remarks);
    }

    @Override
    public void setTvRatedWorkHourText(String IncidentHourPrice) {
        mBinding.tvRatedWorkHour.setText(IncidentHourPrice);
    }

    @Override
    public void setTvKpiRatioText(String IncidentSoluteRateText) {
        mBinding.tvKpiRatio.setText(IncidentSoluteRateText);
    }

    @Override
    public void setLlDealVisible(int gone) {
        mBinding.llDeal.setVisibility(gone);
    }



    /**
     * Entry point for the host activity to hand over the incident and its online/offline mode;
     * needs mPresenter, so it must run after onCreateView.
     */
    public void setReportDealDetailBean(String commId, ReportDealDetailBean item, boolean isOffLine) {
        mPresenter.setReportDealDetail(commId,item,isOffLine);
    }

    /**
     * Passes the two permission flags unchanged to the presenter, which enables or disables the
     * action buttons through the setters above.
     */
    public void setReportCanDealPermission(boolean c, boolean l) {
        mPresenter.setReportCanDealPermission(c,l);
    }

    /**
     * Request codes here must match the startActivityForResult calls in this class: 3 camera, 4
     * picture editor, 7 category, 9 image picker, 12 signature, 15 cancel, 16 small type, 17
     * forward, 18 equipment, 51 service fee, 54 completion, 65 follow-up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes without a case here, such as the camera permission request code 1, fall
        // through the switch and are ignored.
        switch (requestCode) {
            // Camera result: the cached capture is decoded and saved under a new name off the main
            // thread, then the editor is opened on the main thread.
            case 3:
                //相机拍照事件
                if (resultCode == Activity.RESULT_OK) {
                    instance.setProgressVisible(true);
                    // Decoding and saving a full-size photo can be slow, so this runs as a
                    // background task of the xutils library while the progress indicator stays
                    // visible.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap photoBitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            // The new name is a 14-digit timestamp followed by five random digits
                            // and ".jpg", so two photos saved in the same second are still
                            // unlikely to get the same name.
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, photoBitmap)) {
                                showMsg("图片保存失败,请重试");
                                instance.setProgressVisible(false);
                            } else {
                                // The bitmap is no longer needed once it has been written to the
                                // file, so its pixel memory is released straight away.
                                if (photoBitmap != null && !photoBitmap.isRecycled()) {
                                    photoBitmap.recycle();
                                }
                                // Hiding progress and opening the editor touch views and start an
                                // activity, so they are posted back to the main thread.
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        instance.setProgressVisible(false);
                                        mPresenter.toPictureEditerView(filePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                // The edited image's path becomes a new attachment through presenter.addFile.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String mImagePath = data.getStringExtra("key_image_path");
                    mPresenter.addFile(mImagePath);
                }
                break;
            case 7:
                //报事类别选择返回事件
                if (resultCode == Activity.RESULT_OK && data != null) {
                    JhReportTypeBean mBean = data.getParcelableExtra("ReportTypeBean");
                    // A category choice only updates the displayed text; it is not passed to the
                    // presenter.
                    setTvReportCategoryText(mBean.getTypeName());
                }
                break;
            case 16:
                //分类选择返回事件
                if (resultCode == Activity.RESULT_OK && data != null) {
                    JhReportTypeBean mBean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportSmallType(mBean);
                }
                break;
            // With "isAmount" false, a positive "Amount" is passed to setAmount and a true "Close"
            // finishes the host activity; with "isAmount" true nothing is applied. Example: Amount
            // 30.0, Close true, isAmount false calls setAmount(30.0) and then finish; Amount 0
            // skips setAmount.
            case 54:
                //完成界面返回事件
                //返回参数
                if (resultCode == Activity.RESULT_OK && data != null) {
                    double amount = data.getDoubleExtra("Amount", 0);
                    boolean close = data.getBooleanExtra("Close", false);
                    boolean aBoolean = data.getBooleanExtra("isAmount", false);
                    Log.e("返回金额", amount + "");
                    if (!aBoolean) {
                        if (0 < amount) {
                            setAmount(amount);
                        }
                        if (close) {
                            getActivity().finish();
                        }
                    }
                    Log.e("返回金额", amount + "");
                }
                break;
            case 65:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The follow-up screen returns its image list, which replaces or extends the
                    // presenter's list through setList.
                    List<String> dataImge = data.getStringArrayListExtra("dataImge");
                    Log.e("查看跟进图片", dataImge.size() + "");
                    mPresenter.setList(dataImge);
                }
                break;
            case 18:
                //设备选择返回事件
                if (resultCode == Activity.RESULT_OK && data != null) {
                    EquipmentFixingBean mBean = data.getParcelableExtra("FixingBean");
                    mPresenter.toFixing(mBean);
                }
                break;
            // Picker result: the path is checked for presence and for an existing file before the
            // same decode, copy and edit steps as the camera case.
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> mResults = data.getStringArrayListExtra("select_result");
                    if (AppUtils.isListEmpty(mResults) || AppUtils.isBlank(mResults.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        // Returning ends onActivityResult at once; nothing follows the switch, so
                        // no later handling is skipped.
                        return;
                    }
                    final File file = new File(mResults.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    instance.setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap photoBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, photoBitmap)) {
                                showMsg("图片保存失败,请重试");
                                instance.setProgressVisible(false);
                            } else {
                                if (photoBitmap != null && !photoBitmap.isRecycled()) {
                                    photoBitmap.recycle();
                                }
                                // Unlike the camera case, progress is hidden before the editor is
                                // posted to the main thread.
                                instance.setProgressVisible(false);
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.toPictureEditerView(filePath);
                                    }
                                });
                            }

                        }
                    });
                }
                break;
            case 12:
                //签名返回事件
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String mImagePath = data.getStringExtra("result_path");
                    mPresenter.setSignUserPath(mImagePath);
                }
                break;
            case 15:
                //注销申请
                if (resultCode == Activity.RESULT_OK) {
                    instance.exit();
                }
                break;
            case 51:
                //服务费提交
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Unlike case 54, the amount is forwarded even when it is 0 or the extra is
                    // missing.
                    double amount = data.getDoubleExtra("amount", 0);
                    setAmount(amount);
                }
                break;
            case 17:
                //转单界面返回事件
                if (resultCode == Activity.RESULT_OK) {
                    instance.exit();
                }
                break;
        }
    }

    /**
     * The file list is reloaded on every resume, so files added by other screens in the meantime
     * show up when this fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initFileList();
    }

    /**
     * Public so the host activity can push an amount; the presenter decides how it changes the
     * displayed due amount.
     */
    public void setAmount(double amount) {
        mPresenter.setAmount(amount);
    }

    /**
     * Counterpart of setAmount for subtracting; the presenter applies the change.
     */
    public void setMinusAmount(double amount) {
        mPresenter.setMinusAmount(amount);
    }

    /**
     * Asks the user for one permission through RxPermissions and delivers the single true or false
     * answer to the consumer on the main thread. The subscription is not kept, so it can't be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void requestPermission(String content, Consumer<Boolean> consumer) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        rxPermissions.request(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
