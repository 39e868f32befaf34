/*
 * Backs a list of Person entries with single selection and a name filter. allPersons holds the
 * full list and displayedPersons the filtered view of it. getCount, getPerson and getView read
 * only displayedPersons. Tapping a name toggles selectedPerson, comparing with Person.equals, then
 * redraws so the tapped row shows the selected icon, or no row does if it was already selected;
 * getSelectedPerson returns the result.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import tw.pelrolio.android.util.DensityUtil;

public class PersonAdapter extends BaseAdapter {
    private Context context;

    private List<Person> displayedPersons;
    /**
     * The same list instance as displayedPersons until filterByName narrows the displayed one. The
     * constructor and updateData store the caller's list directly.
     */
    private List<Person> allPersons;

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }


    public PersonAdapter(Context context, List<Person> list, Person selectedPerson) {
        super();
        this.context = context;
        if (list == null) {
            list = new ArrayList<>();
        }
        this.selectedPerson = selectedPerson;
        this.displayedPersons = list;
        this.allPersons = list;
    }
    public void updateData(List<Person> list, Person selectedPerson) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.selectedPerson = selectedPerson;
        this.displayedPersons = list;
        this.allPersons = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(displayedPersons) ? 0 : displayedPersons.size();
    }

    public Person getPerson(int position) {
        // Returns null only when the displayed list is empty; otherwise an out-of-range index
        // throws from List.get.
        return AppUtils.isListEmpty(displayedPersons) ? null : displayedPersons.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {
        PersonHolder h;
        // A new view gets a PersonHolder filled by xUtils annotation injection and stored as the
        // view's tag. A reused view gets its holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_approved_person_item, null);
            h = new PersonHolder();
            x.view().inject(h, view);
            view.setTag(h);
        } else {
            h = (PersonHolder) view.getTag();
        }

        final Person p = displayedPersons.get(pos);

        if (p != null) {

            h.nameText.setText(p.getUserName());
            Drawable rightDrawable;
            // Each bind fetches a fresh drawable and sizes it to 26dp square, because
            // setCompoundDrawables draws at the drawable's existing bounds.
            if (p.equals(selectedPerson)) {
                rightDrawable = ContextCompat.getDrawable(context, R.mipmap.select);
            } else {
                rightDrawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
            }
            rightDrawable.setBounds(0, 0, DensityUtil.dp2px(context,26), DensityUtil.dp2px(context,26));
            h.nameText.setCompoundDrawables(null, null, rightDrawable, null);
            h.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (p.equals(selectedPerson)) {   // 取消持有人
                        selectedPerson = null;
                    } else {
                        selectedPerson = p;
                    }
                    // Redraws every row so the previously selected one loses its icon.
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    class PersonHolder{
        @ViewInject(R.id.tv_text)
        public TextView nameText;

    }

    /**
     * Blank criteria restores the full list. Otherwise it keeps names that contain the criteria as
     * a case-sensitive substring, so "Li" matches "Lin" but not "lin". The selection is kept even
     * when the selected person is filtered out.
     */
    public void filterByName(String criteria) {
        if (AppUtils.isBlank(criteria)) {
            displayedPersons = allPersons;
        } else {
            List<Person> filters = new ArrayList<>();
            for (Person p : allPersons) {
                if (p.getUserName().contains(criteria)) {
                    filters.add(p);
                }
            }
            displayedPersons = filters;
        }
        notifyDataSetChanged();
    }

    /**
     * Set by the constructor, updateData and row taps; null means nothing is selected.
     */
    private Person selectedPerson;

    public Person getSelectedPerson() {
        return selectedPerson;
    }
}
