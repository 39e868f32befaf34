/*
 * Lists customer search results, one data-bound item_search_customer row each, and reports taps
 * through SearchClickListener. Results come in through the constructor, through setCustomers,
 * which replaces the list, or through addCustomers, which appends to it, and each is followed by
 * notifyDataSetChanged. onBindViewHolder formats counts and amounts with unit suffixes, joins a
 * renovation start and end date, and sums up the customer's rooms as a count and a line of names.
 * A tap on the phone number calls onCall, and a tap on the row calls onCustomerClick.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.databinding.SearchCustomerItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户搜索
 */

public class CustomerSearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<CustomerSearchBean> searchResults;
    private LayoutInflater inflater;
    private Context context;
    private SearchClickListener listener;

    public CustomerSearchAdapter(Context context, SearchClickListener listener) {
        // Starts with no results; the three-argument constructor turns the null into an empty
        // list.
        this(context, listener, null);

    }


    public CustomerSearchAdapter(Context context, SearchClickListener listener, List<CustomerSearchBean> searchResults) {
        // Replaces a null argument with an empty list before storing it, so searchResults starts
        // non-null.
        searchResults = searchResults == null ? new ArrayList<CustomerSearchBean>() : searchResults;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.searchResults = searchResults;
        notifyDataSetChanged();
    }

    public void setCustomers(List<CustomerSearchBean> searchResults) {
        // Keeps the caller's list object, not a copy; null becomes an empty list.
        this.searchResults = searchResults == null ? new ArrayList<CustomerSearchBean>() : searchResults;
        notifyDataSetChanged();
    }

    public void addCustomers(List<CustomerSearchBean> searchResults) {
        searchResults = searchResults == null ? new ArrayList<CustomerSearchBean>() : searchResults;
        // Creates the list on the first append, so addCustomers never adds into null.
        if (this.searchResults == null) this.searchResults = new ArrayList<>();
        this.searchResults.addAll(searchResults);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SearchCustomerItemBinding binding = (SearchCustomerItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_search_customer, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        SearchCustomerItemBinding binding = (SearchCustomerItemBinding) baseViewHolder.getBinding();
        final CustomerSearchBean customer = searchResults.get(i);
        if (customer != null) {
            binding.tvCustName.setText(AppUtils.isBlank(customer.getCustName()) ? "" : customer.getCustName());
            binding.tvMobilePhone.setText(AppUtils.isBlank(customer.getMobilePhone()) ? "" : customer.getMobilePhone());
            // Numeric fields get no blank check and are joined to a unit suffix, so an owed amount
            // of 120 shows 120元.
            binding.tvOweCount.setText(customer.getOweCount() + "笔");
            binding.tvOweAmount.setText(customer.getOweAmount() + "元");
            binding.tvOweMonth.setText(customer.getOweMonth() + "月");
            binding.tvPrecAmount.setText(customer.getPrecAmount() + "元");
            binding.tvIncidentCount.setText(customer.getIncidentCount() + "件");
            binding.tvTousuCount.setText(customer.getTousuCount() + "件");
            // The field is empty only when both dates are blank; otherwise a blank side becomes
            // empty around the separator, so with only an end date E it shows ' - E'.
            if (AppUtils.isBlank(customer.getRenoStartDate()) && AppUtils.isBlank(customer.getRenoEndDate())) {
                binding.tvRenoDate.setText("");
            } else {
                binding.tvRenoDate.setText((AppUtils.isBlank(customer.getRenoStartDate()) ? "" : customer.getRenoStartDate()) + " - " + (AppUtils.isBlank(customer.getRenoEndDate()) ? "" : customer.getRenoEndDate()));
            }
            // A null or empty room list shows 0套 and no names.
            if (customer.getRoomList() != null && customer.getRoomList().size() > 0) {
                binding.tvRoomCount.setText(customer.getRoomList().size() + "套");
                StringBuilder stringBuilder = new StringBuilder("");
                // Each room name is followed by two spaces, the last one included, so rooms A and
                // B give 'A  B  '; a blank name adds only the spaces.
                for (CustomerSearchBean.RoomListBean roomListBean : customer.getRoomList()) {
                    stringBuilder.append(
                            AppUtils.isBlank(roomListBean.getRoomName()) ? "" : roomListBean.getRoomName())
                            .append("  ");
                }
                // The joined text goes through AppUtils.isBlank once more, so a result it deems
                // blank is shown as empty.
                binding.tvRoomNames.setText(AppUtils.isBlank(stringBuilder.toString()) ? "" : stringBuilder.toString());
            } else {
                binding.tvRoomCount.setText("0套");
                binding.tvRoomNames.setText("");
            }
            // Passes the raw phone value, which may be blank, to onCall.
            binding.tvMobilePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCall(customer.getMobilePhone());
                }
            });
            // The whole row layout forwards the bound customer; customer is final so both
            // anonymous listeners can capture it.
            binding.layoutCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomerClick(customer);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(searchResults) ? 0 : searchResults.size();
    }

    /**
     * onCall receives the tapped phone number, and onCustomerClick receives the tapped result.
     */
    public interface SearchClickListener {
        void onCall(String mobile);

        void onCustomerClick(CustomerSearchBean searchBean);
    }
}
