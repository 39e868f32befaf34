/*
 * Pairs an identifier string with a display name, as in the sample above, through plain accessors
 * with no checks.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * 问题上报
 */

public class QuestionBean {


    /**
     * Id : 1B889FDF-3714-5420-8EA8-52CBF768EE01
     * Name : 卫生间
     */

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
