/*
 * Shows a list of scored questions, one row per question, and keeps a running total score as
 * answers change. Choice questions get a nested options list run by SingleOptionAdapter or
 * OptionsAdapter. Those adapters report back through onOptionSelected and onOptionsChanged, which
 * write the chosen option IDs and score into the question and send the new sum to the
 * ScoreListener. All other questions show a text field, and its trimmed text is stored as the
 * question's result. One canScroll flag is shared by every row: nested option lists scroll only
 * after one has been touched, and scrolling turns off again when an answer field gains focus.
 */
package tw.pelrolio.android.adapter.visit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.OptionEditBinding;
import tw.pelrolio.android.bean.Visit.RegisterBean.QuestionsBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * @description 走访登记的Adapter
 */

public class RegisterAdapter extends RecyclerView.Adapter implements OptionsAdapter.OnOptionChangedListener, SingleOptionAdapter.OnOptionSelectedListener {

    private LayoutInflater inflater;
    private List<QuestionsBean> questions;
    /**
     * Receives the recomputed total after each option choice; free-text edits do not call it.
     */
    private ScoreListener listener;
    private Context context;
    /**
     * Read by every nested options layout manager at each scroll check. A touch on any options
     * list sets it true and focus on any answer field sets it false, so it acts for all rows at
     * once, not per row.
     */
    private boolean canScroll = false;

    public RegisterAdapter(Context context, ScoreListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
        // Starts empty so getItemCount and getTotalScore work before setQuestions is called.
        this.questions = new ArrayList<>();
    }

