/*
 * Holds four payment values, which are two order identifiers, a QR code string and an amount, each
 * set and read through a plain accessor with no checks.
 */
package tw.pelrolio.android.bean.Linepayment;

public class PaymentBean {
    private String OrderSN;
    private String MerOrderNo;
    private String QrCode;
    /**
     * Being a double, a decimal amount is stored as the nearest binary fraction, and an unset
     * amount reads 0.0.
     */
    private double Amt;

    public String getOrderSN() {
        return OrderSN;
    }

    public void setOrderSN(String orderSN) {
        OrderSN = orderSN;
    }

    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        MerOrderNo = merOrderNo;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public double getAmt() {
        return Amt;
    }

    public void setAmt(double amt) {
        Amt = amt;
    }
}
