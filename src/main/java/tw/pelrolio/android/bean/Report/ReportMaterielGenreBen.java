/*
 * Mutable category record holding an ID, a name and a tree position.
 */
package tw.pelrolio.android.bean.Report;

/**
 * A material category of a depot; SortCode grows by four characters a level.
 */
public class ReportMaterielGenreBen {
    private String Id;
    private String Name;
    /**
     * Under the four-character rule, an eight-character code names a child of the category whose
     * code is its first four characters.
     */
    private String SortCode;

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

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String SortCode) {
        this.SortCode = SortCode;
    }
}
