/*
 * Shows a decision-support menu: a three-column grid of entries, each leading to a topic screen.
 * onCreate sets up the status bar, binds views, then builds a DecisionSupportPresenterImpl with
 * this activity as its view and calls init. Every onResume asks the presenter to reload the
 * entries, which arrive in setDecisionSupportEntity. A tapped item goes to the presenter's
 * dispatchFun, and the to... methods here start the matching activity. The other lifecycle
 * overrides only call super and log.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Main.MainAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.DecisionSupportPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.DecisionSupportView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@ContentView(R.layout.layout_decision_support)
public class DecisionSupportActivity extends BaseActivity implements MainAdapter.OnMainInfoClickListener, DecisionSupportView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    private DecisionSupportPresenter mPresenter;

    /**
     * Created in initRecyclerView; it is null before then.
     */
    private MainAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields; they stay null until this runs, so it must come before
        // init.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter receives this activity as its view, after the views are bound.
        mPresenter = new DecisionSupportPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        // The built-in title is cleared above, so this custom TextView carries the only visible
        // title.
        tvTitle.setText("决策支撑");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new MainAdapter(this, this);
        // Three grid columns; per-item span sizes come from SectionSpanSizeLookup, which is given
        // both this adapter and the manager.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        rvMain.setLayoutManager(manager);
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip re-measuring itself on updates.
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mAdapter);
    }

    @Override
    public void setDecisionSupportEntity(List<MainBean> list) {
        // Hands the list to the adapter, so initRecyclerView must have created mAdapter before
        // this is called.
        mAdapter.setData(list);
    }

    /**
     * Each to... method starts its screen with FLAG_ACTIVITY_SINGLE_TOP, so a target already at
     * the top of the task is reused instead of being stacked again.
     */
    @Override
    public void toResourceDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ResourceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toChargeDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ChargeDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toServiceDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ServiceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPersonnelDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PersonnelDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSuppliesDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SuppliesDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCostDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CostDynamicActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the web view screen and passes the module under the extra key "dynamic"; the receiving
     * activity has to read that same key.
     */
    @Override
    public void toMyWebViewActivity(String module) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("dynamic",module);
        startActivity(intent);
    }

    @Override
    public void onClick(MainInfoBean mainInfoBean) {
        // Routing of the tapped item is left entirely to the presenter's dispatchFun.
        mPresenter.dispatchFun(mainInfoBean);
    }

    /**
     * Public wrapper around finish, used by the up button below.
     */
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes the menu; other items go
        // to the superclass.
        if (id == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Reloads the grid entries each time the screen comes back to the foreground, including
        // after a topic screen is closed.
        mPresenter.initDecisionSupportEntity();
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
