/*
 * Runs the screen where a report is completed: it collects equipment, photos, a signer's
 * signature, a report sub-type, handling notes, an overdue reason, a service fee and a room, then
 * submits them over the network. The work is split view/presenter style: each tap forwards to the
 * presenter, and the presenter calls back into the view methods here to update widgets, open child
 * activities or fire requests. Child activities are started with fixed request codes, and
 * onActivityResult routes each code's result back into the presenter. Network calls go through
 * addRequest with a BaseObserver2 whose onStart and onFinish usually show and hide the progress
 * overlay. Photo and signature uploads gather their returned URLs and only hand them to the
 * presenter once every file has been uploaded.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ReportCompleteBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportAccomplishPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportAccomplishPresenter;
import tw.pelrolio.android.ui.Report.View.ReportAccomplishView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 描述：报事完成界面
 */

public class ReportAccomplishActivity extends BaseActivity implements FileAdapter.FileActionListener,
    ReportAccomplishView {
  /**
   * Intent extra keys the screen uses. The two marked as output parameters, Amount and Close, are
   * what this screen puts into the result Intent it returns to its caller.
   */
  public static final String ReportDealDetailBean = "ReportDealDetailBean";
  public static final String IsAmount = "isAmount";
  public static final String CommId = "commId";
  public static final String IsOffLine = "IsOffLine";
  public static final String Amount = "Amount";//出参1
  public static final String Close = "Close";//出参2

  /**
   * Grid adapter for the attached photos; this activity is also its FileActionListener, so taps,
   * list taps and deletes on a photo come back through onClick, onListClick and onDelClick.
   */
  private FileAdapter mAdapter;
  private ReportCompleteBinding mBinding;
  /**
   * The camera-or-gallery popup and its content view are created on first use in showSelectCamera
   * and then reused for later opens.
   */
  private View popSelectCameraView;
  private PopupWindow popSelectCameraWindow;
  /**
   * Created on first use and kept, so every overdue-reason dialog shares one adapter whose list is
   * replaced each time.
   */
  private OverDueReasonAdapter mOverDueReasonAdapter;
  private ReportAccomplishPresenter mPresenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);
    // The presenter is created before the layout is bound, but init runs only after mBinding is
    // set, because every view callback below reads mBinding.
    mPresenter = new ReportAccomplishPresenterImpl(this);
    mBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_report_accomplish);
    // The presenter reads its start-up data from the launching Intent; the key constants declared
    // above name some of those extras.
    mPresenter.init(getIntent());
  }

  /**
   * Uses the toolbar from the bound layout as the action bar, blanks its default title and puts
   * the screen title in the toolbar's own text view. The home arrow is handled in
   * onOptionsItemSelected.
   */
  @Override public void initActionBar() {
    setSupportActionBar(mBinding.toolbar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
    mBinding.toolbar.tvTitle.setText("报事完成");
  }


  @Override public void initRecyclerView() {
    // The customer-acceptance button is hidden when the VERSION_TYPE string resource equals
    // "hejia"; otherwise it stays visible.
    if (x.app().getString(R.string.VERSION_TYPE).equals("hejia")) {
      mBinding.btCheck.setVisibility(View.GONE);
    }
    mAdapter = new FileAdapter(this, this);
    mAdapter.setDeleteEnabled(true);
    // Three photos per row; SectionSpanSizeLookup gets the adapter so it can give some rows a
    // different span width.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
    mBinding.rvFile.setLayoutManager(layoutManager);
    mBinding.rvFile.setHasFixedSize(true);
    mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
    // Nested scrolling is turned off so the grid scrolls with the page instead of on its own.
    mBinding.rvFile.setNestedScrollingEnabled(false);
    mBinding.rvFile.addItemDecoration(
        new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
    mBinding.rvFile.setAdapter(mAdapter);
  }

  /**
   * Pull-to-refresh only asks the presenter to reload; the spinner stops in getReportDetail's
   * onFinish once the detail request ends.
   */
  @Override public void initReFresh() {
    mBinding.refreshLayout.setSunStyle(true);
    mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        mPresenter.toRefresh();
      }
    });
  }

  /**
   * Every click handler forwards to the presenter, apart from the overdue-reason clear icon, which
   * empties the field directly. Submit and offline save both pass the current text of the
   * sub-type, handling-notes and overdue-reason fields.
   */
  @Override public void initListener() {
    mBinding.llDeviceName.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toEquipmentNameActivity();
      }
    });
    mBinding.tvDeviceClean.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.getTvDeviceClean();
      }
    });
    mBinding.btnSelectCamera.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.showSelectCamera();
      }
    });
    mBinding.tvSignUser.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toSignUser();
      }
    });
    mBinding.ivSignUser.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toSignUserPreview();
      }
    });
    mBinding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toSelectReportSmallType();
      }
    });
    mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.onSave(mBinding.tvReportSmallType.getText().toString(), mBinding.tvDealInfo.getText().toString(),
            mBinding.tvOverDueReason.getText().toString());
      }
    });
    mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.onSaveOffLine(mBinding.tvReportSmallType.getText().toString(), mBinding.tvDealInfo.getText().toString(),
            mBinding.tvOverDueReason.getText().toString());
      }
    });
    mBinding.ivOverDueReasonClean.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setTvOverDueReasonText("");
      }
    });
    mBinding.btnAmount.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toServiceFeeAddActivity();
      }
    });
    mBinding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.toSelectRoom();
      }
    });
    mBinding.btCheck.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.getCheck();
      }
    });
  }

  /**
   * Opens equipment selection with request code 18; the chosen EquipmentFixingBean comes back in
   * onActivityResult and goes to presenter.toFixing.
   */
  @Override public void getEquipmentNameActivity(String commId) {
    Intent intent = new Intent(this, EquipmentNameActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("commid", commId);
    startActivityForResult(intent, 18);
  }

  @Override public void setTvDeviceNameText(String text) {
    mBinding.tvDeviceName.setText(text);
  }

  /**
   * The popup fills the screen over a translucent black background. Its button listeners are set
   * again on every open, which keeps them tied to the current popup. The codes 3 and 9 sent to the
   * presenter match the camera and gallery cases in onActivityResult.
   */
  @Override public void showSelectCamera() {
    if (popSelectCameraView == null) {
      popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
    }
    if (popSelectCameraWindow == null) {
      popSelectCameraWindow =
          new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      popSelectCameraWindow.setFocusable(true);
      popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
      popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
    }
    popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popSelectCameraWindow.dismiss();
        mPresenter.toCameraView(3);
      }
    });
    popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popSelectCameraWindow.dismiss();
        mPresenter.toSelectView(9);
      }
    });
    popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popSelectCameraWindow.dismiss();
      }
    });
    popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
  }

  /**
   * Launches the system camera and has it write its picture to image.jpg in the app cache
   * directory; case 3 of onActivityResult reads that same file. On API 23 and above, storage
   * permission must already be granted or only a message is shown. If the camera permission is
   * missing it is requested with code 1 and no picture is taken on this call.
   */
  @Override public void toCameraView(int requestCode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //检查是否有写sd文件权限
      int hasWriteSDPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (hasWriteSDPermission != PackageManager.PERMISSION_GRANTED) {
        //没有写sd卡文件权限
        showMsg("未授予访问设备存储内容的权限，请前往设置授权");
      } else {
        //有写sd卡文件权限
        //检查是否有访问相机权限
        int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
          //没有相机权限,去申请权限
          requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
        } else {
          //有相机权限,可以使用相机
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          File outFile = new File(AppDirs.getCacheDir(), "image.jpg");
          Uri fileUri;
          // The file-path URI is still used on API 23 itself; only releases above it get a
          // FileProvider content URI, taken from the authority that getFileProviderName returns.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            fileUri = Uri.fromFile(outFile);
          } else {
            fileUri =
                FileProvider.getUriForFile(ReportAccomplishActivity.this, getFileProviderName(this),
                    outFile);
          }
          Log.e("camera", getFileProviderName(this));
          intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
          startActivityForResult(intent, requestCode);
        }
      }
    } else {
      // Before API 23 permissions are granted at install time, so the camera starts at once with a
      // plain file URI.
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      Uri fileUri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
      Log.e("camera", getFileProviderName(this));
      intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
      startActivityForResult(intent, requestCode);
    }
  }

  @Override public void toSelectView(int requestCode) {
    // Gallery picker with one image and no camera tile; the chosen path comes back under
    // "select_result" in case 9 of onActivityResult.
    MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
  }

  /**
   * Opens the picture editor with request code 4; the edited path it returns is added to the photo
   * list by presenter.addFile.
   */
  @Override public void toPictureEditerView(String path) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, PictureEditerActivity.class);
    intent.putExtra("picture_editer_file_path", path);
    startActivityForResult(intent, 4);
  }

  @Override public void setFileList(List<FileTypeBean> files) {
    mAdapter.setFileTypes(files);
  }

  /**
   * Loads the overdue reasons for the community id. Even when the request fails, the dialog is
   * still opened, with a null list, and the error message is shown as well.
   */
  @Override public void getOverDueReason(String commId) {
    this.addRequest(PropertyRequests.getIncidentOverdueReasons(commId),
        new BaseObserver2<BaseResponse<List<ReportOverDueReasonBean>>>() {
          @Override
          protected void onSuccess(BaseResponse<List<ReportOverDueReasonBean>> serResponse) {
            mPresenter.showOverDueReasonSelectDialog(serResponse.getData());
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            mPresenter.showOverDueReasonSelectDialog(null);
            showMsg(msg);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  /**
   * Builds a new dialog on each call around the shared adapter. Typing in the search box filters
   * the adapter and shows the clear icon only when the text is not blank. Picking a row dismisses
   * the dialog and passes that row's reason to the presenter.
   */
  @Override public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list) {
    if (mOverDueReasonAdapter == null) {
      mOverDueReasonAdapter = new OverDueReasonAdapter(this);
    }
    mOverDueReasonAdapter.setList(list);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View dialog_view =
        LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
    EditText et_text = (EditText) dialog_view.findViewById(R.id.et_text);
    ImageView iv_clean = (ImageView) dialog_view.findViewById(R.id.iv_clean);
    ListView lv_list = (ListView) dialog_view.findViewById(R.id.lv_list);
    iv_clean.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        et_text.setText("");
      }
    });
    et_text.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (AppUtils.isBlank(s.toString())) {
          iv_clean.setVisibility(View.GONE);
        } else {
          iv_clean.setVisibility(View.VISIBLE);
        }
        mOverDueReasonAdapter.filter(s.toString());
      }
    });
    lv_list.setAdapter(mOverDueReasonAdapter);
    builder.setView(dialog_view);
    AlertDialog dialog = builder.create();
    dialog.show();
    // The item listener is attached after show(), and that works because a click can only arrive
    // once the dialog is on screen.
    lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        mPresenter.onSelectOverDueReason(mOverDueReasonAdapter.getReason(position));
      }
    });
  }

  @Override public void setTvOverDueReasonText(String text) {
    mBinding.tvOverDueReason.setText(text);
  }

  /**
   * Opens signature capture with request code 12, sending the community id under the key "mTitle"
   * and the offline flag under "IsOffLine". Case 12 of onActivityResult passes the returned
   * "result_path" to the presenter.
   */
  @Override public void toSignUser(String commId, boolean IsOffLine) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, ReportSignUserActivity.class);
    intent.putExtra("mTitle", commId);
    intent.putExtra("IsOffLine", IsOffLine);
    startActivityForResult(intent, 12);
  }

  @Override public void setTvSignUserText(String text) {
    mBinding.tvSignUser.setText(text);
  }

  @Override public void setLlSignUserPreviewVisible(int visible) {
    mBinding.llSignUserPreview.setVisibility(visible);
  }

  /**
   * Picasso loads the signature from a path or URL and resizes it to 480×270 before showing it;
   * setIvSignUserBitmap is the route for a bitmap that is already in memory.
   */
  @Override public void setIvSignUserPath(String path) {
    Log.e("查看加载的图片", path);
    Picasso.with(this).load(path).resize(480, 270).into(mBinding.ivSignUser);
  }

  @Override public void setIvSignUserBitmap(Bitmap bitmap) {
    mBinding.ivSignUser.setImageBitmap(bitmap);
  }

  @Override public void toPictureView(String path) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, PictureViewActivity.class);
    intent.putExtra("Path", path);
    startActivity(intent);
  }

  /**
   * Opens sub-type selection with request code 16. The extras go out under the keys the target
   * reads: plate as "place", the big type id as "type", commId as "ReportBigTypeCode", formCode as
   * "duty" and the offline flag as "IsTousu".
   */
  @Override public void toSelectReportSmallType(String plate, int BigTypeId, String commId,
      String formCode, int IsOffLine) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, ReportTypeSelectActivity.class);
    intent.putExtra("place", plate);
    intent.putExtra("type", BigTypeId);
    intent.putExtra("ReportBigTypeCode", commId);
    intent.putExtra("duty", formCode);
    intent.putExtra("IsTousu", IsOffLine);
    startActivityForResult(intent, 16);
  }

  @Override public void setTvReportSmallTypeText(String text) {
    mBinding.tvReportSmallType.setText(text);
  }

  /**
   * Opens the service-fee screen with request code 51; its "amount" double result goes to
   * presenter.seAmount.
   */
  @Override
  public void toServiceFeeAddActivity(String param_cust_id, String param_room_id,
      String param_incident_id, String coordinate, String commId) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, ReportDealServiceFeeAddActivity.class);
    intent.putExtra("param_cust_id", param_cust_id);
    intent.putExtra("param_room_id", param_room_id);
    intent.putExtra("param_incident_id", param_incident_id);
    intent.putExtra("param_coordinate_num", coordinate);
    intent.putExtra(CommId, commId);
    startActivityForResult(intent, 51);
  }

  /**
   * Despite the method name, only the equipment-name row's visibility is changed here.
   */
  @Override public void setStatusVisible(int visible) {
    mBinding.llDeviceName.setVisibility(visible);
  }

  /**
   * Uploads each photo path as its own request. Every successful upload appends its URL and a
   * comma to a shared buffer, and a URL without an "http" start is first prefixed with the
   * R.string.service string. Once the comma-split count equals the number of paths, the joined
   * URLs, minus the trailing comma, go to presenter.submitContent.
   */
  @Override public void uploadImage(String[] array) {
    StringBuffer stringBuffer = new StringBuffer();
    for (String path : array) {
      this.addRequest(PropertyRequests.uploadFile(path, "IncidentAccept"),
          new BaseObserver2<String>() {
            @Override protected void onSuccess(String result) {
              BaseResBean baseResBean = new Gson().fromJson(result, BaseResBean.class);
              if (baseResBean.isResult()) {
                if (!baseResBean.getData().startsWith("http")) {
                  stringBuffer.append(App.getApplication().getString(R.string.service));
                }
                stringBuffer.append(baseResBean.getData()).append(",");
                String path = stringBuffer.toString();
                String[] arr = path.split(",");
                // With two paths, "a," splits into one part, which is not enough, and then "a,b,"
                // splits into two parts, which matches, so "a,b" is submitted. URLs appear in the
                // order the uploads finish, and if any upload fails the count is never reached and
                // nothing is submitted.
                if (arr.length == array.length) {
                  mPresenter.submitContent(path.substring(0, path.length() - 1));
                }
              } else {
                showMsg(baseResBean.getData());
              }
            }

            @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
              showMsg(msg);
            }

            @Override protected void onStart() {
              setProgressVisible(true);
            }

            @Override protected void onFinish() {
              setProgressVisible(false);
            }
          });
    }
  }

  /**
   * Sends the completion record. billStatus is taken as a parameter but is not passed to
   * saveIncidentProcessing. A result flag of true lets the presenter set the activity result; a
   * false flag shows the server's data text as a message.
   */
  @Override public void submitContent(String incidentId, String custId, String roomId,
      String coordinateNum, String billStatus, String processType, String dealDesc,
      String dealTime, String dealUser, String dealAmount, String interval, String amountReason,
      String picUrls) {
    this.addRequest(
        PropertyRequests.saveIncidentProcessing(incidentId, custId, roomId, coordinateNum,
            processType, dealDesc, dealTime, dealUser, dealAmount, interval, amountReason, picUrls),
        new BaseObserver2<BaseResponse<String>>() {
          @Override protected void onSuccess(BaseResponse<String> stringBaseResponse) {
            if (stringBaseResponse.isResult()) {
              mPresenter.setResult();
            } else {
              showMsg(stringBaseResponse.getData());
            }
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
          }
        });
  }

  @Override public void setTvDealInfoText(String text) {
    mBinding.tvDealInfo.setText(text);
  }

  @Override public void setTvDueAmountText(String text) {
    mBinding.tvDueAmount.setText(text);
  }

  @Override public void setTvRatedWorkHourText(String text) {
    mBinding.tvRatedWorkHour.setText(text);
  }

  @Override public void setTvKpiRatioText(String text) {
    mBinding.tvKpiRatio.setText(text);
  }

  /**
   * Writes to the same due-amount view as setTvDueAmountText.
   */
  @Override public void setAmount(String amount) {
    mBinding.tvDueAmount.setText(amount);
  }

  /**
   * Sets an OK result that carries the amount and Close=false but does not finish the screen, so
   * the caller gets these values whenever the user leaves.
   */
  @Override public void intentResut(double amount) {
    Intent intent = new Intent();
    intent.putExtra(Amount, amount);
    intent.putExtra(Close, false);
    setResult(Activity.RESULT_OK, intent);
  }

  @Override public void setBtnAmountVisible(int visible) {
    mBinding.btnAmount.setVisibility(visible);
  }

  @Override public void toSelectRoom() {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(ReportAccomplishActivity.this, ReportHouseSelectActivity.class);
    startActivityForResult(intent, 8);
  }

  @Override public void setTvRoomSignText(String text) {
    mBinding.tvRoomSign.setText(text);
  }

  @Override public void setRoomsign(int visible) {
    mBinding.llRoomSign.setVisibility(visible);
  }

  /**
   * The overdue-reason field gets a spinner-style background when it can be edited and a plain
   * input background when it cannot.
   */
  @Override public void setEnable(boolean isEnabled) {
    mBinding.tvOverDueReason.setEnabled(isEnabled);
    if (isEnabled) {
      mBinding.tvOverDueReason.setBackgroundResource(R.drawable.spinner_bg);
    } else {
      mBinding.tvOverDueReason.setBackgroundResource(R.drawable.input_bg);
    }
  }

  @Override public void setRlCoseVisible(int visible) {
    mBinding.rlCose.setVisibility(visible);
  }

  @Override public void setLlSignUserVisible(int visible) {
    mBinding.llSignUser.setVisibility(visible);
  }

  /**
   * Asks for customer acceptance of the incident. The server's data text is always shown as a
   * message; only when the result flag is true is the check button disabled and given the
   * banned-style background, so a second request cannot be sent.
   */
  @Override public void getCheck(String incidentId) {
    addRequest(PropertyRequests.requestCustomerAcceptance(incidentId), new BaseObserver2<String>() {

      @Override protected void onSuccess(String result) {
        // The raw JSON string is parsed here by Gson instead of by a typed observer, which is why
        // the response object is built by hand.
        BaseResponseBean baseResponseBean =
            new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {}.getType());
        showMsg(baseResponseBean.getData().toString());
        if (baseResponseBean.isResult()) {
          mBinding.btCheck.setEnabled(false);
          setBtCheckBackground(R.drawable.fragment_ban);
        }
      }

      @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
        showMsg(msg);
      }

      @Override protected void onStart() {
        setProgressVisible(true);
      }

      @Override protected void onFinish() {
        setProgressVisible(false);
      }
    });
  }

  @Override public void setBtCheckText(String text) {
    mBinding.btCheck.setText(text);
  }

  @Override public void setBtCheckEnable(boolean isEnabled) {
    mBinding.btCheck.setEnabled(isEnabled);
  }

  @SuppressLint("NewApi") @Override public void setBtCheckBackground(int resId) {
    mBinding.btCheck.setBackground(ContextCompat.getDrawable(this, resId));
  }

  /**
   * Loads the incident detail for the presenter. No progress overlay is shown here, and onFinish
   * closes both the refresh and the load-more spinners, whether the request succeeded or failed.
   */
  @Override public void getReportDetail(String incidentId, String commId) {
    this.addRequest(PropertyRequests.getIncidentDetail(incidentId, commId),
        new BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
          @Override
          protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> listBaseResponse) {
            mPresenter.setReportDealDetail(listBaseResponse.getData());
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onStart() {

          }

          @Override protected void onFinish() {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishRefreshLoadMore();
          }
        });
  }

  @Override public void setBtnSaveVisible(int visible) {
    mBinding.btnSave.setVisibility(visible);
  }

  /**
   * This one flag controls the fee button and the customer-acceptance button together: both get
   * the same enabled and clickable state and the same background.
   */
  @Override public void setBtnAmountEnable(boolean enabled) {
    mBinding.btnAmount.setEnabled(enabled);
    mBinding.btnAmount.setClickable(enabled);
    mBinding.btnAmount.setBackgroundResource(
        enabled ? R.drawable.fragment_btn : R.drawable.fragment_ban);

    mBinding.btCheck.setEnabled(enabled);
    mBinding.btCheck.setClickable(enabled);
    mBinding.btCheck.setBackgroundResource(
        enabled ? R.drawable.fragment_btn : R.drawable.fragment_ban);
  }

  /**
   * Saves each signature bitmap as a PNG in the cache directory, named from the current
   * millisecond time plus six random digits, then uploads it. URLs are collected with the same
   * comma-count method as uploadImage.
   */
  @Override
  public void postSignUserBitmap(final List<Bitmap> mBitmaps, final String mType) {
    StringBuffer stringBuffer = new StringBuffer();
    for (Bitmap bitmap : mBitmaps) {
      final String path = AppDirs.getCacheDir() + System.currentTimeMillis() + DateUtils.randomDigits(6) + ".png";
      BitmapUtils.saveBitmap(path, bitmap);
      this.addRequest(PropertyRequests.uploadFile(path, "IncidentAccept"), new BaseObserver2<String>() {
        @Override protected void onSuccess(String result) {
          BaseResBean baseResBean = new Gson().fromJson(result, BaseResBean.class);
          if (baseResBean.isResult()) {
            if (!baseResBean.getData().startsWith("http")) {
              stringBuffer.append(App.getApplication().getString(R.string.service));
            }
            stringBuffer.append(baseResBean.getData()).append(",");
            String path = stringBuffer.toString();
            String[] arr = path.split(",");
            if (arr.length == mBitmaps.size()) {
              // mType picks where the joined URLs go: "detail" sends them to postBlImage,
              // "accomplish" stores them as the offline signer path, and any other value discards
              // them.
              switch (mType) {
                case "detail":
                  mPresenter.postBlImage(path.substring(0, path.length() - 1));
                  break;
                case "accomplish":
                  mPresenter.setOffLineSignUserPath(path.substring(0, path.length() - 1));
                  break;
              }

            }
          } else {
            showMsg(baseResBean.getData());
          }
        }

        @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
          showMsg(msg);
        }

        @Override protected void onStart() {
          setProgressVisible(true);
        }

        @Override protected void onFinish() {
          setProgressVisible(false);
        }
      });
    }
  }

  /**
   * Saves the signatory confirmation image URLs against the incident. Success gives no feedback;
   * only failures show a message.
   */
  @Override public void postBlImage(String incidentId, String path) {
    addRequest(PropertyRequests.saveSignatoryConfirmImg(incidentId, path),
        new BaseObserver2<String>() {
          @Override protected void onSuccess(String result) {

          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onStart() {

          }

          @Override protected void onFinish() {

          }
        });
  }

  /**
   * Closing is delayed by 1000 ms, so a message shown just before it stays visible for a moment.
   * The result then carries Amount 0 and Close=true, which lets the caller tell a finished record
   * from the Close=false result set by intentResut.
   */
  @Override public void exit() {
    x.task().postDelayed(new Runnable() {
      @Override public void run() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        intent.putExtra(Amount,0);
        intent.putExtra(Close,true);
        finish();
      }
    }, 1000);
  }

  /**
   * The toolbar back arrow finishes the screen without setting a result, so any result set earlier
   * by intentResut is what the caller receives.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Tapping a single attached file lets the presenter decide how to open it.
   */
  public void onClick(String path) {
    mPresenter.onOpenFile(path);
  }

  /**
   * Opens the swipeable image pager at the tapped position over all attached paths, with a page
   * counter and downloads saved under "pictureviewer". The list is cast to ArrayList because
   * PictureConfig requires one.
   */
  @Override public void onListClick(int position, String path, List<String> arr_list) {
    ImagePagerActivity.startActivity(this,
        new PictureConfig.Builder().setListData((ArrayList<String>) arr_list)
            .setPosition(position)
            .setDownloadPath("pictureviewer")
            .setIsShowNumber(true)
            .needDownload(true)
            .setPlacrHolder(R.mipmap.sync_no_imgae)
            .build());
  }

  @Override public void onDelClick(String path) {
    mPresenter.onDelFile(path);
  }

  /**
   * Routes each child activity's result by its request code. Cases other than the camera case need
   * both RESULT_OK and a non-null Intent, since they read extras from it.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    switch (requestCode) {
      // The camera wrote its photo to cache/image.jpg. On a background task it is decoded and
      // saved again in the camera directory under a name made of the timestamp plus five random
      // digits, so later shots do not overwrite it. The in-memory bitmap is then recycled and
      // control goes back to the main thread to open the editor.
      case 3://调用相机返回
        if (resultCode == Activity.RESULT_OK) {
          setProgressVisible(true);
          x.task().run(new Runnable() {
            @Override public void run() {
              final Bitmap bitmap = BitmapFactory.decodeFile(
                  AppDirs.getCacheDir() + File.separator + "image.jpg");
              final String path =
                  AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                      DateUtils.randomDigits(5) +
                      ".jpg";
              boolean save_result =
                  BitmapUtils.saveBitmap(path, bitmap);
              if (!save_result) {
                showMsg("图片保存失败,请重试");
                setProgressVisible(false);
              } else {
                if (!bitmap.isRecycled()) {
                  bitmap.recycle();
                }
                x.task().post(new Runnable() {
                  @Override public void run() {
                    setProgressVisible(false);
                    mPresenter.toPictureEditerView(path);
                  }
                });
              }
            }
          });
        }
        break;
      // Only the first selected path is used. An empty list, a blank path and a missing file each
      // show their own message and stop there. A valid file is copied into the camera directory
      // the same way as a camera shot before it is edited, so the editor never works on the
      // gallery original.
      case 9://跳转到相册选照片
        if (resultCode == Activity.RESULT_OK && intent != null) {
          List<String> path_list = intent.getStringArrayListExtra("select_result");
          if (AppUtils.isListEmpty(path_list) || AppUtils.isBlank(path_list.get(0))) {
            showMsg("图片读取失败,请重试(路径不存在)");
          } else {
            final File out_file = new File(path_list.get(0));
            if (!out_file.exists()) {
              showMsg("图片读取失败,请重试(文件不存在)");
              return;
            }
            setProgressVisible(true);
            x.task().run(new Runnable() {
              @Override public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(out_file.getAbsolutePath());
                final String path =
                    AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                        DateUtils.randomDigits(5) +
                        ".jpg";
                boolean save_result =
                    BitmapUtils.saveBitmap(path, bitmap);
                if (!save_result) {
                  showMsg("图片保存失败,请重试");
                  setProgressVisible(false);
                } else {
                  if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                  }
                  setProgressVisible(false);
                  x.task().post(new Runnable() {
                    @Override public void run() {
                      mPresenter.toPictureEditerView(path);
                    }
                  });
                }
              }
            });
          }
        }
        break;
      // The editor returns the final image path, and the presenter adds it to the photo list that
      // setFileList later shows.
      case 4://处理图片编辑返回
        if (resultCode == Activity.RESULT_OK && intent != null) {
          String path = intent.getStringExtra("key_image_path");
          mPresenter.addFile(path);
        }
        break;
      // The room selection screen returns a RoomSignBean under "JhRoomSignBean", which the
      // presenter stores.
      case 8:
        if (resultCode == Activity.RESULT_OK && intent != null) {
          RoomSignBean bean = intent.getParcelableExtra("JhRoomSignBean");
          mPresenter.setRoomSignBean(bean);
        }
        break;
      case 18:
        if (resultCode == Activity.RESULT_OK && intent != null) {

          EquipmentFixingBean bean =
              intent.getParcelableExtra("FixingBean");
          mPresenter.toFixing(bean);
        }
        break;
      // The signature screen returns the saved signature file path.
      case 12:
        if (resultCode == Activity.RESULT_OK && intent != null) {
          String path = intent.getStringExtra("result_path");
          mPresenter.setSignUserPath(path);
        }
        break;
      // The sub-type screen returns its selection as a JhReportTypeBean under "ReportTypeBean".
      case 16:
        if (resultCode == Activity.RESULT_OK && intent != null) {
          JhReportTypeBean bean =
              intent.getParcelableExtra("ReportTypeBean");
          mPresenter.setReportSmallType(bean);
        }
        break;
      // The fee screen's amount defaults to 0.00 when the extra is missing.
      case 51:
        if (resultCode == Activity.RESULT_OK && intent != null) {
          double amount = intent.getDoubleExtra("amount",0.00);
           mPresenter.seAmount(amount);
        }
        break;
    }
  }
}
