// Stand-in for the door-key SDK's BigSurprise (SDK not served): an item the SDK hands over after opening; the app only names the type.
package com.dalretec.miaodou.sdk.core.model;

import java.io.Serializable;

public class BigSurprise implements Serializable {
}
