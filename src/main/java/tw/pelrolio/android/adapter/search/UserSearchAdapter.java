/*
 * Shows login-count summaries, one item_user_search row per UserSearchBean. Each row gives the
 * total system login count, the current online count as the sum of the ERP and APP counts, and
 * each of those two counts. The adapter has no constructor arguments, so the inflater is created
 * from the first parent that asks for a row.
 */
package tw.pelrolio.android.adapter.search;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.databinding.UserSearchBinding;
import tw.pelrolio.android.model.UserDao;

public class UserSearchAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<UserSearchBean> beans;
    private UserDao presenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Created lazily from the parent's context, since no Context is passed in. Every later
        // holder reuses the same inflater.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        UserSearchBinding binding = DataBindingUtil.inflate(this.inflater,
                R.layout.item_user_search, parent, false);
        // The binding is stored on the holder so bindHolder can fill views without looking them up
        // again.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        UserSearchBinding binding = (UserSearchBinding) holder.getBinding();
        // position stays below getItemCount, so beans is non-null whenever this runs. A null entry
        // skips the setters.
        UserSearchBean searchBean = this.beans.get(position);
        if (null != searchBean) {
            binding.totalCountText.setText("系統登录人数" + searchBean.getTotalCount());
            // The parentheses add the two counts before the label is joined, provided they are
            // numeric. For example, an ERP count of 12 and an APP count of 5 give "当前登录人数：17"
            // rather than "125".
            binding.onlineCountText.setText("当前登录人数：" + (searchBean.getERPOnlineCount() + searchBean.getAPPOnlineCount()));
            binding.erpOnlineCountText.setText("ERP登录人数：" + searchBean.getERPOnlineCount());
            binding.appOnlineCountText.setText("APP登录人数：" + searchBean.getAPPOnlineCount());
        }
    }

    @Override
    public int getItemCount() {
        // A beans list that has not been set counts as no rows.
        return beans == null ? 0 : beans.size();
    }

}
