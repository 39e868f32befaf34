/*
 * Lists self-check records in a RecyclerView using the platform's two-line list item, with the
 * constructor's type choosing how each AnnualHolidayBean is worded. setData clears and refills the
 * adapter's own list, and addData appends a page. onBindViewHolder formats the title and the
 * second line according to that type.
 */
package tw.pelrolio.android.adapter.selfexamination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * 员工自查列表，type：0 年假，1 请假记录，2 绩效结果
 */
public class LeaveRecordAdapter extends RecyclerView.Adapter<LeaveRecordAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The type is fixed for the adapter's life: 0 formats annual leave, 1 formats leave records,
     * and any other value formats performance results.
     */
    private final int mType;
    /**
     * The adapter owns this final list. Caller lists are copied into it, so later changes to those
     * lists do not show here.
     */
    private final List<AnnualHolidayBean> mList = new ArrayList<>();

    public LeaveRecordAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void setData(List<AnnualHolidayBean> list) {
        mList.clear();
        // Clearing first and then delegating means setData(null) leaves an empty list and still
        // notifies.
        addData(list);
    }

    public void addData(List<AnnualHolidayBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnnualHolidayBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        switch (mType) {
            case 0:
                // Values are concatenated as returned, and a null getter result prints as "null".
                // For example, total 10, used 3 and remain 7 give a title ending "年假：10天" and the
                // line "已休：3天  剩余：7天".
                holder.title.setText(bean.getYear() + " 年假：" + bean.getTotalDays() + "天");
                holder.content.setText("已休：" + bean.getUsedDays() + "天  剩余：" + bean.getRemainDays() + "天");
                break;
            case 1:
                holder.title.setText(bean.getLeaveType() + "  " + bean.getDays() + "天");
                holder.content.setText(bean.getBeginDate() + " 至 " + bean.getEndDate() + "  " + bean.getReason());
                break;
            default:
                holder.title.setText(bean.getPeriod());
                holder.content.setText("分数：" + bean.getScore() + "  等级：" + bean.getGrade());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            content = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
