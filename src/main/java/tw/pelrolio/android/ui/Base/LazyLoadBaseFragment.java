/*
 * Fragment base that defers its data load until its activity is created and it is visible to the
 * user, then calls the subclass's loadData. setUserVisibleHint and onActivityCreated each set one
 * flag and call lazyLoad, so whichever of the two arrives second triggers the load. Message,
 * request, progress and permission calls forward to the host BaseActivity captured in onCreate.
 */
package tw.pelrolio.android.ui.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;

import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.View.BaseRequestView;

public abstract class LazyLoadBaseFragment extends Fragment implements BaseRequestView {

    private boolean isViewCreated = false; // 界面是否已创建完成
    private boolean isUIVisible = false; // 是否可见状态
    protected BaseActivity mActivity;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // This can fire before the view exists; lazyLoad then does nothing and waits for
            // onActivityCreated.
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BaseActivity))
            throw new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isViewCreated = true;

        lazyLoad();
    }

    private void lazyLoad() {
        //这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会在onCreateView执行前回调,必须确保onCreateView加载完毕且可见.
        if (isViewCreated && isUIVisible) {
            loadData();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public void showMsg(String msg) {
        mActivity.showMsg(msg);
    }

    @Override
    public <T> void addRequest(Observable<T> apiRequest, BaseObserver2<T> apiCallback) {
        mActivity.addRequest(apiRequest, apiCallback);
    }

    public void setProgressVisible(boolean visible) {
        mActivity.setProgressVisible(visible);
    }

    @Override
    public boolean checkPermission(String permission) {
        return mActivity.checkPermission(permission);
    }
}
