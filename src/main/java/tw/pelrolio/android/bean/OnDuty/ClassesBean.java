/*
 * A shift entry pairing a type code with its display name. Both values are set by the constructor,
 * and there are no setters.
 */
package tw.pelrolio.android.bean.OnDuty;

/**
 * 班次：类型编号与班次名称
 */
public class ClassesBean {
    private String Type,TypeName;

    public ClassesBean(String type, String typeName) {
        Type = type;
        TypeName = typeName;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }
}
