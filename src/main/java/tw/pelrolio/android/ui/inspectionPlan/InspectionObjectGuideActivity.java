/*
 * Shows the method guide for one inspection standard: status, number, major, category, content and
 * means texts, a three-column image grid and a two-column file list. onCreate binds the layout and
 * hands the Intent to InspectionObjectGuidePresenterImpl, which drives the screen through the
 * InspectionObjectGuideView methods here. getStandardSampleGuide fetches the guide and passes its
 * data string back to the presenter's setList. Clicking a file downloads it into
 * AppDirs.getFileDir() and opens it with WPS when WPS is installed and supports the file type, and
 * with a generic open intent otherwise.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.inspection2.ImagePathAdapter;
import tw.pelrolio.android.adapter.inspection2.FileListAdapter;
import tw.pelrolio.android.databinding.DetailBinding;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionObjectGuidePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionObjectGuidePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionObjectGuideView;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.FileIntentUtil;

public class InspectionObjectGuideActivity extends BaseActivity implements ImagePathAdapter.ImageClickListener, FileListAdapter.FileClickListener,
        InspectionObjectGuideView {

    // 核查标准ID
    public static final String StandardId = "StandardId";

    /**
     * Intent extra key kept next to StandardId for callers starting this screen.
     */
    public static final String TypeState="TypeState";
    private InspectionObjectGuidePresenter mPresenter;
    private ImagePathAdapter fileAdapter;
    private FileListAdapter mAdapter;
    private DetailBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_object_guide);
        mPresenter = new InspectionObjectGuidePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置这句代码以显示左上角的返回按钮
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("方法指引");
    }

    @Override
    public void initRecycleView() {


        // Images show in three columns. Nested scrolling is off so the grid scrolls with its
        // surrounding layout rather than on its own.
        fileAdapter = new ImagePathAdapter(this, this);
        GridLayoutManager imageManager = new GridLayoutManager(this, 3);
        mBinding.viewList.setLayoutManager(imageManager);
        mBinding.viewList.setHasFixedSize(true);
        mBinding.viewList.setItemAnimator(new DefaultItemAnimator());
        // 不启用RecyclerView自身的嵌套滚动
        mBinding.viewList.setNestedScrollingEnabled(false);
        mBinding.viewList.setAdapter(fileAdapter);

        mAdapter = new FileListAdapter(this, this);
        // 设置布局管理器
        GridLayoutManager linearLayout = new GridLayoutManager(this, 2);
        mBinding.fileList.setLayoutManager(linearLayout);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mBinding.fileList.setHasFixedSize(true);
        // 设置Adapter
        mBinding.fileList.setAdapter(mAdapter);

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getStandardSampleGuide(String standardId) {
        // onStart and onFinish toggle the progress indicator around the request. "Result" and
        // "data" are both read before the check, so a reply missing either key ends in the catch
        // and nothing reaches the presenter.
        addRequest(ApiService.getStandardSampleGuide(standardId),
                new BaseObserver2<String>() {



                    @Override
                    protected void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            boolean result = json.getBoolean("Result");
                            String message = json.getString("data");
                            if (result) {
                                // The raw data string is passed on unparsed, and the presenter
                                // turns it into the lists and texts.
                                mPresenter.setList(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        // A failed request shows the message supplied by the observer.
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
    public void setTvStatusText(String text) {
        mBinding.statusText.setText(text);
    }

    @Override
    public void setTvNumberText(String text) {
        mBinding.numberText.setText(text);
    }

    @Override
    public void setTvMajorText(String text) {
        mBinding.majorText.setText(text);
    }

    @Override
    public void setTvCategoryText(String text) {
        mBinding.categoryText.setText(text);
    }

    @Override
    public void setTvContentText(String text) {
        mBinding.contentText.setText(text);
    }

    @Override
    public void setTvMeansText(String text) {
        mBinding.meansText.setText(text);
    }

    @Override
    public void setFileList(List<String> list) {
        fileAdapter.setImagePaths(list);
    }

    @Override
    public void setList(List<FilesBean> list) {
        mAdapter.setFiles(list);
    }



    @Override
    public void onClick(String url) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the guide directly, and other items keep the default
        // handling.
        boolean result;
        // 当按下返回键时，会调用此方法
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onclick(String url) {
        // Downloads the clicked file as a raw body and writes it to disk before any viewer is
        // chosen.
        addRequest(ApiService.downloadFile(url),
                new BaseObserver2<ResponseBody>() {


                    @Override
                    protected void onSuccess(ResponseBody response) {
                        String path = AppDirs.getFileDir();
                        // The name keeps the last slash. For example, a url ending in
                        // "/docs/guide.pdf" yields "/guide.pdf", which saveFile receives with the
                        // AppDirs.getFileDir() directory.
                        String filenames = url.substring(url.lastIndexOf("/"), url.length());
                        File outFile;
                        try {
                            // A write error shows the retry message and returns early, so no open
                            // intent is attempted.
                            outFile = BitmapUtils.saveFile(response.byteStream(), path, filenames);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMsg("文件下载失败,请重试");
                            return;
                        }
                        // The result is opened only when saveFile returned a file that exists and
                        // is not a directory, and any other result shows the retry message.
                        if (outFile != null && outFile.exists() && !outFile.isDirectory()) {
                            if (FileIntentUtil.isWpsInstalled(getPackageManager()) && FileIntentUtil.isWpsSupportedFile(outFile)) {
                                // The WPS intent is built from this application's package name,
                                // taken from xUtils' x.app(), and the file directory.
                                Intent intent = FileIntentUtil.getWpsOpenIntent(getPackageManager(), x
                                        .app().getPackageName(), AppDirs.getFileDir(), outFile);
                                startActivity(intent);
                            } else {
                                Intent intent = FileIntentUtil.getOpenFileIntent(outFile);
                                startActivity(intent);
                            }
                        } else {
                            showMsg("文件下载失败,请重试");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                        // Every download failure shows the same fixed message, and the observer's
                        // own message is not shown.
                        showMsg("下载失败,请重试");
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
