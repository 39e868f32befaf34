package tw.pelrolio.android.bean.Main.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 字典表数据
 */


@Entity
public class BaseDic {



    private Long dbId;

    private String Id;

    private String DicType;

    private String TypeName;

    private String TypeCode;

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getDicType() {
        return DicType;
    }

    public void setDicType(String dicType) {
        DicType = dicType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    @Generated(hash = 414220317)
    public BaseDic(Long dbId, String Id, String DicType, String TypeName,
            String TypeCode) {
        this.dbId = dbId;
        this.Id = Id;
        this.DicType = DicType;
        this.TypeName = TypeName;
        this.TypeCode = TypeCode;
    }

    @Generated(hash = 34979812)
    public BaseDic() {
    }

}
