/*
 * Lists the points of a public inspection task. The user can filter them by typed text, scan a QR
 * code, take photos, report incidents and complete points. The fragment must be hosted by
 * PubLickDetailActivity, because onCreateView casts the host to that type. Row actions go to the
 * presenter, which calls back into the view methods here to start other activities with request
 * codes. onActivityResult sends results for codes 1, 2, 3, 4 and 6 back to the presenter. A photo
 * is captured to image.jpg in the cache directory, copied under a new name in the camera
 * directory, and opened in PictureEditerActivity. The edited path then reaches the presenter's
 * addFile. Camera permission for scanning is checked with codes 100 and 101, which are re-entered
 * from onRequestPermissionsResult once granted.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection3.PublicPointAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.ScanBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PublicUnPointContract;
import tw.pelrolio.android.ui.pubLick.Impl.PublicUnPointPresenterImpl;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * 公共点位Fragment
 */
public class PublicUnPointFragment extends BaseNewFragment implements PublicPointAdapter.PointActionListener, PublicUnPointContract.PublicUnPointView {

    private ScanBinding mBinding;
    private PublicUnPointContract.PublicUnPointPresenter mPresenter;
    private PublicPointAdapter mAdapter;
    /**
     * The host activity, cast once in onCreateView. It is the context for the intents below and is
     * told to refresh on each resume. The cast throws ClassCastException under any other host.
     */
    private PubLickDetailActivity instance;
    /**
     * Holds the point from onScanClick while the permission request is pending, so
     * checkPermission(101) can still forward it after the grant callback.
     */
    private PublicPointBean publicPointBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_un_point, container, false);
        mPresenter = new PublicUnPointPresenterImpl(this);
        instance = (PubLickDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData takes the arguments once here. onResume uses initUiData to refresh afterwards.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {

        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无任务点位");

        // Passing this as listener routes the row actions (item, scan, camera, incident, complete)
        // back to the on*Click methods below.
        mAdapter = new PublicPointAdapter(getContext(), this);
        mBinding.mainRecycler.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.mainRecycler.setHasFixedSize(true);
        mBinding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

        // Code 100 means a plain scan that is not tied to a row. Once permission is available it
        // opens the scanner with request code 1.
        mBinding.scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(100);
            }
        });

        mBinding.etScanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit with trimmed text, so " A1 " filters the same as "A1".
                mAdapter.filterPoints(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        mBinding.noContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<PublicPointBean> points) {
        mAdapter.setPoints(points);
    }

    @Override
    public void toIPubLickObjectActivity(String taskId, String pointId, PublicPointBean point, boolean isScanPoint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PubLickObjectActivity.class);
        // Only the point and the scan flag go into the intent, under the keys declared on
        // PubLickObjectActivity.
        intent.putExtra(PubLickObjectActivity.mPublicPointBean, point);
        intent.putExtra(PubLickObjectActivity.mIsScan, isScanPoint);
        startActivity(intent);
    }

    @Override
    public void openScan(int code) {

        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The caller chooses the request code. For codes 1 and 2, onActivityResult reads the
        // scanned text from the "result" extra.
        startActivityForResult(intent, code);

    }

    @Override
    public void toPictureEditerView(String filePath, String pointName) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name",pointName);
        // Code 4 returns the edited image path and time, which onActivityResult passes to addFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showSelectDialog() {

        // A bottom sheet that lets the user choose between two photo types and cancel.
        final Dialog mSelectDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding mTaskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        mSelectDialog.setContentView(mTaskHintBinding.getRoot());

        Window dialogWindow = mSelectDialog.getWindow();
        // If the dialog has no window, the whole setup is skipped and the dialog is never shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            mTaskHintBinding.hintText.setText("请选择拍照类型");
            mTaskHintBinding.downloadTaskText.setText("正常图片");
            mTaskHintBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            mTaskHintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectDialog.dismiss();
                    // The presenter receives exactly the label text shown on the button as the
                    // picture type.
                    mPresenter.setPicType("正常图片");
                }
            });
            // The dialog is shown before the second button and the cancel button are wired. This
            // still works because clicks can only be handled after this method returns on the UI
            // thread.
            mSelectDialog.show();

            mTaskHintBinding.uploadTaskText.setText("问题图片");
            mTaskHintBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            mTaskHintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectDialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            mTaskHintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {

        // From API 23 on, runtime permissions apply. Missing storage permission only shows a
        // message. Missing camera permission is requested with code 1, which has no case in
        // onRequestPermissionsResult, so capture starts only when this method is called again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);

                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Every capture writes to the same cache file, image.jpg. The code 3 branch of
                    // onActivityResult reads it back from that path.
                    File outImage = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri photoURI = FileProvider.getUriForFile(getActivity(),
                            getFileProviderName(getActivity()), outImage);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Below API 23 there are no runtime permissions, so the file URI is passed to the
            // camera directly.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File outImage = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri imageUri = Uri.fromFile(outImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showDialog() {

        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {

            @Override
            public void yes() {
                // Like the incident list, the yes callback passes an empty string to the
                // presenter, and the no callback does nothing.
                mPresenter.toReportPublicActivity("");

            }

            @Override
            public void no() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalID, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalID);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        // The title is fixed here rather than passed in by the presenter.
        intent.putExtra("mTitle", "公区巡查");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", pointId);
        intent.putExtra("mSpaceID", spaceId);
        // Code 6 brings back the PointIncident that the code 6 case hands to saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void initActivityResume() {
        ((PubLickDetailActivity) getActivity()).onResume();
    }

    @Override
    public void onItemClick(PublicPointBean point) {
        mPresenter.onPointClick(point);
    }

    @Override
    public void onScanClick(PublicPointBean point) {

        // Must be stored before checkPermission, because on a first-time grant the point is needed
        // only later, in onRequestPermissionsResult.
        this.publicPointBean = point;
        checkPermission(101);

    }

    @Override
    public void onCameraClick(PublicPointBean point) {
        mPresenter.onCameraClick(point);
    }

    @Override
    public void onIncidentClick(PublicPointBean point) {
        mPresenter.onIncidentClick(point);
    }

    @Override
    public void onCompleteClick(PublicPointBean point) {
        mPresenter.onCompleteClick(point);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes this list first, then the host's plan detail, on every resume, including
        // returns from the activities started here.
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 1:
                // A blank scan shows a message. Any other text goes to setPointId with the flag
                // true.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (AppUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        mPresenter.setPointId(result, true);
                    }
                }
                break;

            case 2:

                // Unlike case 1, the text is passed on unchecked, so a blank result also reaches
                // onScanPoint.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");

                    mPresenter.onScanPoint(result);
                }
                break;

            case 3: //拍照回调

                // Only resultCode is checked, because the camera writes to the EXTRA_OUTPUT file
                // and need not return a data intent.
                if (resultCode == Activity.RESULT_OK) {

                    Bitmap bmp;
                    // decodeFile returns null if the file is missing or cannot be decoded, and
                    // that null is passed to saveBitmap as is.
                    bmp = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");

                    // The name is the camera directory, then a yyyyMMddHHmmss timestamp (14
                    // digits), then a suffix from randomDigits(5), then ".jpg". Two shots taken in
                    // the same second therefore get different names.
                    String name = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean isSaveBitmap = BitmapUtils.saveBitmap(name, bmp);
                    if (isSaveBitmap) {

                        // The bitmap is recycled only after a successful save, to free its pixel
                        // memory before the editor opens.
                        if (bmp != null && !bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        mPresenter.toPictureEditerView(name);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;

            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // The editor returns the saved image path and its creation time as string
                    // extras.
                    String mImagePath = data.getStringExtra("key_image_path");
                    String mCreateAt = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(mImagePath,mCreateAt);
                }
                break;

            case 6:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(bean);
                }

                break;

        }
    }

    /**
     * <p>
     * 判断Android版本是否是6.0以上
     */
    public boolean getSdkVersionSix() {

        // VERSION_CODES.M is API 23, the first level with runtime permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * <p>
     * 检查权限
     */
    public void checkPermission(int code) {

        // If the camera permission is missing, it is requested under the same code.
        // onRequestPermissionsResult calls this method again on grant, and this time it takes the
        // granted branch. Code 100 opens the scanner with request code 1. Code 101 forwards the
        // stored publicPointBean. Any other code does nothing.
        if (getSdkVersionSix()) {

            if (instance.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, code);

            } else {
                switch (code) {

                    case 100:
                        mPresenter.toScanView(1);
                        break;

                    case 101:
                        mPresenter.onScanClick(publicPointBean);
                        break;
                }
            }
        } else {
            switch (code) {

                case 100:
                    mPresenter.toScanView(1);
                    break;

                case 101:
                    mPresenter.onScanClick(publicPointBean);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 100:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(100);
                } else {
                    showMsg("已取消授权");
                }
                break;

            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(101);
                } else {
                    showMsg("已取消授权");
                }
                break;

        }
    }
}
