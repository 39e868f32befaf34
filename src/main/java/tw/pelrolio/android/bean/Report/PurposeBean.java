/*
 * Mutable pair of a purpose's ID and display name; both start null and nothing checks them.
 */
package tw.pelrolio.android.bean.Report;

/**
 * A material pick-up purpose.
 */
public class PurposeBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
