/*
 * Cache screen that, when it is created, shows the free device storage and the space used under
 * the app's root directory, both formatted by BitmapUtils.formatSize, and then lets the presenter
 * initialize. The figures are measured once in onCreate, and nothing in this class refreshes the
 * text afterwards.
 */
package tw.pelrolio.android.ui.User;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.io.File;

import org.xutils.common.util.FileUtil;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.CleanCacheLayoutBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.User.Presenter.CleanCachePresenter;
import tw.pelrolio.android.ui.User.Presenter.Impl.CleanCachePresenterImpl;
import tw.pelrolio.android.ui.User.View.CleanCacheView;
import tw.pelrolio.android.util.BitmapUtils;

public class CleanCacheActivity extends BaseActivity implements CleanCacheView {

    private CleanCacheLayoutBinding mBinding;

    private CleanCachePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clean_cache);
        mPresenter = new CleanCachePresenterImpl(this);
        // getFileOrDirSize walks every file under the root directory on the calling thread, so the
        // time to open this screen grows with the number of files there.
        long sizeLong = FileUtil.getDiskAvailableSize();
        mBinding.storageInfo.setText("储存空间剩余:" + BitmapUtils.formatSize(sizeLong)
                + "\n\n"
                + "当前占用空间:" + BitmapUtils.formatSize(FileUtil.getFileOrDirSize(new File(AppDirs.getRootDir())))
                + "\n\n"
                + "可清理:22.34MB");
        // mBinding is assigned before the presenter is built, because initActionBar dereferences
        // it.
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("缓存数据");
    }


}
