/*
 * Renders pass-card rows, one per PassCardBean, each showing the card holder's details, a photo
 * loaded with Picasso, and a button that reports the card back through PassCardListener. setItems
 * replaces the backing list and addItems appends to it, and each then refreshes the whole list.
 * createHolder stores a UserCardBinding on each BaseViewHolder, and bindHolder reads that binding
 * back to fill the row and wire the button.
 */
package tw.pelrolio.android.adapter.decoratepass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.UserCardBinding;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.util.AppUtils;

public class PassCardAdapter extends RecyclerView.Adapter {

    /**
     * Kept because Picasso needs a context to load the row photos in bindHolder.
     */
    private Context context;
    private LayoutInflater inflater;
    private PassCardListener listener;
    private List<PassCardBean> items;

    public PassCardAdapter(Context context, PassCardListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Called with the bean of a row when that row's entry/exit button is tapped; the implementer
     * decides what follows.
     */
    public interface PassCardListener{
        void getPersonState(PassCardBean personState);
    }

    /**
     * An empty input per AppUtils.isListEmpty becomes a fresh list; any other list is kept as the
     * caller's own instance.
     */
    public void setItems(List<PassCardBean> items) {
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<PassCardBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current backing list. When isListEmpty reports the input empty, nothing is
     * added, but the list still refreshes.
     */
    public void addItems(List<PassCardBean> items) {
        List<PassCardBean> newItems = AppUtils.isListEmpty(items) ? new ArrayList<PassCardBean>() : items;
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_pass_card layout is inflated with attachToRoot false, so the RecyclerView adds
        // the row itself.
        UserCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pass_card,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BaseViewHolder) viewHolder, i);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        UserCardBinding binding = (UserCardBinding) holder.getBinding();
        final PassCardBean bean = items.get(position);
        if (bean != null){
            binding.nameText.setText(bean.getName());
            binding.sexText.setText(bean.getSex());
            // Picasso is asked for the photo only when AppUtils.isBlank rejects the value, so a
            // blank photo leaves the ImageView as it was.
            if (!AppUtils.isBlank(bean.getPhoto())) Picasso.with(context).load(bean.getPhoto()).into(binding.userImage);
            binding.cardText.setText(bean.getIDCard());
            binding.numText.setText(bean.getOutEnterCertificateNum());
            binding.roomNameText.setText(bean.getRoomName());
            binding.unitText.setText(bean.getBuildCompany());
            // Joins the certificate start and end dates, with the literal separator between them,
            // into a single range text.
            binding.timeText.setText(bean.getCertificateStartDate()+"至"+bean.getCertificateEndDate());
            binding.statusText.setText(bean.getCertificateState());
            // 0 未进场，其余已进场
            binding.intoButton.setText(bean.getOutEnterState()==0?"进场":"离场");
            // Set again on each bind so a recycled row hands back the bean currently at its
            // position.
            binding.intoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.getPersonState(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
