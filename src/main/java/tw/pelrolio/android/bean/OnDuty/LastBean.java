/*
 * Declares an empty class with no fields or methods beyond the implicit constructor.
 */
package tw.pelrolio.android.bean.OnDuty;

public class LastBean {
}
