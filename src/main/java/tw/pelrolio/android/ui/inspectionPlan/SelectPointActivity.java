/*
 * Lets the user find points by a typed keyword or a scanned code, pick some, and add them to a
 * task. Keywords go to the presenter's getPointList, which takes only the keyword. This view's
 * getPointList runs the searchPoints request with a task id, query type and keyword and hands the
 * list to the presenter. Confirming joins the selected ids for the presenter's savePoints. The
 * view's savePoints sends addTaskPoint and, when the server reports success, returns a result to
 * the caller.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.TemporaryPointAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivitySelectPointBinding;
import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.SelectPointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.SelectPointPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectPointView;
import tw.pelrolio.android.util.AppUtils;

//选择点位
public class SelectPointActivity extends BaseActivity implements SelectPointView {


    /**
     * Bound in onCreate; every widget here is reached through it.
     */
    private ActivitySelectPointBinding mBinding;
    private SelectPointPresenter mPresenter;

    /**
     * Assigned only in initRecyclerView, which this class never calls itself; the select-all and
     * confirm clicks and setPointList all use it, so initRecyclerView must run before any of them.
     */
    private TemporaryPointAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter is built and initialised, so any view callback
        // made during init finds mBinding ready.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_point);
        mPresenter = new SelectPointPresenterImpl(this);
        mPresenter.init(getIntent());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeTitle.tvTitle.setText("选择具体点位");
    }

    @Override
    public void initListener() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so each keystroke starts a new search with the whole
                // current text, and clearing the box searches with an empty string.
                mPresenter.getPointList(s.toString());
            }
        });
        mBinding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the only case handled in onActivityResult.
                toScanView(1);
            }
        });
        mBinding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: when every row is already selected it clears them all,
                // otherwise it selects them all.
                mAdapter.selectAll(!mAdapter.isAllSelected());
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTaskPoint(mAdapter.getSelectedPoints());
            }
        });

    }


    //添加临时点位
    private void AddTaskPoint(List<TemporaryPointBean> selectPoints){
        // Ids are joined with commas and no trailing comma, so ids 12, 15 and 20 give "12,15,20";
        // a null or empty selection gives "", which is still passed on.
        StringBuilder pointIds = new StringBuilder("");
        if(selectPoints!=null && selectPoints.size()>0){
            int selectCount = selectPoints.size();
            for (int i = 0; i < selectCount; i++) {
                pointIds.append(selectPoints.get(i).getPointId());
                if (i != selectCount - 1) {
                    pointIds.append(",");
                }
            }

        }
        // The presenter's savePoints takes only the id string, while the view's also takes a task
        // id.
        mPresenter.savePoints(pointIds.toString());
    }
    @Override
    public void initRecyclerView() {
        mAdapter = new TemporaryPointAdapter(this);
        mBinding.rvPoints.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvPoints.setHasFixedSize(true);
        mBinding.rvPoints.setAdapter(mAdapter);
    }

    public void toScanView(int requestCode) {
        Intent intent = new Intent(this,CaptureActivity.class);
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void getPointList(String taskId,String queryType,String keyword) {
        // The start, failure and finish callbacks are empty, so a failed search shows no message
        // and leaves the previous list on screen.
        addRequest(PropertyRequests.searchPoints(taskId,queryType,keyword), new BaseObserver2<BaseResponse<List<TemporaryPointBean>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<TemporaryPointBean>> response) {
                mPresenter.setPointList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWork, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setPointList(List<TemporaryPointBean> points) {
        // A null or empty list shows the empty layout instead of the content, and the list, null
        // included, is still handed to the adapter.
        if(points!=null && points.size()>0){
            mBinding.llContent.setVisibility(View.VISIBLE);
            mBinding.includeEmpty.llEmpty.setVisibility(View.GONE);
        }else{
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.setPoints(points);
    }

    @Override
    public void savePoints(String taskId,String pointIds) {
        addRequest(PropertyRequests.addTaskPoint(taskId,pointIds),new tw.pelrolio.android.callback.BaseObserver2<String>(){
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                BaseResponseBean baseResponseBean = gson.fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                // The data field is shown as a message whether or not the server reports success;
                // only a true result leads on to closing the page, one second later.
                showMsg(baseResponseBean.getData().toString());
                if(baseResponseBean.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit("添加成功");
                        }
                    },1000);
                }
            }



            @Override
            protected void onFailure(Throwable throwable, boolean netWork, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Returns RESULT_OK with the text under the detail page's add-point key, unlike exit(), which
     * finishes without a result.
     */
    private void exit(String result){
        Intent intent  = new Intent();
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_add_point_result,result);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void setEditHint(String hint) {
        mBinding.etSearch.setHint(hint);
    }

    @Override
    public void setIvScanVisible(int visible) {
        mBinding.ivScan.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // The scanner returns its text under the "result" extra; a blank value shows a
                // retry message and anything else becomes the search keyword, while a cancelled
                // scan is ignored.
                if(resultCode==RESULT_OK && data!=null){
                    String result = data.getExtras().getString("result");
                    if(AppUtils.isBlank(result)){
                        showMsg("扫描失败，请重试");
                    }else {
                        mPresenter.getPointList(result);
                    }
                }
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow closes the page without setting a result.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate and after each return from the
        // scanner, which Android delivers after onActivityResult.
        mPresenter.initData();
    }
}
