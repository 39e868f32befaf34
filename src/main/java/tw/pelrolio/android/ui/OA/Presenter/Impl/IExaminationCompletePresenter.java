/*
 * Loads examination records of request state 4 from the server, ten per page, and hands them to an
 * ExaminationCompleteView. init, refreshExaminationData and getExaminationData all end in getList,
 * which queues the request through the view's addRequest and answers in the observer callbacks.
 * The pageIndex field is the shared page cursor: refresh resets it to 1, each nonempty page moves
 * it forward, and an empty page turns load more off and sets it back to 1.
 */
package tw.pelrolio.android.ui.OA.Presenter.Impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationCompletePresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationCompleteView;

public class IExaminationCompletePresenter implements ExaminationCompletePresenter {
    /**
     * Next page to ask for, starting at 1; written by refreshExaminationData and by the success
     * callback.
     */
    private int pageIndex = 1;//页索引
    private final static int TYPE_COMPLETE = 4;//请求类型

    private ExaminationCompleteView mView;

    public IExaminationCompletePresenter(ExaminationCompleteView view) {
        this.mView = view;
    }

    /**
     * 初始化实现
     */
    @Override
    public void init() {
        // The adapter is prepared first so the list exists before a response reaches setData.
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
        // The parameter hides the field, so the callback updates the cursor through the outer
        // this. Example: replies of 10, 10 and 0 records move the cursor from 1 to 2 to 3, then
        // back to 1 with load more off.
        mView.addRequest(PropertyRequests.getListWithState(TYPE_COMPLETE, 10, pageIndex), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // If the result flag is false, no data is set and the cursor stays where it was.
                if (bean.isResult()) {
                    List<ExaminationBean> dataList = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<ExaminationBean>>() {
                    }.getType());
                    if (dataList.size() > 0) {
                        IExaminationCompletePresenter.this.pageIndex++;
                        mView.setLoadMoreEnable(true);
                        mView.setData(isNew, dataList);
                    } else {
                        mView.setLoadMoreEnable(false);
                        IExaminationCompletePresenter.this.pageIndex = 1;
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
