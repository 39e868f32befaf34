/*
 * Shows one user's work log for the day picked on a calendar and edits it: the fragment is the
 * view half of a view/presenter pair. It builds a MyDailyPresenterImpl around itself and forwards
 * every click, calendar pick, deletion and finished-activity result to that presenter. The
 * presenter answers through the view methods here, which toggle layouts and fill the two lists.
 * The request methods send server calls through addRequest, parse the JSON reply with Gson and
 * hand the outcome back to the presenter. Adding a picture is a chain: addPicture offers camera
 * (request 3) or gallery (request 9), onActivityResult copies the image and opens the editor
 * (request 4), and the edited path goes to mPresenter.addFile.
 */
package tw.pelrolio.android.ui.DailyWork.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.dailywork.DailyIdeaAdapter;
import tw.pelrolio.android.adapter.quality.FileGridAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CalendarLogBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.DailyWork.Contract.MyDailyContract;
import tw.pelrolio.android.ui.DailyWork.Impl.MyDailyPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.calendarview.CalendarDate;
import tw.pelrolio.android.util.calendarview.CalendarView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 功能：我的日志Fragment
 */
public class MyDailyFragment extends BaseNewFragment implements DailyIdeaAdapter.IdeaDeleteListener, FileGridAdapter.FileGridCallback, MyDailyContract.MyDailyView {

