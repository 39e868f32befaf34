/*
 * Loads, edits and saves the visit summary text for a task room, and can also complete the visit.
 * A presenter built in onCreateView receives the fragment arguments in onActivityCreated and
 * initData on each resume, and it asks this view to run the requests. When getSummaryContext is
 * called with isComplete set and the server accepts the text, completion is requested. A
 * successful completion closes the host activity after a delay.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.SummarizeBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.SummarizeContract;
import tw.pelrolio.android.ui.Visit.Impl.SummarizePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class SummarizeFragment extends BaseNewFragment implements SummarizeContract.SummarizeView {

    private SummarizeBinding mBinding;

    private SummarizeContract.SummarizePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_summarize, container, false);

        mPresenter = new SummarizePresenterImpl(this);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initListener() {
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and submit send the same untrimmed text. They differ only in the boolean:
                // false here, true for submit.
                mPresenter.toSave(mBinding.contentEdit.getText().toString(),false);
            }
        });

        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSave(mBinding.contentEdit.getText().toString(),true);
            }
        });
    }

    @Override
    public void getVisitSummary(String taskId, String roomId) {
        // onStart and onFinish are empty, so this load shows no progress indicator, unlike the
        // save and complete requests.
        addRequest(ApiService.getVisitSummary(taskId, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()){
                    // On success the data string is given to the presenter as the summary content.
                    // On failure the same field is shown as a message.
                    mPresenter.setContent(baseResponseBean.getData().toString());
                }else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setTvContentText(String text) {
        mBinding.contentEdit.setText(text);
    }

    /**
     * text and isComplete are final so the anonymous observer can still read them after this
     * method returns.
     */
    @Override
    public void getSummaryContext(String taskId, String roomId, final String text,final boolean isComplete) {
        addRequest(ApiService.getSummaryContext(taskId, roomId, text), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                // The server's message is shown for every response that parses. Completion follows
                // only when the result flag is set and isComplete is true, so a rejected save
                // never completes the visit.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult() && isComplete){
                    mPresenter.getCompleteVisit();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    @Override
    public void getCompleteVisit(String taskId, String roomId) {
        addRequest(ApiService.getCompleteVisit(taskId, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()){
                    // Finishing waits for the 1000 passed to postDelayed, so the message is shown
                    // first.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached before the runnable runs, and then
                            // getActivity() returns null. The isAdded check prevents calling
                            // finish on it.
                            if (isAdded()){
                                getActivity().finish();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, after init has run in onActivityCreated.
        mPresenter.initData();
    }
}
