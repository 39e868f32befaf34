/*
 * Fragment that lists the not-yet-finished points of a green-maintenance task and acts as the
 * passive view for its presenter. onCreateView builds the binding, creates the presenter with this
 * fragment as its view, and caches the host activity; onActivityCreated then passes the fragment
 * arguments to the presenter. Clicks from the list adapter, the scan button and the dialogs are
 * forwarded to the presenter, which calls back into the view methods here to navigate or to show
 * feedback. Screens started for a result (scanner, camera, picture editor, incident report) return
 * through onActivityResult, which routes each result to the presenter by request code. onResume
 * reloads the presenter's UI data and asks the host activity to refresh its plan detail.
 */
package tw.pelrolio.android.ui.Green.Fragment;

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
import tw.pelrolio.android.adapter.inspection.GreenPointAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentGreenUnPointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenUnPointContract;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.Impl.GreenUnPointPresenterImpl;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.TopLayoutManager;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DialogUtil;

@SuppressWarnings("unused")
public class GreenUnPointFragment extends BaseNewFragment implements GreenPointAdapter.GreenPointListener, GreenUnPointContract.GreenUnPointView {
    /**
     * Host activity cast once in onCreateView; it is used as the Intent context for every launched
     * screen and for refreshPlanDetailData. The cast throws if the fragment is attached to any
     * other activity type.
     */
    private GreenDetailActivity instance;
    private FragmentGreenUnPointBinding mBinding;
    private GreenUnPointContract.GreenUnPointPresenter mPresenter;
    private GreenPointAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before onActivityCreated, because the presenter's initData can
        // lead to view callbacks that touch mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        mPresenter = new GreenUnPointPresenterImpl(this);
        instance = (GreenDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created in onCreateView, so it is ready here when it receives the
        // arguments the host attached to this fragment.
        mPresenter.initData(getArguments());
    }


