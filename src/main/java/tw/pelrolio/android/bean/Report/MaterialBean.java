/*
 * Mutable holder of a material's name, specification, quantity and price, all kept as text.
 */
package tw.pelrolio.android.bean.Report;

/**
 * A material taken out for a report.
 */
public class MaterialBean {
    private String Name;
    private String Specification;
    /**
     * Quantity and price are strings, so values like "2" and "3.5" must be parsed before any total
     * is computed; nothing here checks that they are numbers.
     */
    private String Quantity;
    private String Price;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