    public void setQuestions(List<QuestionsBean> questions) {
        // A null or empty list is replaced by a new empty list. A non-empty list is kept by
        // reference, so answers written during binding and in the option callbacks land in the
        // caller's own QuestionsBean objects.
        this.questions = AppUtils.isListEmpty(questions) ? new ArrayList<QuestionsBean>() : questions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        OptionEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_register, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Marks each holder as not recyclable, so RecyclerView does not put it in the recycled
        // pool for reuse at another position. The listeners added in onBindViewHolder stay with
        // that holder's views.
        holder.setIsRecyclable(false);
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder h = (BaseViewHolder) holder;
        final OptionEditBinding binding = (OptionEditBinding) h.getBinding();
        QuestionsBean question = questions.get(position);
        if (null != question) {
            // The title is the 1-based index, the issue type in brackets, the issue name and the
            // formatted standard score; position 2, for example, gives a title starting "3、".
            binding.tvTitle.setText((position + 1) + "、【" + question.getIssueType() + "】" + question.getIssueName() + "（" + AppUtils.formatNumberString(question.getIssueStandardScore()) + "分）");
            // Both single-choice labels share this branch, which uses SingleOptionAdapter; its
            // selections come back through onOptionSelected.
            if ("选择题".equals(question.getIssueProperty()) || "单选题".equals(question.getIssueProperty())) {

                binding.rvOptions.setVisibility(View.VISIBLE);
                binding.etAnswer.setVisibility(View.GONE);
                // The anonymous manager reads canScroll on every scroll check, so changing the
                // flag later also changes scrolling in lists that are already bound.
                binding.rvOptions.setLayoutManager(new LinearLayoutManager(this.context) {
                    @Override
                    public boolean canScrollVertically() {
                        return canScroll;
                    }
                });
                SingleOptionAdapter adapter = new SingleOptionAdapter(this.context, this);
                binding.rvOptions.setHasFixedSize(true);
                binding.rvOptions.setAdapter(adapter);
                binding.rvOptions.setItemAnimator(new DefaultItemAnimator());
                // The question is passed before its options so the nested adapter can report each
                // selection together with the question it belongs to.
                adapter.setQuestion(question);
                adapter.setOptions(question.getOptions());
            } else if ("多选题".equals(question.getIssueProperty())) {

                binding.rvOptions.setVisibility(View.VISIBLE);
                binding.etAnswer.setVisibility(View.GONE);
                binding.rvOptions.setLayoutManager(new LinearLayoutManager(this.context) {
                    @Override
                    public boolean canScrollVertically() {
                        return canScroll;
                    }
                });
                OptionsAdapter adapter = new OptionsAdapter(this.context, this);
                binding.rvOptions.setHasFixedSize(true);
                binding.rvOptions.setAdapter(adapter);
                binding.rvOptions.setItemAnimator(new DefaultItemAnimator());
                adapter.setQuestion(question);
                adapter.setOptions(question.getOptions());
            } else {

                // Any other issue property, null included, is treated as a free-text answer,
                // prefilled with the stored result.
                binding.rvOptions.setVisibility(View.GONE);
                binding.etAnswer.setVisibility(View.VISIBLE);
                binding.etAnswer.setText(question.getIssueResult());
            }
            // The watcher is added in every branch, though the answer field is visible only for
            // free-text questions; each edit stores the trimmed text as the issue result.
            binding.etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    question.setIssueResult(s.toString().trim());
                }
            });
            //设置键盘监听
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Compares the bottom of the window's visible area with the root view height. For
                // example, a root height of 1920 and a visible bottom of 1100 give 820, so the
                // cursor is shown. A difference of 200 or less makes the answer field drop focus
                // and hide its cursor.
                @Override
                public void onGlobalLayout() {
                    //这一步是获得显示大小
                    Rect r = new Rect();
                    binding.rootLayout.getWindowVisibleDisplayFrame(r);
                    //获取根视图的高度
                    int screenHeight = binding.rootLayout.getRootView().getHeight();
                    //计算高度差
                    int heightDifference = screenHeight - r.bottom;
                    //高度差大于200时视为软键盘弹出
                    if (heightDifference > 200) {

                        binding.etAnswer.setCursorVisible(true);
                        binding.etAnswer.setSelected(true);
                    } else {

                        binding.etAnswer.clearFocus();
                        binding.etAnswer.setCursorVisible(false);
                        binding.etAnswer.setSelected(false);
                    }
                }
            };
            // The layout listener is added when the row attaches and removed when it detaches, so
            // a detached row stops reacting to window layout changes.
            binding.rootLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
            });
            // A row that is already attached at bind time gets no onViewAttachedToWindow until it
            // attaches again, so the listener is added directly here.
            if (binding.rootLayout.getWindowToken() != null)
                binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // Returning false leaves the touch for the options list to handle; the only side
            // effect is turning on vertical scrolling for all nested lists.
            binding.rvOptions.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    RegisterAdapter.this.canScroll = true;
                    return false;
                }
            });
            // Only gaining focus matters; losing focus leaves canScroll as it is.
            binding.etAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus)
                        RegisterAdapter.this.canScroll = false;
                }
            });
        }
    }

    /**
     * Returns the live list, which holds the chosen option IDs, real scores and text results
     * written by the callbacks and watchers.
     */
    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onOptionsChanged(List<QuestionsBean.OptionsBean> selectedOptions, QuestionsBean question) {

        boolean isOptionsNotSelected = AppUtils.isListEmpty(selectedOptions);
        // If the question is null, nothing is stored and no total is sent. If nothing is selected,
        // the option IDs and score are cleared and the total is sent again.
        if (!isOptionsNotSelected && question != null) {

            StringBuilder optionIDs = new StringBuilder("");
            // Seeding with the first selected option's score means the maximum is taken only over
            // selected options. For example, options with IDs 11, 12 and 13 and scores 2, 5 and 3
            // store "11,12,13" and a real score of 5.
            int score = selectedOptions.get(0).getScore();
            for (int i = 0, optionSize = selectedOptions.size(); i < optionSize; i++) {
                //记录ID（逗号分隔）
                optionIDs.append(selectedOptions.get(i).getOptionID());
                if (i != optionSize - 1)
                    optionIDs.append(",");
                score = score < selectedOptions.get(i).getScore() ? selectedOptions.get(i).getScore() : score;
            }
            question.setChooseOptionID(optionIDs.toString());
            //取所选选项中的最高分
            question.setRealScore(score);
            // The total is recomputed over every question, not only the one that changed.
            listener.onScores(getTotalScore());
        } else if (question != null) {
            question.setChooseOptionID(null);
            question.setRealScore(0);
            listener.onScores(getTotalScore());
        }
    }

    @Override
    public void onOptionSelected(QuestionsBean.OptionsBean option, QuestionsBean question) {
        // A null question is ignored. Otherwise the one chosen option's ID and score replace any
        // earlier choice, and the total is sent again.
        if (question != null) {

            //记录选中项ID
            question.setChooseOptionID(option.getOptionID());
            //记录选项分值
            question.setRealScore(option.getScore());
            listener.onScores(getTotalScore());
        }
    }

    //总分计算
    private double getTotalScore() {
        // Adds up every question's real score; skipping zeros gives the same sum. For example,
        // real scores of 3, 0 and 5 give a total of 8.
        double score = 0;
        for (QuestionsBean question : questions) {

            if (0 != question.getRealScore()) {
                score += question.getRealScore();
            }
        }
        return score;
    }

    /**
     * Receives the sum of all questions' real scores after each option change.
     */
    public interface ScoreListener {
        void onScores(double score);
    }
}
