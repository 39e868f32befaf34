package tw.pelrolio.android.ui.Utils;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.photo.PhotoPagerAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.Presenter.GalleryPresenter;
import tw.pelrolio.android.ui.Utils.Presenter.Impl.IGalleryPresenter;
import tw.pelrolio.android.ui.Utils.View.GalleryView;
import tw.pelrolio.android.view.Gallery.AlbumViewPager;

/**
 * 相册：左右翻看多张图片（本地路径或网址），从 extra_index 那张开始
 */
public class GalleryActivity extends BaseActivity implements GalleryView {

    public static final String EXTRA_IMAGE = "extra_image";
    public static final String EXTRA_INDEX = "extra_index";

    private AlbumViewPager mViewPager;
    private GalleryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatusBar();
        setContentView(R.layout.activity_gallery);
        mViewPager = findViewById(R.id.view_pager);
        mPresenter = new IGalleryPresenter(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void setData(ArrayList<String> pahtList) {
        if (pahtList == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        for (String path : pahtList) {
            uris.add(path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        mViewPager.setAdapter(new PhotoPagerAdapter(this, uris));
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void translucentStatusBar() {
        initStatusBar();
    }
}
