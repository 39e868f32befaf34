/*
 * Shows the files of one quality-check task in a three-column grid and routes the user's actions
 * on them. initData builds the presenter around this fragment with the task ID from the host
 * QualityCheckDetailActivity, and the presenter feeds data back through setFileList and
 * setDelFileEnable. Each onResume asks it to reload the list. Taps from FileAdapter arrive through
 * the FileActionListener callbacks: opening and deleting go to the presenter, while a tap inside a
 * picture list starts ImagePagerActivity directly.
 */
package tw.pelrolio.android.ui.Quality.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckDetailFilePresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailFilePresenter;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailFileView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@ContentView(R.layout.fragment_quality_check_detail_file)
public class QualityCheckDetailFileFragment extends BaseFragment implements FileAdapter.FileActionListener,
        QualityCheckDetailFileView {

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    private QualityCheckDetailActivity instance;

    private QualityCheckDetailFilePresenter mPresenter;

    private FileAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the layout named in @ContentView and fills rvMain from @ViewInject, so
        // rvMain stays null until this has run.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by QualityCheckDetailActivity; any other
        // host throws ClassCastException here.
        instance = (QualityCheckDetailActivity) getActivity();
        mPresenter = new QualityCheckDetailFilePresenterImpl(this);
        mPresenter.init(instance.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three spans per row; the span size for each position comes from SectionSpanSizeLookup,
        // which receives both the adapter and this manager.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        rvMain.setLayoutManager(manager);
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mAdapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a PictureViewActivity already on top instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is fixed to video/mp4, so the system offers apps registered for that type
        // whatever the path's extension.
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void setDelFileEnable(boolean b) {
        mAdapter.setDeleteEnabled(b);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first; the null check skips this if initData has
        // not yet created the presenter.
        if (null != mPresenter) {
            mPresenter.initFileList();
        }
    }

    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // The cast requires the caller to pass an ArrayList, else ClassCastException; position is
        // the index in paths of the picture shown first, e.g. 2 opens the third path.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) paths)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }
}
