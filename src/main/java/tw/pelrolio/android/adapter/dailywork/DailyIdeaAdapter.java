/*
 * Lists DailyWorkBean.Ideas entries with role, user name, add time and content, and shows each
 * row's delete button only when the entry's user code equals the signed-in user's code from
 * UserDao. Tapping delete passes the entry to IdeaDeleteListener; the adapter itself removes
 * nothing, so the list only changes when setItems is called again. The same BaseViewHolder and
 * split createHolder/bindHolder pattern carries the BranchFlowItemBinding from creation to
 * binding.
 */
package tw.pelrolio.android.adapter.dailywork;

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
import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.databinding.BranchFlowItemBinding;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserDao;
import tw.pelrolio.android.util.AppUtils;

public class DailyIdeaAdapter extends RecyclerView.Adapter {

    public interface IdeaDeleteListener {
        void onDelete(DailyWorkBean.Ideas bean);
    }

    private LayoutInflater inflater;

    /**
     * Obtained once in the constructor, while the user info is read again on every bind.
     */
    private UserModel session;

    private IdeaDeleteListener listener;

    private List<DailyWorkBean.Ideas> items;

    public DailyIdeaAdapter(Context context, IdeaDeleteListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
        session = UserDao.getInstance();
    }

    public void setItems(List<DailyWorkBean.Ideas> items) {
        // When AppUtils.isListEmpty reports the list empty, a new empty list is used; otherwise
        // the caller's list object is held.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<DailyWorkBean.Ideas>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        BranchFlowItemBinding binding =
                (BranchFlowItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_branch_flow, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        BranchFlowItemBinding binding = (BranchFlowItemBinding) holder.getBinding();
        final DailyWorkBean.Ideas bean = items.get(position);
        // Read before the null check, once per bound row.
        UserInfo userInfo = session.getUserInfo();
        if (bean != null) {
            binding.tvRoleName.setText(bean.getRoleName());
            binding.tvUserName.setText(bean.getUserName());
            binding.tvAddTime.setText(bean.getAddTime());
            binding.tvContent.setText(bean.getContent());
            // only the author of an idea may delete it
            binding.btnDelete.setVisibility(userInfo.getUserCode().equals(bean.getUserCode()) ? View.VISIBLE : View.GONE);
            // Visibility is set on every bind because a holder can move between rows of different
            // authors. For example, with signed-in code U1, an entry by U1 gets VISIBLE and one by
            // U2 gets GONE. The handler is attached either way, but a GONE button cannot be
            // tapped.
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
