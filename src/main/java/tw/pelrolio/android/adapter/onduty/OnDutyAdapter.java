/*
 * Lists duty records in a RecyclerView using item_on_duty rows that show the bean's commName,
 * roleName, dutyPoint, dutyUser, dutyShifts, beginTime, endTime and upChoiceUser. Tapping the row
 * or its succeed text calls the OnDutyClickListener with that row's bean. setHideActions switches
 * rows to a reduced form without the end-time and down-name areas or the succeed text, and
 * setDuties replaces the list and redraws.
 */
package tw.pelrolio.android.adapter.onduty;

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
import tw.pelrolio.android.databinding.ScoreItemBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * <pre>
 *     desc   : 值班Adapter
 * </pre>
 */
public class OnDutyAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<OnDutyBean> duties;
    private OnDutyClickListener listener;
    /**
     * False by default, so rows show every part until setHideActions(true) is called.
     */
    private boolean hideActions;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OnDutyAdapter(Context context, OnDutyClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.duties = new ArrayList<>();
    }

    public void setDuties(List<OnDutyBean> duties) {
        this.duties = AppUtils.isListEmpty(duties) ? new ArrayList<>() : duties;
        notifyDataSetChanged();
    }

    public void setHideActions(boolean hideActions) {
        // Does not notify the adapter, so rows already bound keep their old visibility until they
        // are bound again; call it before setDuties, or refresh afterwards, for it to reach every
        // row.
        this.hideActions = hideActions;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ScoreItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_on_duty, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ScoreItemBinding binding = (ScoreItemBinding) holder.getBinding();
        final OnDutyBean duty = duties.get(position);
        if (duty != null) {
            // Both branches set visibility because holders are recycled: a view bound while hidden
            // would otherwise stay hidden after the flag is turned off.
            if (hideActions) {
                binding.endTimeLayout.setVisibility(View.GONE);
                binding.succeedText.setVisibility(View.GONE);
                binding.downNameLayout.setVisibility(View.GONE);
            } else {
                binding.endTimeLayout.setVisibility(View.VISIBLE);
                binding.succeedText.setVisibility(View.VISIBLE);
                binding.downNameLayout.setVisibility(View.VISIBLE);
            }
            binding.titleText.setText(duty.getCommName());
            binding.nameText.setText(duty.getRoleName());
            binding.pointText.setText(duty.getDutyPoint());
            binding.userNameText.setText(duty.getDutyUser());
            binding.classesText.setText(duty.getDutyShifts());
            binding.startTimeText.setText(duty.getBeginTime());
            binding.endTimeText.setText(duty.getEndTime());
            binding.downNameText.setText(duty.getUpChoiceUser());
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the constructor needs a
                    // non-null OnDutyClickListener.
                    listener.onClick(duty);
                }
            });
            binding.succeedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The succeed text is still wired when hidden, but a GONE view takes no taps,
                    // so onSucceed fires only while actions are shown.
                    listener.onSucceed(duty);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return duties.size();
    }

    /**
     * onClick reports a tap on the whole row and onSucceed a tap on the succeed text; both receive
     * the bean bound to that row.
     */
    public interface OnDutyClickListener {

        void onClick(OnDutyBean bean);

        void onSucceed(OnDutyBean bean);

    }

}