    /**
     * Binding for my_daily_fragment; set in onCreateView, so every view method relies on
     * onCreateView having run first.
     */
    private CalendarLogBinding mBinding;
    /**
     * Adapter for the ideas list shown in rvIdeas.
     */
    private DailyIdeaAdapter mFlowAdapter;
    /**
     * Three-column grid adapter for attached pictures and files; its add-image cell is switched on
     * and off through initAdapter.
     */
    private FileGridAdapter mAdapter;
    /**
     * Built in onCreateView with this fragment as its view, and first used in onActivityCreated,
     * so no presenter call may happen before onCreateView.
     */
    private MyDailyContract.MyDailyPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment layout is inflated into a CalendarLogBinding, and the field ids used below
        // come from that binding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_daily_fragment, container, false);
        mPresenter=new MyDailyPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands startup to the presenter once the host activity exists; the init* view methods are
        // meant to be driven from there.
        mPresenter.init();
    }

    @Override
    public void initRecycleView() {
        mAdapter = new FileGridAdapter(getActivity(), this);
        mAdapter.allocateArrays(10);
        mAdapter.setAddImageEnabled(true);
        // Three columns; SectionSpanSizeLookup reads the adapter to decide how many of the three
        // columns each item spans.
        GridLayoutManager mManager = new GridLayoutManager(getActivity(), 3);
        mManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, mManager));
        mBinding.rvFiles.setLayoutManager(mManager);
        mBinding.rvFiles.setHasFixedSize(true);
        // Nested scrolling is off so the grid does not scroll apart from the page around it.
        mBinding.rvFiles.setNestedScrollingEnabled(false);
        mBinding.rvFiles.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvFiles.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        mBinding.rvFiles.setAdapter(mAdapter);

        mFlowAdapter = new DailyIdeaAdapter(getContext(), this);
        // This layout manager refuses vertical scrolling, so the ideas list never scrolls by
        // itself and its rows scroll with the surrounding page.
        mBinding.rvIdeas.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvIdeas.setHasFixedSize(true);
        mBinding.rvIdeas.setAdapter(mFlowAdapter);

    }

    @Override
    public void initSchedule() {
        mBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(CalendarDate date) {

            }

            @Override
            public void onCalendarSelect(CalendarDate date, boolean isClick) {
                // Each calendar pick, tapped or not, is passed as separate year, month and day
                // values, and the presenter is left to format the date and request that day's log.
                mPresenter.getWork(date.getYear(), date.getMonth(), date.getDay());
            }
        });
    }

    @Override
    public void initListener() {

        //创建日志
        mBinding.btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCreate();
            }
        });

        mBinding.btCreateNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCreate();
            }
        });

        //保存日志
        mBinding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor text is trimmed before the presenter gets it, so leading and trailing
                // whitespace never reaches the save call.
                mPresenter.toSave(mBinding.edContent.getText().toString().trim());
            }
        });
        //提交日志
        mBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.submitWork();
            }
        });
    }

    @Override
    public void setTvDateText(String text) {
        mBinding.tvDate.setText(text);
    }

    //获取工作日志日历
    @Override
    public void getWorkLog(String date) {
        // Loads the per-day states for the calendar. On a true result, the data field is re-read
        // as a map from String to Integer and passed to mPresenter.setDayState, which answers
        // through setMapList. On a false result, the data field is shown as the message.
        addRequest(ApiService.getWorkLogState(date), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (mBean.isResult()) {
                    HashMap<String, Integer> maps = new Gson().fromJson(mBean.getData().toString(), new TypeToken<HashMap<String, Integer>>() {
                    }.getType());
                    mPresenter.setDayState(maps);
                } else {
                    showMsg(mBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The same onStart/onFinish pair appears in every request here, so the progress
                // indicator is shown while any one call runs.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    //日历赋值
    @Override
    public void setMapList(Map<String, CalendarDate> maps) {
        mBinding.calendarView.setSchemeDate(maps);
    }

    //获取日志
    @Override
    public void getWork(String date) {
        // Fetches the log for one date, passing an empty second argument. Every outcome ends in
        // mPresenter.toDailyWorkBean, with the parsed bean on success and null on a false result
        // or a network failure, so the presenter can reset the screen when there is no log.
        addRequest(ApiService.getWork(date,""), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (mBean.isResult()) {
                    DailyWorkBean bean = new Gson().fromJson(mBean.getData().toString(), new TypeToken<DailyWorkBean>(){}.getType());
                    mPresenter.toDailyWorkBean(bean);
                } else {
                    showMsg(mBean.getData().toString());
                    mPresenter.toDailyWorkBean(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                mPresenter.toDailyWorkBean(null);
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

    //设置图片、文件集合
    @Override
    public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
    }

    //设置想法集合
    @Override
    public void setIdeasList(List<DailyWorkBean.Ideas> list) {
        // Replaces the ideas shown in rvIdeas with the presenter's list.
        mFlowAdapter.setItems(list);
    }

    @Override
    public void toCameraView(int requestCode) {
        // The camera writes its photo to the fixed file image.jpg in the cache directory,
        // overwriting any earlier photo. Case 3 of onActivityResult reads that same path, so the
        // two names must stay equal.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Gallery pick limited to one image with no camera tile; case 9 of onActivityResult reads
        // only the first entry of the result.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void toPictureEditView(String filePath) {
        Intent picture_editer_intent = new Intent();
        picture_editer_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        picture_editer_intent.setClass(getActivity(), PictureEditerActivity.class);
        picture_editer_intent.putExtra("picture_editer_file_path", filePath);
        // Request code 4 routes the edited picture to case 4 of onActivityResult.
        startActivityForResult(picture_editer_intent, 4);
    }

    //创建当前所选日期的日志
    @Override
    public void getCreate(String date) {
        addRequest(ApiService.getCreate(date), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (mBean.isResult()) {
                    // After the server creates the log, initData reloads the screen so the new log
                    // appears; a false result only shows the server's message.
                    mPresenter.initData();
                } else {
                    showMsg(mBean.getData().toString());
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

    //保存日志
    @Override
    public void getSaveFile(String[] filters){
        //上传附件，全部上传完成后提交
        StringBuffer stringBuffer = new StringBuffer();
        // Each path is uploaded as its own request, and every success callback appends to the same
        // StringBuffer. With no paths the loop never runs and mPresenter.subMit is never called.
        for (String mFilter : filters) {
            addRequest(ApiService.postUploadingImage(mFilter, "WorkLog"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String response) {
                    BaseResBean baseBean = new Gson().fromJson(response, BaseResBean.class);
                    if (baseBean.isResult()) {
                        // Upload results that are not absolute http addresses get the service
                        // string resource as a prefix.
                        if (!baseBean.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(baseBean.getData()).append(",");
                        String files = stringBuffer.toString();
                        // Counting comma-separated entries tells when every upload has come back.
                        // With two files, the first success leaves "a," (1 entry) and the second
                        // leaves "a,b," (2 entries, since split drops the trailing empty piece),
                        // which equals filters.length. subMit then receives "a,b" with the last
                        // comma cut off. Entries follow the order the callbacks run, and a failed
                        // upload keeps the count below the target, so subMit is not reached.
                        if (files.split(",").length == filters.length) {
                            mPresenter.subMit(files.substring(0, files.length() - 1));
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
    public void getSave(String id, String date, String content, String files) {
        // Saves id, date, content and the joined file list. The server message is shown whether or
        // not the save worked, and the screen is reloaded through initData only on a true result.
        addRequest(ApiService.getSaveWorkLog(id, date, content, files), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mBean.getData().toString());
                if (mBean.isResult()) {
                    mPresenter.initData();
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

    @Override
    public void submitWork(String workId) {
        // Submission only reports the server's message; unlike save and create, it does not reload
        // the log.
        addRequest(ApiService.submitWork(workId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean mBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mBean.getData().toString());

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

    @Override
    public void setLlViewVisible(int visibility) {
        mBinding.llView.setVisibility(visibility);
    }

    @Override
    public void setLlViewNewVisible(int visibility) {
        mBinding.llViewNew.setVisibility(visibility);
    }

    @Override
    public void setTvNewVisible(String text) {
        mBinding.tvNew.setText(text);
    }

    @Override
    public void setEdContentText(String text) {
        mBinding.edContent.setText(text);
    }

    @Override
    public void setEdContentEnable(boolean enable) {
        mBinding.edContent.setEnabled(enable);
    }

    @Override
    public void initAdapter(boolean value) {
        mAdapter.setAddImageEnabled(value);
    }

    @Override
    public void setBtCreateVisible(int visibility) {
        mBinding.btCreate.setVisibility(visibility);
        // Both create buttons share one visibility.
        mBinding.btCreateNew.setVisibility(visibility);
    }

    @Override
    public void setLlScheduleVisible(int visibility) {
        mBinding.llSchedule.setVisibility(visibility);
    }

    @Override
    public void setBtSaveVisible(int visibility) {
        mBinding.btSave.setVisibility(visibility);
        // Save and submit always appear or disappear together.
        mBinding.btSubmit.setVisibility(visibility);
    }

    @Override
    public void setLlLogVisible(int visibility) {
        mBinding.llLog.setVisibility(visibility);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.noContent.hintView.setVisibility(visibility);
    }

    @Override
    public void onListClick(int i, String s, List<String> list) {
        // Opens the full-screen image pager at the tapped position over the whole list. The list
        // is cast to ArrayList, so the adapter must hand over an ArrayList at runtime.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList) list)
                .setPosition(i)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onDelClick(String path) {
        // Removing a file is left to the presenter, which is expected to refresh the grid through
        // setFileList.
        mPresenter.onDelFile(path);
    }

    @Override
    public void addPicture(List<String> files, int mode) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // This local binding shadows the mBinding field, so inside this method mBinding is the
        // bottom dialog's TaskHintBinding, not the fragment layout.
        TaskHintBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(mBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // The dialog is set up and shown only when it has a window. It is pinned to the bottom
        // edge at full width with zero padding, like an action sheet.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            mBinding.hintText.setVisibility(View.VISIBLE);
            mBinding.hintView.setVisibility(View.VISIBLE);
            mBinding.downloadTaskText.setText("拍照");
            mBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pager_title_color));
            mBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Request code 3 must match the camera case in onActivityResult.
                    mPresenter.toCameraView(3);
                }
            });
            dialog.show();
            mBinding.uploadTaskText.setText("相册");
            mBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getActivity(), R.color.pager_title_color));
            mBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Request code 9 must match the gallery case in onActivityResult.
                    mPresenter.toSelectView(9);
                }
            });
            mBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDelete(DailyWorkBean.Ideas pos) {  }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo is read from the fixed cache file and rewritten under the camera
                    // directory as a timestamp (yyyyMMddHHmmss) plus five random digits, so each
                    // capture gets its own name before the cache file is reused. The decoding and
                    // writing go through run, and the editor launch goes back through post.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            String image_path = AppDirs.getCacheDir() + File.separator + "image.jpg";
                            Bitmap bitmap = BitmapFactory.decodeFile(image_path);
                            final String filePath = AppDirs.getCameraDir()
                                    + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            boolean saveResult = BitmapUtils.saveBitmap(filePath, bitmap);
                            if (!saveResult) {
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            // The bitmap is recycled only after it has been written, since the
                            // saved file is all later steps need.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.toPictureEditView(filePath);
                                }
                            });
                        }
                    });
                }
                break;
            case 4: {
                // The editor returns the final path under key_image_path, and that path is what
                // the presenter adds to the attachments.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final String key_image_path = data.getStringExtra("key_image_path");
                    mPresenter.addFile(key_image_path);
                }
                break;
            }
            case 9: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Progress is shown before the background work starts, and every exit path
                    // below hides it again, including the three failure returns.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // The numbers (1), (2) and (3) in the messages tell apart an empty
                            // selection, an undecodable image and a failed write.
                            List<String> select_list = data.getStringArrayListExtra("select_result");
                            if (select_list == null || select_list.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(select_list.get(0));
                            if (bitmap == null) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(2)");
                                return;
                            }
                            // The picked image is copied into the camera directory under a fresh
                            // timestamped name, so the editor never changes the gallery original.
                            final String filePath = AppDirs.getCameraDir()
                                    + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            boolean saveResult = BitmapUtils.saveBitmap(filePath, bitmap);
                            if (!saveResult) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(3)");
                                return;
                            }
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                    mPresenter.toPictureEditView(filePath);
                                }
                            });
                        }
                    });
                }
                break;
            }
        }
    }

}
