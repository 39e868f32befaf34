/*
 * Lists Problem type names with keyword filtering: allProblems keeps the full set and
 * displayedProblems is what the rows show. filterProblems swaps displayedProblems between the full
 * list and a new filtered list, and setProblems resets both to the same list.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.util.AppUtils;

public class ProblemAdapter extends BaseAdapter {
    private Context context;
    private List<Problem> allProblems;
    /**
     * Same reference as allProblems until a non-blank filter replaces it.
     */
    private List<Problem> displayedProblems;

    public ProblemAdapter(Context context, List<Problem> problems) {
        this.context = context;
        if (problems == null) {
            problems = new ArrayList<>();
        }
        this.displayedProblems = problems;
        this.allProblems = problems;
    }

    /**
     * A null list becomes empty, and any earlier filter is discarded.
     */
    public void setProblems(List<Problem> problems) {
        if (problems == null) {
            problems = new ArrayList<>();
        }
        this.displayedProblems = problems;
        this.allProblems = problems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(displayedProblems) ? 0 : displayedProblems.size();
    }

    public Problem getProblem(int position) {
        // Returns null only when nothing is displayed; any other position goes straight to
        // List.get.
        return AppUtils.isListEmpty(displayedProblems) ? null : displayedProblems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getProblem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProblemViewHolder holder;
        if (convertView == null) {
            // The holder is created once per inflated row and stored in the tag; recycled rows
            // read it back.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem_item, null);
            holder = new ProblemViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProblemViewHolder) convertView.getTag();
        }

        final Problem problem = displayedProblems.get(position);
        if (problem != null) {
            // The row text is the problem type, which is also the field the filter searches.
            holder.nameView.setText(problem.getProblemType());
        }

        return convertView;
    }

    class ProblemViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

    /**
     * A blank keyword restores everything; otherwise a case-sensitive substring match on the
     * problem type builds a new list.
     */
    public void filterProblems(String keyword) {
        if (AppUtils.isBlank(keyword)) {
            displayedProblems = allProblems;
        } else {
            List<Problem> filterProblems = new ArrayList<>();
            for (Problem problem : allProblems) {
                if (problem.getProblemType().contains(keyword)) {
                    filterProblems.add(problem);
                }
            }

            displayedProblems = filterProblems;
        }

        notifyDataSetChanged();
    }
}
