/*
 * Pairs a type code with its display name for an arrears reason. Both are plain strings, set and
 * read without checks.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsReasonBean {

    private String TypeCode;
    private String TypeName;

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        this.TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

}
