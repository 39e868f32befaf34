/*
 * Stores a name, a value and a unit as three strings, with no parsing or formatting.
 */
package tw.pelrolio.android.bean.Main;

/**
 * This class is distinct from the inner StatisticsBean in AppDesktopBean, and that class's own
 * code resolves the name to its inner class instead.
 */
public class StatisticsBean {

    private String Name;
    private String Value;
    private String Unit;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

}
