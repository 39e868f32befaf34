/*
 * Bean class declaring no fields or methods.
 */
package tw.pelrolio.android.bean.AyardUse;

public class AyardUseBean {

}
