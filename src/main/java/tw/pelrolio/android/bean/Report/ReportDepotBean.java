/*
 * Mutable depot record holding an ID, a name, a tree position and a selectable flag, Serializable
 * as a whole.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A depot; SortCode grows by four characters a level, IsRight 0 means not selectable.
 */
public class ReportDepotBean implements Serializable {
    private String Id;
    private String Name;
    /**
     * Under the rule above, a twelve-character code sits three levels deep, and its ancestors
     * carry its first four and its first eight characters.
     */
    private String SortCode;
    private int IsRight;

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

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int IsRight) {
        this.IsRight = IsRight;
    }
}
