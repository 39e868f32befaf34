/*
 * Groups a display name, a count, two int resource ids, a click flag and two extra strings, all
 * public and filled through overloaded constructors.
 */
package tw.pelrolio.android.bean.Main;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class MainInfoBean {
  public String funName;
  public long count;
  public int resId;
  public int colorId;
  // Initializers run before each constructor body, so isClick stays true and Momo and codes stay
  // empty unless an overload sets them.
  public boolean isClick = true;
  public String Momo = "";
  public String codes = "";

  // This constructor chains to the (long, int, String) overload and then to the colorId one, so
  // (7, "A") gives count 0, resId 7 and colorId 0.
  public MainInfoBean(int resId, String funName) {
    this(0, resId, funName);
  }

  public MainInfoBean(long count, int resId, String funName) {
    this(count, resId, funName, 0);
  }


  public MainInfoBean(long count, int resId, String funName, boolean isClick) {
    this.resId = resId;
    this.count = count;
    this.funName = funName;
    this.colorId = 0;
    this.isClick = isClick;
  }

  public MainInfoBean(long count, int resId, String funName, String momo, String codes) {
    this.resId = resId;
    this.count = count;
    this.funName = funName;
    this.Momo = momo;
    this.codes = codes;
  }

  public MainInfoBean(long count, int resId, String funName, String momo) {
    this.resId = resId;
    this.count = count;
    this.funName = funName;
    this.Momo = momo;
  }

  public MainInfoBean(long count, int resId, String funName, int colorId) {
    this.resId = resId;
    this.count = count;
    this.funName = funName;
    this.colorId = colorId;
  }

}
