/*
 * Lists a set of phone numbers and reports the one the user taps. setPhones swaps in a new array
 * and redraws, and each bound row's click listener passes its own number string to the listener.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Phone numbers to choose one to call.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {

    private Context context;
    private String[] phones;
    private PhoneListAdapterListener listener;

    public interface PhoneListAdapterListener {
        void onclick(String phone);
    }

    public PhoneAdapter(Context context, PhoneListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        // An empty array rather than null lets getItemCount return 0 before any setPhones call.
        this.phones = new String[0];
    }

    public void setPhones(String[] phones) {
        // A null array becomes empty; a non-null array is held as is, not copied, and its entries
        // are shown unchanged.
        this.phones = phones == null ? new String[0] : phones;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The number is captured at bind time, so each row's listener reports the number that row
        // shows.
        final String phone = phones[position];
        holder.tvPhone.setText(phone);
        holder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(phone);
            }
        });
    }

    @Override
    public int getItemCount() {
        return phones.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        }
    }
}
