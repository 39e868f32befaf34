/*
 * Shows the list of ambient points passed to this screen, with a search box, a scan button and
 * per-item actions. It acts as the view for an MVP-style presenter: the presenter is built in
 * onCreateView, gets the fragment arguments in onActivityCreated, and is given every adapter
 * click. The fragment exposes view-contract methods for the presenter to call, and they open the
 * QR scanner, camera, picture editor or report screen with fixed request codes. onActivityResult
 * matches each code to its result handler and passes the returned data back to the presenter.
 * onResume reloads presenter UI data and asks the host activity to refresh its plan details.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

import android.Manifest;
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
import tw.pelrolio.android.adapter.ambient.AmbientPointAdapter3;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentGreenUnPointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientUnPointContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientUnPointPresenterImpl;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.TopLayoutManager;

/**
 * Must be hosted by AmbientDetailActivity, because onCreateView casts the host activity to that
 * type and refresh calls go through it.
 */
public class AmbientUnPointFragment extends BaseNewFragment implements AmbientPointAdapter3.AmbientClickListener, AmbientUnPointContract.AmbientUnPointView {

    /**
     * Data-binding root for the list, search box, scan button and empty-state layout; inflated in
     * onCreateView.
     */
    private FragmentGreenUnPointBinding mBinding;
    /**
     * Host activity kept from onCreateView; used as the Intent context and for
     * refreshPlanDetailData.
     */
    private AmbientDetailActivity instance;
    /**
     * Receives every user action and every activity result; created with this fragment as its
     * view.
     */
    private AmbientUnPointContract.AmbientUnPointPresenter mPresenter;
    /**
     * Built in initRecyclerView; setList and the search watcher both use it, so initRecyclerView
     * has to run before either of them.
     */
    private AmbientPointAdapter3 mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_un_point, container, false);
        mPresenter = new AmbientUnPointPresenterImpl(this);
        instance = (AmbientDetailActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments reach the presenter only after the host activity exists, so presenter work
        // that touches the activity is safe at this point.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Sets up the empty-state placeholder once; setRlNoContentVisible only toggles its
        // visibility afterwards.
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("\u6682\u65e0\u4efb\u52a1\u70b9\u4f4d");
        mAdapter = new AmbientPointAdapter3(getContext(), this);
        // TopLayoutManager is the project's own manager and replaces the default
        // LinearLayoutManager for this list.
        mBinding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult handles as a point-code scan that
                // ends in setPointId.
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
                // Runs after every edit with the trimmed text, so clearing the box passes an empty
                // string and spaces around a term do not change the filter.
                mAdapter.filterPoints(editable.toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }


    @Override
    public void setRlNoContentVisible(int visible) {
        // Expects one of the View visibility constants (VISIBLE, INVISIBLE or GONE).
        mBinding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<AmbientPoint> list) {
        mAdapter.setPoints(list);
    }

    @Override
    public void toIPubLickObjectActivity(String taskId, String pointId, AmbientPoint pointBean, boolean isScan) {
        // Only the point bean and the scan flag are sent as extras. The activity is started
        // without a result, so nothing comes back through onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, AmbientObjectActivity.class);
        intent.putExtra(AmbientObjectActivity.mAmbientPointBean, pointBean);
        intent.putExtra(AmbientObjectActivity.mIsScan, isScan);
        startActivity(intent);
    }

    @Override
    public void openScan(int requestCode) {
        // The result arrives in onActivityResult under the same requestCode, with the decoded text
        // in the "result" extra.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), requestCode);
    }

    @Override
    public void toPictureEditerView(String path, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", pointName);
        // Request code 4 brings back the edited image path and its type in the "key_image_path"
        // and "key_image_Time" extras.
        startActivityForResult(intent, 4);
    }

    @Override
    public void showSelectDialog() {
        // Builds a bottom action sheet with two photo-type options and a cancel option.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding hintBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(hintBinding.getRoot());
        Window window = dialog.getWindow();
        // The dialog is laid out and shown only when a window exists; without one the method shows
        // nothing.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT width, zero decor padding and zero margin make the sheet fill the
            // screen width at the bottom edge.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0f;
            window.setAttributes(attributes);
            hintBinding.tvTitle.setText("\u8bf7\u9009\u62e9\u62cd\u7167\u7c7b\u578b");
            hintBinding.tvFirstOption.setText("\u6b63\u5e38\u56fe\u7247");
            hintBinding.tvFirstOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.tvFirstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The option label is reused as the type value, so editing this literal also
                    // changes what the presenter receives.
                    mPresenter.setPicType("\u6b63\u5e38\u56fe\u7247");
                }
            });
            // Showing the dialog before the second option and cancel are wired is fine, because
            // all remaining setup runs on this thread before any tap can be handled.
            dialog.show();
            hintBinding.tvSecondOption.setText("\u95ee\u9898\u56fe\u7247");
            hintBinding.tvSecondOption.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.tvSecondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("\u95ee\u9898\u56fe\u7247");
                }
            });
            hintBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and above, runtime permissions are checked before the camera is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // A missing storage permission is only reported to the user and not requested, and
                // no photo is taken.
                showMsg("\u672a\u6388\u4e88\u8bbf\u95ee\u8bbe\u5907\u5b58\u50a8\u5185\u5bb9\u7684\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6388\u6743");
                return;
            }
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks only for the camera permission and does not launch the camera; the user has
                // to tap again once it is granted.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below API 23 a plain file URI is still accepted, so no provider is involved.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // Confirming opens the report screen through the presenter with an empty argument;
                // declining does nothing.
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {
            }
        }, "\u63d0\u793a", "\u5df2\u8d85\u8fc75\u9879\u4e3a\u4e0d\u5408\u683c\uff0c\u8bf7\u624b\u52a8\u586b\u5199\u62a5\u4e8b\u5185\u5bb9", R.color.text_black,
                true, "", "");
    }


    @Override
    public void showDialog(String s) {
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // s is the body text of the confirmation; only "yes" asks the presenter to
                // complete the point.
                mPresenter.complete();
            }

            @Override
            public void no() {
            }
        }, "\u4f60\u786e\u5b9a\u8981\u5b8c\u6210\u8be5\u70b9\u4f4d", s, R.color.material_blue,
                false, "", "");
    }

    @Override
    public void toReportPublicActivity(String regionalId, String regionalPlace,
                                       String planFile, String planContent, String taskId, String mPointId, String mSpaceID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        // isPlan and the title are fixed here, while the IDs and plan content come from the
        // presenter.
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", "\u73af\u5883\u4fdd\u6d01");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mPointId", mPointId);
        intent.putExtra("mSpaceID", mSpaceID);
        // Request code 6 returns a PointIncident, which case 6 of onActivityResult hands to
        // saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onRefresh() {
        // Lets the presenter ask the host activity to reload its plan details after a change.
        instance.refreshPlanDetailData();
    }

    @Override
    public void onItemClick(AmbientPoint plan) {
        mPresenter.onPointClick(plan);
    }

    @Override
    public void onScanClick(AmbientPoint plan) {
        mPresenter.onScanClick(plan);
    }

    @Override
    public void onCameraClick(AmbientPoint plan) {
        mPresenter.onCameraClick(plan);
    }

    @Override
    public void onIncidentClick(AmbientPoint plan) {
        mPresenter.onIncidentClick(plan);
    }

    @Override
    public void onCompleteClick(AmbientPoint plan) {
        mPresenter.onCompleteClick(plan);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the scanner, camera, editor or
        // report activity closes, so the list and the host's plan details stay current.
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // CaptureActivity puts the decoded QR text under "result".
                        String pointCode = bundle.getString("result");
                        // A blank code shows an error message; any other code goes to setPointId
                        // with true, marking it as a scan.
                        if (AppUtils.isBlank(pointCode)) {
                            showMsg("\u4f60\u626b\u63cf\u7684\u4f3c\u4e4e\u4e0d\u662f\u70b9\u4f4d\u7684\u4e8c\u7ef4\u7801\u54e6");
                        } else {
                            mPresenter.setPointId(pointCode, true);
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        // Unlike case 1, the result goes to the presenter without a blank check.
                        mPresenter.onScanPoint(result);
                    }
                }
                break;
            case 3:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // The camera wrote the full-size photo to the fixed cache file image.jpg given
                    // as EXTRA_OUTPUT in toCameraView, so it is read back from there.
                    Bitmap takePhoto = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // The name is 14 timestamp digits plus 5 random digits, for example 19 digits
                    // followed by ".jpg". Two photos taken in the same second are then unlikely to
                    // overwrite each other.
                    String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (BitmapUtils.saveBitmap(path, takePhoto)) {
                        // The bitmap is recycled to free its pixel memory only after a successful
                        // save; from then on the editor works from the saved file path.
                        if (takePhoto != null && !takePhoto.isRecycled()) {
                            takePhoto.recycle();
                        }
                        mPresenter.toPictureEditerView(path);
                    } else {
                        showMsg("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                    }
                }
                break;
            case 4:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        String type = data.getStringExtra("key_image_Time");
                        // The edited file path and its type go to the presenter to be attached to
                        // the current point.
                        mPresenter.addFile(path, type);
                    }
                }
                break;
            case 6:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    if (data != null) {
                        // The report screen returns the created incident as a Serializable under
                        // "InspectionPlanIncidentBean".
                        PointIncident incident = (PointIncident) data.
                                getSerializableExtra("InspectionPlanIncidentBean");
                        mPresenter.saveIncident(incident);
                    }
                }
            default:
                break;
        }
    }
}
