/*
 * Lists Person user names with keyword filtering: allPersons holds the full set, displayedPersons
 * holds what the rows show, and filterPersons switches the latter between the full list and a new
 * filtered list. Rows reuse convertView with an xUtils-injected holder.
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
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.util.AppUtils;

public class PersonAdapter2 extends BaseAdapter {
    private Context context;
    private List<Person> allPersons;
    /**
     * Points at the same list as allPersons until a non-blank filter replaces it.
     */
    private List<Person> displayedPersons;

    public PersonAdapter2(Context context, List<Person> persons) {
        this.context = context;
        if (persons == null) {
            persons = new ArrayList<>();
        }
        this.displayedPersons = persons;
        this.allPersons = persons;
    }

    /**
     * New data also drops any active filter, because both fields are pointed at the new list.
     */
    public void setPersons(List<Person> persons) {
        if (persons == null) {
            persons = new ArrayList<>();
        }
        this.displayedPersons = persons;
        this.allPersons = persons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(displayedPersons) ? 0 : displayedPersons.size();
    }

    public Person getPerson(int position) {
        // Returns null only when nothing is displayed; any other position goes straight to
        // List.get.
        return AppUtils.isListEmpty(displayedPersons) ? null : displayedPersons.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PersonViewHolder holder;
        if (convertView == null) {
            // A new row is inflated without a parent, gets its TextView injected into a new
            // holder, and keeps that holder as its tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_item, null);
            holder = new PersonViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PersonViewHolder) convertView.getTag();
        }

        final Person person = displayedPersons.get(position);
        if (person != null) {
            holder.nameView.setText(person.getUserName());
        }

        return convertView;
    }

    class PersonViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

    /**
     * A blank keyword restores the full list. Otherwise the match is a case-sensitive substring
     * test on the user name, so "Li" keeps "Li Wei" but not "lin".
     */
    public void filterPersons(String keyword) {
        if (AppUtils.isBlank(keyword)) {
            displayedPersons = allPersons;
        } else {
            List<Person> filterPersons = new ArrayList<>();
            for (Person person : allPersons) {
                if (person.getUserName().contains(keyword)) {
                    filterPersons.add(person);
                }
            }

            displayedPersons = filterPersons;
        }

        notifyDataSetChanged();
    }
}
