/*
 * Describes one stock material for selection. It holds identity and descriptive text, a price as
 * text, the chosen amount as a nullable Integer and the stock as a primitive int. It is
 * Serializable as a whole and applies no limits itself.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * A material in stock. Quantity is the amount taken, Number the stock it may not exceed.
 */
public class MaterialTypeBean implements Serializable {
    private String Id;
    private String Name;
    private String Num;
    private String ReceiptSign;
    private String Price;
    /**
     * Boxed, so it can be null and must be checked before unboxing. Against Number, an amount of 6
     * with a stock of 5 would break the rule stated in the class comment.
     */
    private Integer Quantity;
    private String Property;
    private String Specification;
    /**
     * Primitive, so it reads 0 when never set, which under the class comment allows no amount
     * above zero.
     */
    private int Number;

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

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public void setReceiptSign(String ReceiptSign) {
        this.ReceiptSign = ReceiptSign;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public Integer getQuantity() {
        return Quantity;
    }

    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String Property) {
        this.Property = Property;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }
}
