/*
 * Shows pending upload records, sends each record's request when its row is bound, and removes the
 * row once the server accepts it; UploadedListener.onUploaded is called when the list becomes
 * empty. bindItem picks the request from the record: a non-blank task id selects a file upload,
 * and otherwise the record's type selects one of four submit calls. Requests run on an io thread
 * through subscribe, and a BaseObserver2 receives their results on the main thread. The inFlight
 * map ties each running request to the binding now showing its record, so a rebind does not send
 * the request twice and the result lands on the visible row.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.AutoUploadItemBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.AppUtils;

public class AutoUploadAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    /**
     * Null until setUploads runs. Successful uploads remove entries from this same list, which is
     * the caller's list unless null was passed.
     */
    private List<AutoUploadBean> uploads;

    private Context context;

    /**
     * Holds the subscription of every request started through subscribe.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Rows whose request is in flight, each with the binding that shows it now. */
    private final Map<AutoUploadBean, AutoUploadItemBinding> inFlight =
            new IdentityHashMap<AutoUploadBean, AutoUploadItemBinding>();

    private UploadedListener listener;

    public AutoUploadAdapter(Context context, UploadedListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it and keeps the binding on the holder for bindItem
        // to cast back.
        AutoUploadItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_auto_upload_item, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        final AutoUploadItemBinding binding = (AutoUploadItemBinding) holder.getBinding();

        final AutoUploadBean bean = this.uploads.get(position);
        if (bean != null) {
            binding.title.setText(bean.title);
            // Each bind resets the label and sends the request again unless one is still in
            // flight, so rebinding a failed row retries its upload.
            binding.status.setText("上传中");
            // The position is the one captured at this bind. Tapping while the label shows the
            // failure text asks for that row to be rebound, which sends the request again because
            // a failed request has already left inFlight. Taps on any other label text are
            // ignored.
            binding.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("上传失败".equals(binding.status.getText().toString())) {
                        notifyItemChanged(position);
                    }
                }
            });

            // A rebind of a row in flight only moves its result to this binding.
            if (AutoUploadAdapter.this.inFlight.put(bean, binding) != null) {
                // put has already stored this binding, so the running request's result goes to
                // this row.
                binding.executePendingBindings();
                return;
            }

            Observable request = null;
            // A non-blank taskId always takes the file upload path, whatever bean.type holds;
            // bean.data is sent as the only element of the file array.
            if (!AppUtils.isBlank(bean.taskId)) {
                request = PropertyRequests.uploadQualityTaskFiles(bean.fileType,
                        bean.taskId,
                        new String[]{bean.data});

                subscribe(request, new BaseObserver2() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // remove returns the binding that now shows the record and ends its
                        // in-flight state before the response is checked, so a rejected record can
                        // be sent again by rebinding it.
                        handleResponse((BaseResponse) response, AutoUploadAdapter.this.inFlight.remove(bean));
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isOnNextMethod,
                                             String message) {
                        // The failure label goes to the binding that shows the record now, which
                        // may not be the one that started the request.
                        AutoUploadAdapter.this.inFlight.remove(bean).status.setText("上传失败");
                    }

                    @Override
                    protected void onFinish() {
                    }

                    // A false isResult leaves the row in the list and shows the failure label on
                    // it.
                    protected void handleResponse(BaseResponse<String> response, AutoUploadItemBinding shown) {
                        if (response.isResult()) {
                            // The index is looked up from the object, so it does not depend on
                            // the bound position still matching. Rows after it are rebound by the
                            // range change, and a rebind skips a row whose request is in flight.
                            int index = AutoUploadAdapter.this.uploads.indexOf(bean);
                            if (index >= 0) {
                                AutoUploadAdapter.this.uploads.remove(index);
                                AutoUploadAdapter.this.notifyItemRemoved(index);
                                AutoUploadAdapter.this.notifyItemRangeChanged(index, getItemCount());
                            }

                            // Checked on every accepted result, so the listener fires once the
                            // last row is gone, even if this record had already left the list.
                            if (AutoUploadAdapter.this.uploads.size() == 0
                                    && AutoUploadAdapter.this.listener != null) {
                                AutoUploadAdapter.this.listener.onUploaded();
                            }
                        } else
                            shown.status.setText("上传失败");
                    }
                });
            } else {
                // A blank taskId falls back to bean.type; a type other than these four leaves
                // request null, and nothing is sent.
                if ("品质核查".equals(bean.type)) {
                    request = PropertyRequests.saveQualityInspect(bean.data);
                } else if ("品质整改".equals(bean.type)) {
                    request = PropertyRequests.approveQualityInspect(bean.data);
                } else if ("设备维保".equals(bean.type)) {
                    request = PropertyRequests.submitMaintenanceTasks(bean.data);
                } else if ("设备巡检".equals(bean.type)) {
                    request = PropertyRequests.submitEquipmentTasks(bean.data);
                }

                if (request != null) {
                    subscribe(request, new BaseObserver2() {
                        @Override
                        protected void onStart() {
                        }

                        @Override
                        protected void onSuccess(Object response) {
                            // Same handling as the file upload branch: the current binding leaves
                            // inFlight and receives the result.
                            handleResponse((BaseResponse) response, AutoUploadAdapter.this.inFlight.remove(bean));
                        }

                        @Override
                        protected void onFailure(Throwable throwable, boolean isOnNextMethod,
                                                 String message) {
                            AutoUploadAdapter.this.inFlight.remove(bean).status.setText("上传失败");
                        }

                        @Override
                        protected void onFinish() {
                        }

                        // Matches the file branch: an accepted result removes the record by lookup
                        // and may report an empty list, and a rejected one shows the failure
                        // label.
                        protected void handleResponse(BaseResponse<String> response, AutoUploadItemBinding shown) {
                            if (response.isResult()) {
                                int index = AutoUploadAdapter.this.uploads.indexOf(bean);
                                if (index >= 0) {
                                    AutoUploadAdapter.this.uploads.remove(index);
                                    AutoUploadAdapter.this.notifyItemRemoved(index);
                                    AutoUploadAdapter.this.notifyItemRangeChanged(index, getItemCount());
                                }

                                if (AutoUploadAdapter.this.uploads.size() == 0
                                        && AutoUploadAdapter.this.listener != null) {
                                    AutoUploadAdapter.this.listener.onUploaded();
                                }
                            } else
                                shown.status.setText("上传失败");
                        }
                    });
                }
            }
        }
        // Also runs for a null record, so the binding is flushed on every path except the early
        // in-flight return, which flushes on its own.
        binding.executePendingBindings();
    }

    /**
     * A null list becomes empty. The list is stored without copying, and the success handlers
     * remove rows from it.
     */
    public void setUploads(List<AutoUploadBean> uploads) {
        this.uploads = uploads == null ? new ArrayList<AutoUploadBean>() : uploads;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(this.uploads) ? 0 : this.uploads.size();
    }

    /**
     * Runs the request on the io scheduler and delivers results to the main thread, where the
     * observer changes views. Each RxJava callback goes to the matching BaseObserver2 method, the
     * Disposable included on subscribe, and the subscription is added to disposables.
     */
    private <T> void subscribe(Observable<T> request, final BaseObserver2<T> observer) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T response) throws Exception {
                observer.onNext(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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
                observer.onSubscribe(disposable);
            }
        }));
    }

    /**
     * Called after a successful upload has left the list with no rows.
     */
    public interface UploadedListener {
        void onUploaded();
    }
}
