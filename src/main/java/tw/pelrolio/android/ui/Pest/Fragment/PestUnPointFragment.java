/*
 * Shows the pest-control points still waiting for inspection inside PestDetailActivity, and acts
 * as the view side of PestUnPointContract: the presenter built in onCreateView decides what
 * happens and calls back into the view methods here. Row taps from PestPointAdapter3 and the scan
 * button are forwarded to the presenter. The presenter then opens the scanner, camera, picture
 * editor, object or report screens through this fragment. Their results come back through
 * onActivityResult and go to the presenter again. onResume reloads the presenter's UI data and
 * refreshes the host activity each time the fragment becomes visible.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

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
import tw.pelrolio.android.adapter.pest.PestPointAdapter3;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentGreenUnPointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestUnPointContract;
import tw.pelrolio.android.ui.Pest.Impl.PestUnPointPresenterImpl;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Description :四害消杀 未巡检点 fragment
 */


public class PestUnPointFragment extends BaseNewFragment implements PestPointAdapter3.PestClickListener,
        PestUnPointContract.PestUnPointView {
    /**
     * Set in onCreateView, so every view method below needs onCreateView to have run first.
     */
    private FragmentGreenUnPointBinding mBinding;
    /**
     * Built with this fragment as its view. Every user action is routed through it, and it calls
     * the view methods below in response.
     */
    private PestUnPointContract.PestUnPointPresenter mPresenter;
    /**
     * Stays null until initRecyclerView runs, yet setList and the search watcher both use it, so
     * the presenter must call initRecyclerView before either.
     */
    private PestPointAdapter3 mAdapter;
    /**
     * Host activity, used as the Context for outgoing intents and for refreshing the plan detail.
     */
    private PestDetailActivity instance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        // The presenter must exist before onActivityCreated, which calls initData on it.
        mPresenter = new PestUnPointPresenterImpl(this);
        // The cast fails with ClassCastException if this fragment is hosted by any activity other
        // than PestDetailActivity.
        instance = (PestDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are passed to the presenter unread. Because this runs after onCreateView,
        // mPresenter is already set.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        mBinding.layoutEmpty.emptyImage.setImageResource(R.mipmap.incident_content);
        mBinding.layoutEmpty.emptyText.setText("暂无任务点位");

        // This fragment is the adapter's click listener, so the per-row buttons come back through
        // onItemClick, onScanClick, onCameraClick, onIncidentClick and onCompleteClick.
        mAdapter = new PestPointAdapter3(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {
        mBinding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is handled in onActivityResult as a point QR scan, which looks up
                // the point and marks it as scanned.
                mPresenter.toScanView(1);
            }
        });
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit with surrounding spaces removed. For example, " A12
                // " filters for "A12", and a cleared box passes an empty string.
                String filter = s.toString().trim();
                mAdapter.filterPoints(filter);
            }
        });
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }


    @Override
    public void setRlNoContentVisible(int rlNoContentVisible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE straight from the
        // presenter.
        mBinding.layoutEmpty.emptyLayout.setVisibility(rlNoContentVisible);
    }

    @Override
    public void setList(List<PestPoint> list) {
        // Hands the new list to the adapter, which also keeps it as the source for the search
        // filter.
        mAdapter.setPoints(list);
    }

    @Override
    public void toIPubLickObjectActivity(String taskId, String pointId, PestPoint bean, boolean isScan) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only the point bean and the scan flag travel to PestObjectActivity.
        intent.setClass(instance, PestObjectActivity.class);
        intent.putExtra(PestObjectActivity.mPestPointBean, bean);
        intent.putExtra(PestObjectActivity.mIsScan,isScan);
        startActivity(intent);
    }

    @Override
    public void openScan(int requestScan) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The scanner returns the decoded text in the "result" extra, which onActivityResult reads
        // for request codes 1 and 2.
        startActivityForResult(intent, requestScan);
    }


    @Override
    public void toPictureEditerView(String imagePath,String pointname) {
        Intent around = new Intent();
        around.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        around.setClass(instance, PictureEditerActivity.class);
        around.putExtra("picture_editer_file_path", imagePath);
        around.putExtra("point_name", pointname);
        // Request code 4 brings the edited image path and time back to onActivityResult.
        startActivityForResult(around, 4);
    }

    @Override
    public void showSelectDialog() {
        // A full-width bottom sheet that offers the two photo types plus a cancel option.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());

        Window dialogWindow = dialog.getWindow();
        // Texts, listeners and show() are all inside this check, so when the dialog has no window
        // nothing is configured or shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // 设置窗口宽度为充满全屏
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            dialogBinding.hintText.setText("请选择拍照类型");
            dialogBinding.downloadTaskText.setText("正常图片");
            dialogBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The chosen label string is the picture type the presenter stores for the
                    // next photo.
                    mPresenter.setPicType("正常图片");
                }
            });
            dialog.show();
            dialogBinding.uploadTaskText.setText("问题图片");
            dialogBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            dialogBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void toCameraView(int actionCamera) {
        // Holds the PERMISSION_GRANTED constant, and each permission check below is compared
        // against it.
        int requestMultiPermState = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage is checked first. If it is missing, only a message is shown and no
            // permission request is made.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != requestMultiPermState) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission("android.permission.CAMERA") != requestMultiPermState) {
                // Camera permission is requested with request code 1, and the camera is not opened
                // in this call, so the user must tap again after granting.
                requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
            } else {
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // On Android M and later the output file is shared through a FileProvider URI,
                // while older versions use a plain file URI. Both write the same cache file, which
                // each capture overwrites and which request code 3 reads back.
                File tempFile = new File(AppDirs.getCacheDir(), "image.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.
                        getUriForFile(getActivity(), getFileProviderName(getActivity()), tempFile));
                startActivityForResult(intent, actionCamera);
            }
        } else {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, actionCamera);
        }
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Declining leaves the point unchanged. Accepting asks the presenter to open the
                // report screen with empty content, which the user fills in by hand.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void showDialog(final String Message) {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Confirming the message marks the point complete through the presenter, and
                // cancelling does nothing.
                mPresenter.complete();
            }

            @Override
            public void no() {
            }
        }, "你确定要完成该点位", Message, R.color.material_blue, false, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", "四害消杀");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", pointId);
        intent.putExtra("mSpaceID", spaceId);
        // Request code 6 returns the created PointIncident to onActivityResult, which hands it to
        // presenter.saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onRefresh() {
        // Delegates to the host activity so that counts and tabs outside this list reload.
        instance.refreshPlanDetailData();
    }

    @Override
    public void onItemClick(PestPoint bean) {
        // Each of these adapter callbacks passes the tapped point to the matching presenter method
        // without any handling here.
        mPresenter.onPointClick(bean);

    }

    @Override
    public void onScanClick(PestPoint bean) {
        mPresenter.onScanClick(bean);
    }

    @Override
    public void onCameraClick(PestPoint bean) {
        mPresenter.onCameraClick(bean);
    }

    @Override
    public void onIncidentClick(PestPoint bean) {
        mPresenter.onIncidentClick(bean);
    }

    @Override
    public void onCompleteClick(PestPoint bean) {
        mPresenter.onCompleteClick(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the fragment, including after PestObjectActivity or the
        // report screen closes, so changes made there appear in the list.
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    /**
     * Request codes here must match those used when starting each screen: 4 is the picture editor
     * and 6 the report screen (both fixed in this class), while 1, 2 and 3 come from the presenter
     * or adapter through openScan and toCameraView. Cancelled screens are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://点位二维码扫描
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String code = data.getExtras().getString("result");
                        // Only this branch rejects blank scan text. Request code 2 passes its code
                        // on unchecked.
                        if (AppUtils.isBlank(code)) {
                            showMsg("你扫描的似乎不是点位的二维码哦");
                        } else {
                            // The true flag tells the presenter that this point id came from a
                            // scan.
                            mPresenter.setPointId(code, true);
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String code = data.getExtras().getString("result");
                        // The presenter receives the scanned text as is, even when it is blank.
                        mPresenter.onScanPoint(code);
                    }
                }
                break;

            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the photo that the camera wrote to the shared cache file in
                    // toCameraView.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() +
                            File.separator + "image.jpg");
                    // The name is a 14-digit timestamp plus 5 random digits, which gives 19
                    // characters followed by ".jpg". This keeps successive photos from overwriting
                    // each other in the camera folder.
                    String imageStr = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                    // If saving fails, the user is asked to retry and the editor is not opened.
                    if (!BitmapUtils.saveBitmap(imageStr, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Only the saved path is passed on, so the bitmap's memory is freed
                            // here.
                            bitmap.recycle();
                        }
                        mPresenter.toPictureEditerView(imageStr);
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("key_image_path");
                    String Time = data.getStringExtra("key_image_Time");
                    // The path and time come from the editor's result extras and are attached to
                    // the current point by the presenter.
                    mPresenter.addFile(imagePath, Time);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The report screen returns its incident as a serializable extra under this
                    // key.
                    PointIncident inspectionPlanIncidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(inspectionPlanIncidentBean);
                }
                break;
            default:
                break;
        }
    }
}
