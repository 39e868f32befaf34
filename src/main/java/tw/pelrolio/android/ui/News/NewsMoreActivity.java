/*
 * Lists the news items of one group and opens a tapped item in the web screen. The presenter
 * receives the launching Intent, which carries the group_name extra, and sets up the title and
 * list through initActionBar and initRecycleview. onResume has the presenter reload the list.
 * setNoContentVisible shows or hides an empty-state panel. Item clicks go to the presenter, which
 * answers through toWebView or getWebView.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsMoreAdapter;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.Presenter.Impl.NewsMorePresenterImpl;
import tw.pelrolio.android.ui.News.Presenter.NewsMorePresenter;
import tw.pelrolio.android.ui.News.View.NewsMoreView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * Description : 更多 列表
 */
@ContentView(R.layout.activity_news_more)
public class NewsMoreActivity extends BaseActivity implements NewsMoreAdapter.NewsMoreItemListener, NewsMoreView {
    /**
     * This is the extra key for the group name, and it has the same value as the literal
     * NewsActivity uses when it starts this screen.
     */
    public static final String param_group_name = "group_name";
    /**
     * Created in initRecycleview, so setNewsList works only after that callback has run.
     */
    private NewsMoreAdapter mAdapter;
    private NewsMorePresenter mPresenter;

    //header
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    /**
     * Empty-state panel whose visibility is set only through setNoContentVisible.
     */
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        x.view().inject(this);

        init();
    }

    private void init() {
        mPresenter = new NewsMorePresenterImpl(this);
        // getIntent passes the presenter the extras this screen was started with, including the
        // group name.
        mPresenter.init(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void initActionBar(String newsGroup) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText(newsGroup);
    }

    @Override
    public void initRecycleview() {
        mAdapter = new NewsMoreAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mAdapter);
    }

    @Override
    public void getWebView(int newsId) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(this, MyWebViewActivity.class);
        mIntent.putExtra("IID", newsId);
        startActivity(mIntent);
    }

    @Override
    public void setNewsList(List<NewsInfoBean> mList) {
        mAdapter.setList(mList);
    }

    @Override
    public void toWebView(int newsId) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(this, MyWebViewActivity.class);
        mIntent.putExtra("IID", newsId);
        startActivity(mIntent);
    }

    @Override
    public void setNoContentVisible(int visible) {
        rlNoContent.setVisibility(visible);
    }

    @Override
    public void onItemClick(NewsInfoBean newsInfoBean) {
        mPresenter.toNewsDetail(newsInfoBean);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads on every resume, including the first one after onCreate.
        mPresenter.initNewsList();
    }
}
