/*
 * Holds one material search result: warehouse, material type, number, specification, unit, colour,
 * brand and quantity, all strings read through getters only.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 物料查询 --- 查询结果bean
 */

public class MaterialInfoBean {
    private String WareHouseName;
    private String MaterialTypeName;
    private String Num;
    private String Specification;
    private String UnitName;
    private String ColorName;
    private String Brand;
    /**
     * Quantity is text like every other field, so callers must parse it before doing arithmetic; a
     * null or non-numeric value is not guarded here.
     */
    private String Quantity;

    public String getWareHouseName() {
        return WareHouseName;
    }

    public String getMaterialTypeName() {
        return MaterialTypeName;
    }

    public String getNum() {
        return Num;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getColorName() {
        return ColorName;
    }

    public String getBrand() {
        return Brand;
    }

    public String getQuantity() {
        return Quantity;
    }
}
