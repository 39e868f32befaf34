/*
 * Shows the security patrol points that are not yet done and acts as the view side of a presenter
 * contract. The presenter is built in onCreateView, gets the fragment arguments in
 * onActivityCreated and reloads in every onResume. It calls back here to fill the list, toggle the
 * empty state, show dialogs and start the scanner, camera, picture editor, point detail and
 * incident report screens. Each screen started for a result uses its own request code, and
 * onActivityResult routes the reply back to the presenter. The camera and the result handler share
 * one fixed cache file, image.jpg.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.adapter.secure.SecurePointAdapter2;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentSecureUnPointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureUnPointContract;
import tw.pelrolio.android.ui.secure.Impl.SecureUnPointPresenterImpl;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Holds no list logic of its own: adapter clicks and screen results are forwarded to the
 * presenter, and the presenter drives the UI through the view methods.
 */
public class SecureUnPointFragment extends BaseNewFragment implements SecurePointAdapter2.SecurePointListener,
        SecureUnPointContract.SecureUnPointView {

    /**
     * Inflated in onCreateView; every view method reads its widgets from here, so none of them may
     * run before that.
     */
    private FragmentSecureUnPointBinding mBinding;

    /**
     * Built with this fragment as its view, so presenter callbacks land in the methods below.
     */
    private SecureUnPointContract.SecureUnPointPresenter mPresenter;

    /**
     * Assigned only in initRecyclerView, and both setList and the search watcher use it, so
     * initRecyclerView must run before either.
     */
    private SecurePointAdapter2 mAdapter;

    /**
     * The cast means this fragment can only be hosted by SecureDetailActivity; the reference is
     * the context for started screens and the target of onRefresh.
     */
    private SecureDetailActivity instance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_un_point, container, false);
        // Created here so that it already exists when onActivityCreated calls initData.
        mPresenter = new SecureUnPointPresenterImpl(this);

        instance = (SecureDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment arguments are handed to the presenter as they are, and it reads its task
        // data from them.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The empty-state placeholder is configured once here; whether it shows is set later
        // through setRlNoContentVisible.
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无任务点位");
        mAdapter = new SecurePointAdapter2(getContext(), this);

        mBinding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        // Declares that item changes do not change the RecyclerView's own size, so it can skip a
        // full relayout when data changes.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 sends the scan result to the first case of onActivityResult,
                // which checks for a blank code before using it.
                mPresenter.toScanView(1);
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is filtered again on each edit with the trimmed text, so a query of
                // only spaces becomes an empty string.
                mAdapter.filter(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int mode) {
        // mode is passed straight to setVisibility, so it must be one of the View visibility
        // constants such as VISIBLE or GONE.
        mBinding.layoutNoContent.rlNoContent.setVisibility(mode);
    }

    @Override
    public void setList(List<SecurePoint> list) {
        mAdapter.setData(list);
    }

    @Override
    public void toSecureObjectActivity(String taskId, String pointId, SecurePoint item, boolean isScan) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target screen if it is already on top instead of stacking a second
        // copy; only the point and the scan flag go into the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, SecureObjectActivity.class);
        intent.putExtra(SecureObjectActivity.mSecurePointBean, item);
        intent.putExtra(SecureObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void openScan(int requestCode) {
        // The scanner returns the decoded text in the "result" extra, which onActivityResult
        // reads.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toPictureEditerView(String path, String name) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", name);
        // Request code 4; the editor's result is read in onActivityResult from key_image_path and
        // key_image_Time.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showSelectDialog() {
        // Builds a bottom action sheet that offers two photo types.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);

        TaskHintBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.dialog_inspection, null, false);
        dialog.setContentView(dataBinding.getRoot());

        Window window = dialog.getWindow();
        // All setup and the show call sit inside this check, so if the dialog has no window
        // nothing is shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding with a MATCH_PARENT width lets the sheet span the whole screen
            // width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0f;
            window.setAttributes(params);

            dataBinding.tvTitle.setText("请选择拍照类型");
            dataBinding.tvFirstOption.setText("正常图片");
            dataBinding.tvFirstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dataBinding.tvFirstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The option's own label text is what the presenter receives as the picture
                    // type.
                    mPresenter.setPicType("正常图片");
                }
            });
            // The second option and the cancel button get their listeners after show, but this
            // still happens on the main thread before any tap can be handled.
            dialog.show();
            dataBinding.tvSecondOption.setText("问题图片");
            dataBinding.tvSecondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dataBinding.tvSecondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // From API 23 on, permissions are checked at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Without storage permission the user only sees a message that sends them to
                // settings; no request is made.
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The camera permission is requested with code 1 and the method returns, so no
                    // photo is taken in this call and the user has to start the capture again.
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            1);
                    return;
                }
                // 调用系统相机
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 指定调用相机拍照后照片的储存路径
                File out = new File(AppDirs.getCacheDir(), "image.jpg");

                Uri uri = FileProvider.getUriForFile(getActivity(),
                        getFileProviderName(getActivity()), out);

                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intentCamera, requestCode);
            }
        } else {
            // 调用系统相机
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 指定调用相机拍照后照片的储存路径
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(),
                    "image.jpg")));
            startActivityForResult(intentCamera, requestCode);
        }
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showConfirmDialog(getContext(), new DialogUtil.DialogListener() {
                    @Override
                    public void yes() {
                        // The only action of this confirm dialog opens the report screen with
                        // empty content.
                        mPresenter.toReportPublicActivity("");
                    }

                    @Override
                    public void no() {

                    }
                }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black,
                true, "", "");
    }

    @Override
    public void showDialog(String pointID) {
        // Confirms before finishing the point; Cancel has no listener, so only the positive button
        // calls complete.
        new AlertDialogBuilder(getContext()).init().setCancelable()
                .setTitle("提示")
                .setMessage("你确定要完成该点位")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.complete();
                    }
                })
                .show();
    }

    @Override
    public void toReportPublicActivity(String RegionalID,
                                       String RegionalPlace,
                                       String PlanFile,
                                       String PlanContent,
                                       String mTaskId,
                                       String mPointId,
                                       String mSpaceID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", RegionalID);
        intent.putExtra("RegionalPlace", RegionalPlace);
        // isPlan is true and the title is fixed, so the report screen opens in plan mode with the
        // plan file and content.
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", PlanFile);
        intent.putExtra("PlanContent", PlanContent);
        intent.putExtra("mTitle", "安全巡更");

        intent.putExtra("mTaskId", mTaskId);
        intent.putExtra("mPointId", mPointId);
        intent.putExtra("mSpaceID", mSpaceID);
        // Request code 6; onActivityResult reads the saved incident back from the
        // InspectionPlanIncidentBean extra.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onRefresh() {
        // Asks the host activity to reload the whole plan detail rather than only this list.
        instance.refreshPlanDetailData();
    }

    @Override
    public void onItemClick(SecurePoint point) {
        // This and the next four adapter callbacks pass the tapped point straight to the
        // presenter.
        mPresenter.onPointClick(point);
    }

    @Override
    public void onScanClick(SecurePoint point) {
        mPresenter.onScanClick(point);
    }

    @Override
    public void onCameraClick(SecurePoint point) {
        mPresenter.onCameraClick(point);
    }

    @Override
    public void onIncidentClick(SecurePoint point) {
        mPresenter.onIncidentClick(point);
    }

    @Override
    public void onCompleteClick(SecurePoint point) {
        mPresenter.onCompleteClick(point);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refreshed when the user comes back from a screen it
        // started.
        mPresenter.initUiData();
    }

    // Request codes: 1 scan from toolbar, 2 point scan, 3 camera, 4 picture editor, 6 incident report
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code not listed here, including a cancelled result, is ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String result = intent.getExtras().getString("result");
                    // A blank scan shows a message that this does not look like a point's QR code;
                    // otherwise the text becomes the point id, with the flag set to true.
                    if (AppUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    } else {
                        mPresenter.setPointId(result, true);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String result = intent.getExtras().getString("result");
                    // The scanned text goes to the presenter without the blank check done in case
                    // 1.
                    mPresenter.onScanPoint(result);
                }
                break;
            case 3:
                // The intent is not checked because, with EXTRA_OUTPUT set, the photo is read from
                // the shared cache file and not from the returned data.
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // A copy gets a unique name, a 14-character timestamp and then
                    // DateUtils.randomDigits(5), so later captures into image.jpg do not overwrite
                    // it. The camera directory string is joined directly, so it must end with a
                    // separator.
                    String outFile = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) + ".jpg";
                    if (BitmapUtils.saveBitmap(outFile, bitmap)) {
                        // Recycled once saved so its pixel memory is freed before the editor
                        // opens.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        // The editor works on the saved copy and replies under request code 4.
                        mPresenter.toPictureEditerView(outFile);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String path = intent.getStringExtra("key_image_path");
                    String time = intent.getStringExtra("key_image_Time");
                    // Both the edited image path and its time string go to the presenter together.
                    mPresenter.addFile(path, time);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The extra is cast to PointIncident, so the report screen must put that type
                    // under this key.
                    PointIncident incidentBean = (PointIncident) intent.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(incidentBean);
                }
                break;
        }
    }

}
