/*
 * A titled home-page group; tagInfoList starts as an empty list, ready for MainInfoBean entries.
 */
package tw.pelrolio.android.bean.Main;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能分组：组名和组内的功能入口
 */
public class MainBean {
  public String title;
  public List<MainInfoBean> tagInfoList = new ArrayList<>();

  public MainBean(String title) {
    this.title = title;
  }
}
