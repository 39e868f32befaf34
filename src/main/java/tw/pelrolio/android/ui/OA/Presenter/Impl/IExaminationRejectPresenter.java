/*
 * Gets examination records of request state 2 from the server ten at a time and delivers them to
 * an ExaminationRejectView. Each public method leads to getList, which registers the request with
 * the view's addRequest and handles success, failure, start and finish in observer callbacks. The
 * pageIndex field is the shared page cursor: a refresh sets it to 1, each page with records moves
 * it up by one, and an empty page disables load more and returns it to 1.
 */
package tw.pelrolio.android.ui.OA.Presenter.Impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationRejectPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationRejectView;

public class IExaminationRejectPresenter implements ExaminationRejectPresenter {
    /**
     * Next page number to request, starting at 1; changed by refreshExaminationData and by the
     * success callback.
     */
    private int pageIndex = 1;//页索引
    public final static int TYPE_REJECT = 2;//请求类型

    private ExaminationRejectView mView;

    public IExaminationRejectPresenter(ExaminationRejectView view) {
        this.mView = view;
    }

    /**
     * 初始化实现
     */
    @Override
    public void init() {
        // Preparing the adapter before the first fetch lets setData fill an existing list.
        mView.initAdapter();
        getExaminationData();
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshExaminationData() {
        pageIndex = 1;
        getList(true, pageIndex);
    }

    /**
     * 获取数据
     */
    @Override
    public void getExaminationData() {
        getList(false, pageIndex);
    }

    /**
     * 获取数据接口
     *
     * @param isNew     是否重新获取
     * @param pageIndex 页索引
     */
    private void getList(final boolean isNew, final int pageIndex) {
        // Because the parameter shadows the field, the callback writes the cursor through the
        // outer this. Example: three replies of 10, 10 and 0 records move the cursor from 1 to 2
        // to 3, then back to 1.
        mView.addRequest(PropertyRequests.getListWithState(TYPE_REJECT, 10, pageIndex), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<ExaminationBean> dataList = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<ExaminationBean>>() {
                    }.getType());
                    // An empty page is not passed to the view; it only stops further loading.
                    if (dataList.size() > 0) {
                        IExaminationRejectPresenter.this.pageIndex++;
                        mView.setLoadMoreEnable(true);
                        mView.setData(isNew, dataList);
                    } else {
                        mView.setLoadMoreEnable(false);
                        IExaminationRejectPresenter.this.pageIndex = 1;
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mView.showMsg(msg);
            }

            @Override
            protected void onStart() {
                mView.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                mView.finishRefresh();
                mView.setProgressVisible(false);
            }
        });

    }

}
