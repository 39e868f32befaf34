/*
 * Shows upload tasks in a RecyclerView and hands the user's leave decisions to a presenter, which
 * talks back through the UploadNewView methods. onCreate binds the layout first and only then
 * builds the presenter and passes it the launching intent, so mBinding exists before initActionBar
 * or initRecycleView can touch it. The adapter is created only in initRecycleView, so setList and
 * isUploaded need that call to have happened first. The back key and the home arrow both call the
 * presenter's exit, and the confirmation dialog calls its delete. The activity itself calls finish
 * only from exit().
 */
package tw.pelrolio.android.ui.Upload;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.UploadNewAdapter;
import tw.pelrolio.android.databinding.ActivityUploadBinding;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.Presenter.Impl.UploadNewPresenterImpl;
import tw.pelrolio.android.ui.Upload.Presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.View.UploadNewView;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class UploadNewActivity extends BaseActivity implements UploadNewView {

    public static final String mTypeName = "mTypeName";

    private ActivityUploadBinding mBinding;

    private UploadNewPresenter mPresenter;
    private UploadNewAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        mPresenter = new UploadNewPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("任务上传");
    }

    @Override
    public void initRecycleView() {
        mBinding.noContent.emptyText.setText("暂无上传的任务");
        mAdapter = new UploadNewAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list view's own
        // size, so it can skip relayout when items change.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setList(List<UploadNewBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public int isUploaded() {
        // The result comes straight from the adapter's refresh call and is returned unchanged.
        return mAdapter.refresh();
    }

    @Override
    public void showExitDialog() {
        // The cancel button gets no listener. Confirming calls the presenter's delete rather than
        // finishing here.
        new AlertDialogBuilder(this)
                .build()
                .init()
                .setTitle("退出").setMessage("还有任务没有上传完成,确定要退出上传吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.delete();
                    }
                })
                .show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setNnoContentVisible(int v) {
        mBinding.noContent.container.setVisibility(v);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Returning true keeps the default back
        // handling, which would finish the activity, from running. Every other key goes to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu item ever reaches the superclass handler.
        if(item.getItemId() == android.R.id.home) {
            mPresenter.exit();
        }
        return true;
    }
}
