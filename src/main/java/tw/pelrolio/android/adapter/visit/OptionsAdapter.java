/*
 * Displays a question's options as check boxes that allow several choices, and keeps the chosen
 * options in selectedOptions. setOptions seeds that list from each option's isChoose flag, and
 * onBindViewHolder draws each box from it. Every check change by the user updates the list and
 * passes the whole list, with the question, to OnOptionChangedListener.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Visit.RegisterBean;

public class OptionsAdapter extends RecyclerView.Adapter {

    private Context context;
    private RegisterBean.QuestionsBean question;
    private final OnOptionChangedListener listener;
    private List<RegisterBean.QuestionsBean.OptionsBean> options = new ArrayList<>();

    public void setOptions(List<RegisterBean.QuestionsBean.OptionsBean> options) {
        this.options = (options == null) ? new ArrayList<RegisterBean.QuestionsBean.OptionsBean>() : options;
        // Clears the previous selection so that only options whose isChoose equals 1 start chosen.
        // The field is already initialised here because field initialisers run before any method
        // can be called.
        selectedOptions.clear();
        for (RegisterBean.QuestionsBean.OptionsBean option : this.options) {
            if (1 == option.getIsChoose()) {
                selectedOptions.add(option);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Package-private, so only classes in this package create it. setQuestion should be called
     * before any user input so that callbacks carry the question.
     */
    OptionsAdapter(Context context, OnOptionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void setQuestion(RegisterBean.QuestionsBean question) {
        this.question = question;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_options, parent, false);
        return new OptionViewHolder(view);
    }

    /**
     * Seeded from isChoose in setOptions, then updated by check-change events.
     */
    private List<RegisterBean.QuestionsBean.OptionsBean> selectedOptions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;

        final RegisterBean.QuestionsBean.OptionsBean option = options.get(position);
        // The checked state follows the current selection.
        optionHolder.checkBox.setOnCheckedChangeListener(null);
        optionHolder.checkBox.setChecked(selectedOptions.contains(option));
        optionHolder.checkBox.setText(option.getContent());

        // update the selected options and notify the listener when the check state changes
        optionHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only selectedOptions changes here; the option's own isChoose flag is left as it
                // was.
                if (b) {
                    selectedOptions.add(option);
                } else {
                    if (selectedOptions != null && selectedOptions.size() > 0)
                        selectedOptions.remove(option);
                }
                // The listener receives the adapter's live list rather than a copy, so later
                // changes show through it.
                listener.onOptionsChanged(selectedOptions, question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox checkBox;

        OptionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_subject);
        }
    }

    public interface OnOptionChangedListener {
        void onOptionsChanged(List<RegisterBean.QuestionsBean.OptionsBean> options, RegisterBean.QuestionsBean question);
    }
}
