package tw.pelrolio.android.bean.Quality;

/**
 * One dictionary entry. TypeName is the text shown on screen, TypeCode is the value the backend
 * saves, and DicType names the dictionary it belongs to.
 */
public class QualityReasonBean  {

    /**
     * Id (string, optional): 字典Id ,
     * DicType (string, optional): 字典类型 ,
     * TypeName (string, optional): 页面显示名 ,
     * TypeCode (string, optional): 后台保存值
     */

    private String Id;
    private String DicType;
    private String TypeName;
    private String TypeCode;

    public String getId() { return Id; }
    public void setId(String value) { this.Id = value; }

    public String getDicType() { return DicType; }
    public void setDicType(String value) { this.DicType = value; }

    public String getTypeName() { return TypeName; }
    public void setTypeName(String value) { this.TypeName = value; }

    public String getTypeCode() { return TypeCode; }
    public void setTypeCode(String value) { this.TypeCode = value; }
}
