/*
 * Shows a question's options as check boxes that behave like a single choice, drawing each box
 * from the option's isChoose flag. A tap runs selectOption, which marks only the options that
 * share the tapped option's ID and then redraws. The tapped option and the question are then
 * reported to OnOptionSelectedListener.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.CheckBoxItemBinding;
import tw.pelrolio.android.bean.Visit.RegisterBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 登记问题调查单选问题选项的适配器
 */
public class SingleOptionAdapter extends RecyclerView.Adapter {

    private Context context;
    private RegisterBean.QuestionsBean question;
    private List<RegisterBean.QuestionsBean.OptionsBean> options;
    private final OnOptionSelectedListener listener;

    /**
     * Package-private. The question passed to callbacks stays null until setQuestion is called.
     */
    SingleOptionAdapter(Context context, OnOptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        options = new ArrayList<>();
    }

    public void setOptions(List<RegisterBean.QuestionsBean.OptionsBean> options) {
        // The given list is kept as is, so selectOption later writes isChoose into the caller's
        // beans.
        this.options = options == null ? new ArrayList<RegisterBean.QuestionsBean.OptionsBean>() : options;
        notifyDataSetChanged();
    }

    void setQuestion(RegisterBean.QuestionsBean question) {
        this.question = question;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBoxItemBinding checkBoxItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_options, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(checkBoxItemBinding.getRoot());
        baseViewHolder.setBinding(checkBoxItemBinding);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CheckBoxItemBinding checkBoxItemBinding = (CheckBoxItemBinding) ((BaseViewHolder) holder).getBinding();
        final RegisterBean.QuestionsBean.OptionsBean option = options.get(i);

        if (option != null) {
            // The state comes from isChoose alone, and a click listener is used instead of a
            // check-change listener, so this setChecked call triggers no callback.
            checkBoxItemBinding.subjectCheckBox.setChecked(1 == option.getIsChoose());
            checkBoxItemBinding.subjectCheckBox.setText(option.getContent());
            checkBoxItemBinding.subjectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box toggles itself on a tap, but the redraw in selectOption resets it
                    // from isChoose, so tapping the option that is already chosen leaves it
                    // chosen.
                    selectOption(option);
                    listener.onOptionSelected(option, question);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * 选中目标选项，其余选项取消选中
     *
     * @param targetOption 选中的选项
     */
    private void selectOption(RegisterBean.QuestionsBean.OptionsBean targetOption) {
        if (!AppUtils.isListEmpty(options)) {
            for (RegisterBean.QuestionsBean.OptionsBean option : options) {
                // Matching uses equals on the option ID. With options a, b and c and b chosen,
                // tapping c leaves a and b at 0 and sets c to 1; options that share one ID are all
                // marked.
                option.setIsChoose(option.getOptionID().equals(targetOption.getOptionID()) ? 1 : 0);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(RegisterBean.QuestionsBean.OptionsBean options, RegisterBean.QuestionsBean question);
    }
}
