/*
 * Shows a host activity's not-yet-completed trash collection points in a filterable list and sends
 * every user action to a presenter, which calls back into this view to open the scanner, the
 * camera, the picture editor, the report screen or a dialog. Each screen this fragment starts is
 * launched with a request code, and onActivityResult uses that code to choose how the returned
 * data reaches the presenter: 1 and 2 are QR scans, 3 is a camera capture, 4 is an edited picture
 * and 6 is a filed incident. The adapter is created in initRecyclerView, so that method must run
 * before setList or any typing in the search box.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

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
import tw.pelrolio.android.adapter.trash.TrashPointAdapter2;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.databinding.FragmentGreenUnPointBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Trash.Contract.TrashUnPointContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashUnPointPresenterImpl;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.TopLayoutManager;

public class TrashUnPointFragment extends BaseNewFragment implements TrashPointAdapter2.TrashPointClickListener, TrashUnPointContract.TrashUnPointView {

    /**
     * Host activity, set in onCreateView by a cast, so hosting this fragment anywhere but
     * TrashDetailActivity throws ClassCastException; it is the context for outgoing intents and
     * the target of refreshPlanDetailData.
     */
    private TrashDetailActivity instance;
    private FragmentGreenUnPointBinding mBinding;
    /**
     * Stays null until initRecyclerView runs; setList and the search watcher both dereference it.
     */
    private TrashPointAdapter2 mAdapter;
    private TrashUnPointContract.TrashUnPointPresenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        // The presenter is built here, before onActivityCreated, so that initData already has a
        // presenter to call.
        mPresenter = new TrashUnPointPresenterImpl(this);
        instance = (TrashDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter reads its starting data from this fragment's arguments Bundle.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The empty-state view gets its image and text here, and its visibility is later switched
        // through setRlNoContentVisible.
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无任务点位");
        mAdapter = new TrashPointAdapter2(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The toolbar scan button asks the presenter for scan code 1, whose result
        // onActivityResult passes to setPointId with a true flag.
        mBinding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

            // Each edit re-filters the list with the trimmed text, so typing "  A3 " filters by
            // "A3", and clearing the box passes an empty string.
            @Override
            public void afterTextChanged(Editable s) {
                // 搜索
                mAdapter.filter(s.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        // Ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<TrashPoint> list) {
        mAdapter.setTrashPoints(list);
    }

    @Override
    public void toIPubLickObjectActivity(String taskId, String pointId, TrashPoint unit, boolean isScan) {
        Intent intent = new Intent();
        // Only the point and the scan flag reach the next screen. The two id arguments are
        // not put in the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance of the target already on top of the stack is
        // reused instead of being stacked again.
        intent.setClass(instance, TrashObjectActivity.class);
        intent.putExtra(TrashObjectActivity.mTrashPointBean, unit);
        intent.putExtra(TrashObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void openScan(int requestCode) {
        // The request code chosen by the presenter decides the branch in onActivityResult: 1 goes
        // to setPointId, 2 goes to onScanPoint.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), requestCode);
    }

    @Override
    public void toPictureEditerView(String path, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", title);
        // Code 4 brings back the edited image path and time, which onActivityResult passes to
        // addFile.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showSelectDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // All setup and dialog.show() sit inside this check, so when the window is null no sheet
        // appears and no type is chosen.
        if (window != null) {
            // 设置窗口显示在底部
            window.setGravity(Gravity.BOTTOM);
            // 去掉 Dialog 默认的 padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置窗口的大小
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            binding.hintText.setText("请选择拍照类型");
            binding.downloadTaskText.setText("正常图片");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The presenter gets the literal label shown on the button, so the two
                    // possible picture types are exactly these two strings.
                    mPresenter.setPicType("正常图片");
                }
            });
            dialog.show();
            binding.uploadTaskText.setText("问题图片");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling only dismisses the dialog and never calls setPicType.
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // From API 23 runtime permissions are checked and the photo URI comes from a FileProvider;
        // older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing storage permission only shows a message telling the user to grant it in
            // settings; it is not requested here and the camera is not opened.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // A missing camera permission is requested with code 1, and this call returns
                    // without starting the camera.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every capture writes the same cache file, image.jpg, which replaces the
                    // previous one; case 3 of onActivityResult reads this same path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri fileUri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // The confirm button starts the report flow with an empty string argument;
                // declining does nothing.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void showDialog(String title) {
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Only the confirm button completes the point; the title argument is used as the
                // dialog message.
                mPresenter.complete();
            }

            @Override
            public void no() {

            }
        }, "你确定要完成该点位", title, R.color.material_blue, false, "", "");
    }

    @Override
    public void toReportPublicActivity(String pointId, String pointName, String pointPlan, String reportTitle, String taskId, String planId, String spaceID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        // Note the key mapping: pointId goes under "RegionalID", while planId goes under
        // "mPointId".
        intent.putExtra("RegionalID", pointId);
        intent.putExtra("RegionalPlace", pointName);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", pointPlan);
        intent.putExtra("PlanContent", reportTitle);
        intent.putExtra("mTitle", "垃圾清运");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", planId);
        intent.putExtra("mSpaceID", spaceID);
        // Code 6 returns a serialized PointIncident that onActivityResult passes to saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onRefresh() {
        // Asks the host activity to reload the plan details.
        instance.refreshPlanDetailData();
    }

    @Override
    public void onItemClick(TrashPoint point) {
        // The adapter callbacks below all forward the tapped point to the matching presenter
        // method without handling it here.
        mPresenter.onPointClick(point);
    }

    @Override
    public void onScanClick(TrashPoint point) {
        mPresenter.onScanClick(point);
    }

    @Override
    public void onCameraClick(TrashPoint point) {
        mPresenter.onCameraClick(point);
    }

    @Override
    public void onIncidentClick(TrashPoint point) {
        mPresenter.onIncidentClick(point);
    }

    @Override
    public void onCompleteClick(TrashPoint point) {
        mPresenter.onCompleteClick(point);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every return to the foreground, including after each launched screen closes, the
        // presenter reloads its UI data and the host refreshes its plan details.
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results whose code is not handled here, or that arrive without RESULT_OK, are ignored.
        switch (requestCode){
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    // A blank scan result shows a hint instead of reaching the presenter.
                    if (!AppUtils.isBlank(result)) {
                        mPresenter.setPointId(result, true);
                    } else {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    // Unlike case 1, the scanned text is passed on without a blank check.
                    mPresenter.onScanPoint(result);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    //拍照成功，先保存原图，然后跳转编辑页面
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // The name is a 14-digit yyyyMMddHHmmss timestamp followed by 5 random digits,
                    // so each saved photo gets a 19-digit name plus ".jpg", and two captures in
                    // the same second still differ.
                    String path = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean b = BitmapUtils.saveBitmap(path, bitmap);
                    if (!b) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    //拍照完成，回收图片
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // The editor is opened on the copy saved under the camera directory, not on
                    // the cache file that the next capture will replace.
                    mPresenter.toPictureEditerView(path);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String title = data.getStringExtra("key_image_Time");
                    // The editor's returned time string is used as the file title.
                    mPresenter.addFile(path, title);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    // The incident filed on the report screen is handed to the presenter to save.
                    mPresenter.saveIncident(bean);
                }
                break;
        }
    }
}
