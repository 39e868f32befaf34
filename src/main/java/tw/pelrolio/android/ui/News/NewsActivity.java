/*
 * Shows grouped news in a list and opens either a news item or a group's full list. onCreate
 * injects the views through xUtils and then creates the presenter and calls its init. The adapter
 * only exists after initRecyclerView has run, so a setNewsList call before that would reach a null
 * mAdapter. Each onResume asks the presenter to reload the list. Adapter clicks go to the
 * presenter, which answers through toWebView or toNewsMore.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsAdapter;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.Presenter.Impl.NewsPresenterImpl;
import tw.pelrolio.android.ui.News.Presenter.NewsPresenter;
import tw.pelrolio.android.ui.News.View.NewsView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@ContentView(R.layout.layout_news)
public class NewsActivity extends BaseActivity implements NewsAdapter.NewsAdapterListener, NewsView {

    /**
     * Created in initRecyclerView, not in onCreate, so it stays null until that callback has run.
     */
    private NewsAdapter mAdapter;
    private NewsPresenter mPresenter;

    //header
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Injection must come before init, because the presenter callbacks use toolbar, tvTitle
        // and rvMain, which are null until they are bound.
        x.view().inject(this);

        init();
    }

    private void init() {
        mPresenter = new NewsPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so that only the custom tvTitle text shows in the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("新闻公告");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new NewsAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // The list's size does not depend on its content, which lets RecyclerView skip some
        // re-layout work when items change.
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(NewsInfoBean newsInfoBean) {
        mPresenter.toNewsDetail(newsInfoBean);
    }

    @Override
    public void onMoreClick(String group_name, @Nullable List<NewsInfoBean> mList) {
        mPresenter.toNewsMore(group_name);
    }

    @Override
    public void setNewsList(List<NewsBean> mList) {
        this.mAdapter.setList(mList);
    }

    @Override
    public void toWebView(int newsId) {
        Intent mIntent = new Intent();
        // SINGLE_TOP only stops a new instance when the web screen is already at the top of the
        // task.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(this, MyWebViewActivity.class);
        // The news id is sent as an int extra under the key "IID".
        mIntent.putExtra("IID", newsId);
        startActivity(mIntent);
    }

    @Override
    public void toNewsMore(String group_name) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key "group_name" matches NewsMoreActivity.param_group_name, which the next screen's
        // presenter receives through its Intent.
        mIntent.putExtra("group_name", group_name);
        mIntent.setClass(this, NewsMoreActivity.class);
        startActivity(mIntent);
    }

    private void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; here it only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This callback and the other lifecycle callbacks below only call super and log their own name
     * at error level.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("onResume", "onResume");
        // The list reloads on every resume, including the first one right after onCreate, so
        // coming back from a detail or group screen starts a fresh load.
        mPresenter.initNewsList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
