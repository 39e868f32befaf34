/*
 * RecyclerView adapter listing a customer's cards, one item_card row per CustomerCard. Each row
 * shows the holder name, room sign, card date, number and state. setCards replaces the list and
 * addCards appends to it, and both redraw everything. Holders are built in createHolder with the
 * data binding attached, and bindHolder reads that binding back to fill the row.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.databinding.CardItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class CustomerCardAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until the first setCards or addCards call; getItemCount treats null as empty.
     */
    private List<CustomerCard> cards;

    public CustomerCardAdapter(Context context) {
        this.context = context;
    }

    public void setCards(List<CustomerCard> cards) {
        this.cards = null == cards ? new ArrayList<>() : cards;
        notifyDataSetChanged();
    }

    /**
     * A null page is treated as empty, so the call only redraws. A null current list is created
     * first so addAll has a target.
     */
    public void addCards(List<CustomerCard> cards) {
        if (null == cards) {
            cards = new ArrayList<>();
        }
        if (null == this.cards) {
            this.cards = new ArrayList<>();
        }
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        CardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        CardItemBinding binding = (CardItemBinding) holder.getBinding();
        // position comes from the RecyclerView and stays below getItemCount. A null entry skips
        // the setters.
        CustomerCard card = this.cards.get(position);
        if (null != card) {
            // Every text field falls back to an empty string when AppUtils.isBlank reports it
            // blank.
            binding.custNameText.setText(AppUtils.isBlank(card.getCustName()) ? "" : card.getCustName());
            binding.cyRoomSignText.setText(AppUtils.isBlank(card.getCyRoomSign()) ? "" : card.getCyRoomSign());
            binding.cardDateText.setText(AppUtils.isBlank(card.getCardDate()) ? "" : card.getCardDate());
            binding.cardNumText.setText(AppUtils.isBlank(card.getCardNum()) ? "" : card.getCardNum());
            binding.cardStateText.setText(AppUtils.isBlank(card.getCardState()) ? "" : card.getCardState());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before any list is set and for an empty list.
        return AppUtils.isListEmpty(this.cards) ? 0 : this.cards.size();
    }

}
