/*
 * Lists download tasks by title with a status button, and starts a task's request again when the
 * user taps a failed status. Each AutoDownloadBean's type string chooses one PropertyRequests
 * call. startDownload passes that call to subscribe, which runs the request on the io scheduler
 * and delivers its events on the main thread to a BaseObserver2. On success, the fetched list goes
 * to the matching DownloadAdapter.DownloadListener callback and the bean's status becomes the
 * completed text; on failure, it goes back to the retry text; each observer's onFinish redraws the
 * list. Status is kept as a plain string on the bean, so the button text, its colour and the retry
 * check all depend on those exact values.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemAutoDownItemBinding;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;

public class AutoDownloadAdapter extends RecyclerView.Adapter {

    /**
     * Gathers every request subscription this adapter starts, so they can be disposed together;
     * inside the adapter it is only added to.
     */
    private final CompositeDisposable disposable2 = new CompositeDisposable();
    private Context context;
    /**
     * Listener type shared with DownloadAdapter. Each request type reports to its own callback on
     * it, and a null listener only means the report is skipped.
     */
    private DownloadAdapter.DownloadListener listener;
    /**
     * Beans here are mutable state: startDownload's callbacks change a bean's status in place,
     * then redraw the rows from this same list.
     */
    private List<AutoDownloadBean> items;
    private LayoutInflater inflater;

    public AutoDownloadAdapter(Context context, DownloadAdapter.DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<AutoDownloadBean> items) {
        // Only null is replaced here; an empty list is kept, and any non-null list is used as the
        // caller's own instance.
        this.items = items == null ? new ArrayList<AutoDownloadBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can cast it back to
        // ItemAutoDownItemBinding.
        ItemAutoDownItemBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_auto_down_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(mBinding.getRoot());
        holder.setBinding(mBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BaseViewHolder) viewHolder, i);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemAutoDownItemBinding binding = (ItemAutoDownItemBinding) holder.getBinding();
        final AutoDownloadBean bean = items.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.title);
            binding.statusButton.setText(bean.getStatus());
            Log.d("查看status", bean.getStatus());
            // The success colour is used only for the exact completed string; every other status,
            // including in-progress, uses the fail colour.
            binding.statusButton.setTextColor(bean.getStatus().equals("下载完成") ? ContextCompat.getColor(context, R.color.text_success) : ContextCompat.getColor(context, R.color.text_fail));
            binding.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a failed item can be downloaded again
                    if (bean.getStatus().equals("点击重试")) {

                        // The null check comes first because a bean may hold no cancel handle at
                        // all; an existing handle is cancelled before the new request begins.
                        if (bean.cancel != null && !bean.cancel.isCancelled()) {
                            bean.cancel.cancel();
                        }

                        // The request starts before the status is set to in-progress. Results are
                        // observed on the main thread, where this click handler is already
                        // running, so they arrive only after it finishes and cannot be overwritten
                        // by the in-progress text.
                        startDownload(bean);
                        bean.setStatus("下载中");
                        // Redraws every row, so the tapped button shows the in-progress text and
                        // the fail colour at once.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void startDownload(final AutoDownloadBean bean) {
        // Dispatch uses exact equality on bean.type. A type that matches none of the six branches
        // starts no request, and its status stays at the in-progress text set by the click
        // handler.
        if ("整改问题类型".equals(bean.type)) {
            subscribe(PropertyRequests.getProblems(), new BaseObserver2<BaseResponse<List<Problem>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<Problem>> data) {
                    List<Problem> problems = data.getData();
                    if (listener != null) {
                        // The listener is checked in each callback because the constructor accepts
                        // any value, null included.
                        listener.onProblemDownloaded(problems);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    // Setting the retry text back is what makes the button act on the next tap,
                    // because the click handler checks for that exact string.
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    // Redraws the list once success or failure has updated the status, so the
                    // button shows the new text and colour.
                    notifyDataSetChanged();
                }
            });
        } else if ("物管人员信息".equals(bean.type)) {
            subscribe(PropertyRequests.getUsersByCommId(), new BaseObserver2<BaseResponse<List<Person>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<Person>> data) {
                    List<Person> persons = data.getData();
                    if (listener != null) {
                        listener.onPersonDownloaded(persons);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }
            });
        } else if ("品质核查".equals(bean.type)) {
            // Paged requests take page and size from the bean, so a retry asks for the same page
            // again rather than moving on.
            subscribe(PropertyRequests.getQualityInspectList(bean.page, bean.size), new BaseObserver2<BaseResponse<List<QualityCheck>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<QualityCheck>> data) {
                    List<QualityCheck> qualityChecks = data.getData();
                    if (listener != null) {
                        listener.onQualityCheckDownloaded(qualityChecks);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }
            });
        } else if ("品质整改".equals(bean.type)) {
            subscribe(PropertyRequests.getTaskAbarbeitungListApproved(bean.page, bean.size), new BaseObserver2<BaseResponse<List<QualityImprovement>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<QualityImprovement>> data) {
                    List<QualityImprovement> improvements = data.getData();
                    if (listener != null) {
                        listener.onQualityImprovementDownloaded(improvements);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }
            });
        } else if ("设备维保".equals(bean.type)) {
            // Follows the same pattern as the branches above: success sends the list to its own
            // listener callback and marks the row completed, and failure marks it for retry.
            subscribe(PropertyRequests.getMaintenanceTaskList(bean.page, bean.size), new BaseObserver2<BaseResponse<List<EquipmentMaintenance>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<EquipmentMaintenance>> data) {
                    List<EquipmentMaintenance> maintenances = data.getData();
                    if (listener != null) {
                        listener.onEquipmentMaintenanceDownloaded(maintenances);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }
            });
        } else if ("设备巡检".equals(bean.type)) {
            // Last recognised type; the equipment patrol list goes to onEquipmentPatrolDownloaded.
            subscribe(PropertyRequests.getEquipmentTaskList(bean.page, bean.size), new BaseObserver2<BaseResponse<List<EquipmentPatrol>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<EquipmentPatrol>> data) {
                    List<EquipmentPatrol> patrols = data.getData();
                    if (listener != null) {
                        listener.onEquipmentPatrolDownloaded(patrols);
                    }
                    bean.setStatus("下载完成");
                }

                @Override
                protected void onFailure(Throwable e, boolean errorinfo, String errorCode) {
                    bean.setStatus("点击重试");
                }

                @Override
                protected void onStart() {

                }

                @Override
                protected void onFinish() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    // Forwards every event of the request to the observer and keeps the subscription
    private <T> void subscribe(Observable<T> apiRequest, final BaseObserver2<T> observer) {
        // subscribeOn keeps the network call off the UI thread. observeOn is needed because the
        // observer callbacks call notifyDataSetChanged and set the views' state, which has to
        // happen on the main thread.
        disposable2.add(apiRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Each of the four consumers forwards one RxJava event (next, error,
                        // complete, subscribe) to the BaseObserver2 method of the same name, so
                        // the observer sees the stream as if it had subscribed directly.
                        observer.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Because an error consumer is supplied, failures reach observer.onError
                        // instead of going to RxJava's missing-error-handler path.
                        observer.onError(throwable);

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The observer is given the subscription's Disposable when the stream
                        // starts, while the composite above also keeps it.
                        observer.onSubscribe(disposable);
                    }
                }));

    }

}