    @Override
    public void initRecyclerView() {
        // Sets the empty-state image and text once; setRlNoContentVisible only toggles whether
        // this panel is visible.
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无任务点位");

        // The adapter reports item, scan, camera, incident and complete clicks back through this
        // fragment's GreenPointListener methods.
        mAdapter = new GreenPointAdapter(getContext(), this);
        mBinding.rvPoints.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.rvPoints.setHasFixedSize(true);
        mBinding.rvPoints.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPoints.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1, the same value that case 1 of onActivityResult reads as a point-scan
                // result.
                mPresenter.toScanView(1);
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the adapter with the trimmed text, so leading and trailing
                // spaces do not change the match.
                mAdapter.filter(s.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<GreenPoint> inspectionPoints) {
        mAdapter.setPoints(inspectionPoints);
    }

    @Override
    public void toIPubLickObjectActivity(String taskId, String pointId, GreenPoint inspectionPoint, boolean isOutside2D) {
        Intent intent = new Intent();
        // SINGLE_TOP avoids stacking a second copy if the target activity is already on top. The
        // same flag is used for the other screens launched here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, GreenObjectActivity.class);
        // Only the point and the scan flag reach GreenObjectActivity; the taskId and pointId
        // parameters are not put into the intent.
        intent.putExtra(GreenObjectActivity.mGreenPointBean, inspectionPoint);
        intent.putExtra(GreenObjectActivity.mIsScan, isOutside2D);
        startActivity(intent);
    }

    @Override
    public void openScan(int code) {
        // The scanner's text comes back to onActivityResult under the "result" extra.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), code);
    }

    @Override
    public void onRefresh() {
        instance.refreshPlanDetailData();
    }

    //跳转到修图页面
    @Override
    public void toPictureEditerView(String mImagePath, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", mImagePath);
        intent.putExtra("point_name", pointName);
        // Request code 4; case 4 of onActivityResult reads the edited image path and operation
        // time from the result.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showSelectDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // This local binding shadows the fragment's mBinding field. It is the bottom-sheet layout,
        // and all three options below refer to it.
        TaskHintBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(mBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Sizing, labels and listeners are all set inside this check, so the sheet is only shown
        // when the dialog has a window.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            // The sheet is made full width with no padding or margin and is anchored to the bottom
            // of the screen.
            dialogWindow.setAttributes(lp);
            mBinding.hintText.setText("请选择拍照类型");
            mBinding.downloadTaskText.setText("正常图片");
            mBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Each option dismisses the sheet and passes its label string to the presenter
                    // as the picture type.
                    mPresenter.setPicType("正常图片");
                }
            });
            dialog.show();
            mBinding.uploadTaskText.setText("问题图片");
            mBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            mBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            mBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // From Android M onward the permissions are checked at runtime, and the photo target is
        // shared through a FileProvider content URI; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // A missing storage permission is not requested here; the user only gets a message
                // and the capture is abandoned.
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // A missing camera permission is requested and the method returns, so the user has
                // to trigger the capture again once it is granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to a fixed cache file that case 3 of onActivityResult reads back,
            // so each new capture overwrites the previous one.
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Confirming opens the report screen through the presenter with empty content,
                // which the user then fills in by hand.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void showDialog(String message) {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Confirming asks the presenter to complete the current point; cancelling does
                // nothing.
                mPresenter.complete();
            }

            @Override
            public void no() {
            }
        }, "你确定要完成该点位", message, R.color.material_blue, false, "", "");
    }

    @Override
    public void onItemClick(GreenPoint inspectionPoint) {
        mPresenter.onPointClick(inspectionPoint);
    }

    @Override
    public void onScanClick(GreenPoint inspectionPoint) {
        mPresenter.onScanClick(inspectionPoint);
    }

    @Override
    public void onCameraClick(GreenPoint inspectionPoint) {
        mPresenter.onCameraClick(inspectionPoint);
    }

    @Override
    public void onIncidentClick(GreenPoint inspectionPoint) {
        mPresenter.onIncidentClick(inspectionPoint);
    }

    @Override
    public void onCompleteClick(GreenPoint inspectionPoint) {
        mPresenter.onCompleteClick(inspectionPoint);
    }

    @Override
    public void toReportPublicActivity(String mRegionalID, String mRegionalPlace, String mPlanFile, String mPlanContent, String mTaskID, String mPointID, String mSpaceID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", mRegionalID);
        intent.putExtra("RegionalPlace", mRegionalPlace);
        // Marks the report as coming from a plan and attaches the task, point and space IDs so the
        // incident can be linked back to the point.
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", mPlanFile);
        intent.putExtra("PlanContent", mPlanContent);
        intent.putExtra("mTitle", "绿化养护");
        intent.putExtra("mTaskId", mTaskID);
        intent.putExtra("mPointId", mPointID);
        intent.putExtra("mSpaceID", mSpaceID);
        // Request code 6; the created PointIncident returns in case 6 of onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when returning from the screens launched here, so the
        // list and the host detail are reloaded after a scan, a photo or a report.
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // CaptureActivity returns the decoded text under "result"; a blank value
                        // is rejected before the presenter sees it.
                        String scanResult = bundle.getString("result");
                        if (AppUtils.isBlank(scanResult)) {
                            showMsg("你扫描的似乎不是点位的二维码哦");
                            return;
                        }
                        // true marks this ID as coming from a scan rather than from a list tap.
                        mPresenter.setPointId(scanResult, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String scanResult = bundle.getString("result");
                        // Unlike case 1, this scan result goes to the presenter without a blank
                        // check.
                        mPresenter.onScanPoint(scanResult);
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the fixed cache file that toCameraView told the camera to write to.
                    String mImagePath = AppDirs.getCacheDir() + File.separator + "image.jpg";
                    Bitmap bmp = BitmapFactory.decodeFile(mImagePath);
                    // Final name is the camera directory plus fourteen timestamp digits, five
                    // random digits and ".jpg", so repeated captures do not collide.
                    String finlImagePath = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean isSave = BitmapUtils.saveBitmap(finlImagePath, bmp);
                    if (!isSave) {
                        showMsg("图片保存失败,请重试");
                        // On a failed save the method returns before recycling, and the editor is
                        // not opened.
                        return;
                    }
                    if (bmp != null && !bmp.isRecycled()) {
                        // The decoded bitmap is recycled as soon as it has been written, to free
                        // its pixel memory before the editor opens.
                        bmp.recycle();
                    }
                    mPresenter.toPictureEditerView(finlImagePath);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("key_image_path");
                        String operatorTime = data.getStringExtra("key_image_Time");
                        // The presenter attaches the edited file and its operation time to the
                        // current point.
                        mPresenter.addFile(filePath, operatorTime);
                    }
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The report screen returns the created incident under
                        // "InspectionPlanIncidentBean", and the presenter stores it.
                        PointIncident taskPlan = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                        mPresenter.saveIncident(taskPlan);
                    }
                }
                break;
        }
    }

}
