/*
 * Filter screen that lists either points or rooms and returns the picked id to its caller.
 * onCreate binds the layout and hands the Intent to the presenter, which calls initActionBar and
 * then initRecyclerView. onResume asks the presenter for data, so the list is refilled each time
 * the screen comes to the front. Tapping an item finishes with RESULT_OK and the id; the Up button
 * finishes with no result set, which Android reports as cancelled.
 */
package tw.pelrolio.android.ui.Utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;

import java.util.List;

import org.xutils.db.table.DbModel;
import org.xutils.view.annotation.ContentView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.equipment2.PointAdapter;
import tw.pelrolio.android.adapter.equipment2.SpaceAdapter;
import tw.pelrolio.android.databinding.ScanResultBinding2;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.Presenter.Impl.ScreeningPresenterImpl;
import tw.pelrolio.android.ui.Utils.Presenter.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.View.ScreeningView;

/**
 * 条件筛选，选择接口
 */
@SuppressLint("NonConstantResourceId")
@ContentView(R.layout.layout_screening)
public class ScreeningActivity extends BaseActivity implements SpaceAdapter.SpaceClickListener, ScreeningView {

    /**
     * Intent extra keys read by ScreeningPresenterImpl.init; callers must start this screen with
     * the same keys.
     */
    public static final String param = "Type";
    public static final String param_date = "Type_Date";
    public static final String param_state = "Type_State";
    public static final String taskType = "taskType";

    private ScanResultBinding2 mBinding;
    private ScreeningPresenter mPresenter;

    private SpaceAdapter jiFangAdapter;
    private PointAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_screening);
        mPresenter = new ScreeningPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeTitleBar.toolbar);
        // The toolbar's own title is emptied because the text is shown in tvTitle, which setTitle
        // fills with the list count.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        // initRecyclerView runs after this and sets a different empty-state text, which is the one
        // left showing.
        mBinding.includeLayout.tvNoContent.setText("条件筛选");
    }

    @Override
    public void initRecyclerView(int type) {

        mBinding.includeLayout.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeLayout.tvNoContent.setText("无机房信息");

        // Type 1 installs the point adapter, every other type the room adapter.
        jiFangAdapter = new SpaceAdapter(this, this);
        // Both adapters are built whatever the type, but only one is attached. The point adapter
        // gets OnItemClick as a method reference, while the room adapter gets this activity as its
        // click listener.
        mAdapter = new PointAdapter(type, this::OnItemClick);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvMain.setAdapter(type == 1 ? mAdapter : jiFangAdapter);

    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.includeLayout.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void setJifangList(List<EquipmentTaskBean> list, String taskType) {
        // The room list is replaced first, then the task type is handed to the adapter's filter.
        jiFangAdapter.setSpaces(list);
        jiFangAdapter.setFilter(taskType);
    }

    @Override
    public void setList(List<DbModel> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void setTitle(String title) {
        mBinding.includeTitleBar.tvTitle.setText(title);
    }

    @Override
    public void OnItemClick(String id) {

        Intent intent = new Intent();
        intent.putExtra("Id", id);
        // The caller receives the picked id under the "Id" key in its activity result.
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow set up in initActionBar arrives here as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show, after onCreate, so the presenter has already read the
        // Intent.
        mPresenter.initData();
    }
}
