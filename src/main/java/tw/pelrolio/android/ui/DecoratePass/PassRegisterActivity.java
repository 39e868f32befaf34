/*
 * Runs the material release registration screen as the view half of PassRegisterContract. onCreate
 * builds the presenter from this activity and passes it the launching Intent, and the presenter
 * calls back here to fill in text and set up the toolbar, photo grid and listeners. User actions
 * (contraband choice, confirming user, save, photo taps) are forwarded to the presenter. Network
 * calls for users, uploads and saving are made here through addRequest, and each one shows the
 * progress indicator on start and hides it on finish. A photo goes from the camera (request 3) to
 * a saved copy, then to the picture editor (request 4), then to presenter.addFile.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.ListSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileGridAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityPassRegisterBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecoratePass.Contract.PassRegisterContract;
import tw.pelrolio.android.ui.DecoratePass.Impl.PassRegisterPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 材料放行登记界面
 */
public class PassRegisterActivity extends BaseActivity implements FileGridAdapter.FileGridCallback, PassRegisterContract.PassRegisterView {

    public static final String Decorate_Pass_Bean = "Decorate_Pass_Bean";
    private ActivityPassRegisterBinding mBinding;
    private PassRegisterContract.PassRegisterPresenter mPresenter;
    private FileGridAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is created because init may call back into
        // initActionBar, initRecycleView and the setters, all of which read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pass_register);
        mPresenter = new PassRegisterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        // The default title is blanked so that only the custom tvTitle text shows in the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("材料放行登记");

    }

    @Override
    public void initRecycleView() {
        // The adapter calls back into this activity for taps, deletes and adding photos through
        // FileGridCallback, and adding is switched on here.
        mAdapter = new FileGridAdapter(this, this);
        mAdapter.allocateArrays(5);
        mAdapter.setAddImageEnabled(true);
        // The grid has three columns, and SectionSpanSizeLookup decides how many of them each item
        // spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.rgContraband.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The false button sends 0 and any other id sends 1, including -1, which
                // RadioGroup reports when the check is cleared.
                if (checkedId == R.id.rb_contraband_false) {
                    mPresenter.onContrabandSelect(0);
                } else {
                    mPresenter.onContrabandSelect(1);
                }
            }
        });

        mBinding.tvSelectDealUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toConfirmingPerson();
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four fields go to the presenter as raw strings, quantity included, so empty
                // or non-numeric input reaches the presenter unchanged.
                mPresenter.saveMaterialInfo(mBinding.etMaterialName.getText().toString(),mBinding.etSpecification.getText().toString(),mBinding.etQuantity.getText().toString(),mBinding.etUnit.getText().toString());
            }
        });
    }

    @Override
    public void setTextCustName(String custName) {
        mBinding.tvCustName.setText(custName);
    }

    @Override
    public void setTextRoomSigh(String roomSign) {
        mBinding.tvRoomSign.setText(roomSign);
    }

    @Override
    public void setTvSelectDealUserText(String text) {
        mBinding.tvSelectDealUser.setText(text);
    }

    /**
     * Sends the full material record through ApiService. The server's data text is shown as a
     * message whether or not the result succeeded, and the screen closes only when result is true.
     */
    @Override
    public void saveMaterialInfo(String MaterialName, String Specification, int Quantity, String Unit, String Brand, String Model, String SerialNumber, String MaterialInfo) {
        addRequest(ApiService.saveRenovationMaterial(MaterialName,
                Specification,
                Quantity,
                Unit,
                Brand,
                Model,
                SerialNumber,
                MaterialInfo), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseBean.getData().toString());
                if (baseBean.isResult()) post(new Runnable() {
                    @Override
                    public void run() {
                        exit();
                    }
                });
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String message) {
                showMsg(message);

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
    public void toCameraView(int code) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to a fixed image.jpg in the cache dir, which case 3 of
        // onActivityResult reads back; each capture overwrites the previous one.
        File file = new File(AppDirs.getCacheDir(), "image.jpg");
        Uri uri;
        // Up to Android M a file Uri is passed. From Android N on, handing a file Uri to another
        // app throws FileUriExposedException, so a FileProvider content Uri is used instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, code);
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        // Request code 4 ties the editor's result to case 4 of onActivityResult, which reads the
        // edited path from key_image_path.
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<FileTypeBean> aList) {
        mAdapter.setFileTypes(aList);
    }

    /**
     * Starts one uploadFile request per local path at once and submits only after every upload has
     * succeeded. If any upload fails or returns a false result, the count never matches and
     * submitContent is not called. An empty array starts no request and submits nothing.
     */
    @Override
    public void uploadImage(final String[] aLocalPath) {
        // One buffer is shared by every upload callback, so paths are joined in the order the
        // replies arrive, not in the order of aLocalPath.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String str : aLocalPath) {
            addRequest(PropertyRequests.uploadFile(str, "UserHeadImg"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String s) {
                    BaseResBean result = new Gson().fromJson(s, BaseResBean.class);
                    if (result.isResult()) {
                        // When the server returns a relative path, the base address from
                        // R.string.service is put in front of it.
                        if (!result.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(result.getData()).append(",");
                        String urls = stringBuffer.toString();
                        // Each success appends one path and a comma, and split drops the trailing
                        // empty piece, so the count equals the number of finished uploads. With
                        // two local paths, the first reply leaves "a," (1 piece) and the second
                        // leaves "a,b," (2 pieces); that count matches, so "a,b" is submitted with
                        // the last comma cut off.
                        String[] serverPaths = urls.split(",");
                        if (serverPaths.length == aLocalPath.length) {
                            mPresenter.submitContent(urls.substring(0, urls.length() - 1));
                        }
                    } else {
                        showMsg(result.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean errorMsg, String message) {
                    showMsg(message);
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

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toSelectReportDealUser(List<JhUserBean> aList) {
        // Opens a single-choice dialog that lists each user by its UserName field; the selected
        // list, holding one item, goes to the presenter.
        ListSelectDialog.with(this).setList(aList).setShowField("UserName").setMultiSelect(false).setOnSelectedListener(new ListSelectDialog.OnSelectedListener<JhUserBean>() {
            @Override
            public void onSelected(List<JhUserBean> jhUserBeans) {
                mPresenter.onReportDealUserSelect(jhUserBeans);
            }
        }).build().show();
    }

    @Override
    public void getJhUserList() {
        addRequest(PropertyRequests.getIncidentUserList(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseBean = new Gson().fromJson(s, BaseResponseBean.class);
                // When result is false the data text is shown and the presenter is not called.
                if (baseBean.isResult()) {
                    List<JhUserBean> data = new Gson().fromJson(baseBean.getData().toString(), new TypeToken<List<JhUserBean>>() {
                    }.getType());
                    mPresenter.setJhUserList(data);
                } else showMsg(baseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String message) {
                // A failed request hands the presenter null rather than an empty list, so
                // setJhUserList must handle null.
                mPresenter.setJhUserList(null);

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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // True is returned for every item, so any menu selection is consumed here, not just home.
        return true;
    }

    @Override
    public void onListClick(int position, String filePath, List<String> alllist) {
        // alllist is cast to ArrayList for the picture config, so callers must pass an ArrayList
        // or a ClassCastException follows.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) alllist)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String filePath) {
        mPresenter.onDelFile(filePath);
    }

    @Override
    public void addPicture(List<String> aList, int maxPic) {
        // Always asks the presenter for the camera with code 3, which matches case 3 of
        // onActivityResult.
        mPresenter.toCameraView(3);
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result: the cached photo is decoded and saved under the camera dir. The file
            // name is the current time in yyyyMMddHHmmss plus five random digits, so two captures
            // in the same second still get different names.
            case 3:
                if (resultCode == RESULT_OK) {
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator
                                    + "image.jpg");
                            final String file = AppDirs.getCameraDir()
                                    + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                                    + DateUtils.randomDigits(5) // 自定义的5位数随机数
                                    + ".jpg";
                            boolean isSaved = BitmapUtils.saveBitmap(file, bitmap);
                            // When the save fails, the editor is not opened and the user is asked
                            // to retry.
                            if (!isSaved) {
                                showMsg("图片保存失败,请重试");
                            } else {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle(); // 回收bimtoap占用的内存空间，把位图占的内存马上清掉
                                }
                                // The editor is opened only after the saved copy exists and the
                                // decoded bitmap has been recycled.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.toPictureEditerView(file);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                // The editor result needs both RESULT_OK and a non-null Intent; the path it
                // carries under key_image_path is added to the file list through the presenter.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    mPresenter.addFile(path);
                }
                break;
            default:
                break;
        }
    }
}
