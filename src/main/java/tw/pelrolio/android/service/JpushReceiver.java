/*
 * Receives JPush broadcasts and branches on the intent action. Custom messages and received
 * notifications both go to handleMessage, which refreshes the ongoing status notification in
 * JPushJobSchedulerService. An opened notification parses the JSON in EXTRA_EXTRA and starts an
 * Activity chosen from its "command" field, falling back to MainActivity when the extra is blank
 * or parsing fails. Registration, rich-push and connection-change actions are only logged, and
 * describeExtras builds the bundle dump for the debug log line.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {
	
	/**
	 * Every action is logged with its full extras before branching.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			{
				Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
				handleMessage(context,bundle);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			handleMessage(context,bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			
			// With no extra JSON there is nothing to route on, so MainActivity opens with the
			// original extras.
			String jiontString =bundle.getString(JPushInterface.EXTRA_EXTRA);
			if(AppUtils.isBlank(jiontString)) {
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(bundle);
				// NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
				// reuses an existing MainActivity instead of stacking a new one.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
				return;
			}
			else {
				try {
					Log.e("jpush",jiontString);

					// getString throws when a key is absent, so a payload without "command",
					// "IncidentID" or "CommID" reaches the catch block and falls back to
					// MainActivity.
					JSONObject jobj = new JSONObject(jiontString);
					if (!AppUtils.isBlank(jobj.getString("command"))) {
						final String class_String = jobj.getString("command");
						int classType=-1;
						// Maps the command string to an integer code. An unknown command leaves
						// -1, which reaches the default branch and opens MainActivity. Example:
						// "INCIDENT_SNATCH" gives 2, which opens ReportRobSingleDetailActivity.
						switch (class_String)
						{
							case "NORMAL":
								classType=13;
								break;
							case "OFFICE_WORKFLOW":
								classType=12;
								break;
							case "NEWS_ERP":
								classType=11;
								break;
							case "NEWS_PLATFORM":
								classType=10;
								break;
							case "NEWS_COMMUNITY":
								classType=9;
								break;
							case "NEWS_COMPANY":
								classType=8;
								break;
							case "NEWS_ORGANIZATION":
								classType=7;
								break;
							case "INCIDENT_END":
								classType=6;
								break;
							case "INCIDENT_GOBACK_AFTERCLOSE":
								classType=5;
								break;
							case "INCIDENT_TRANSMIT":
								classType=4;
								break;
							case "INCIDENT_PROCESSING":
								classType=3;
								break;
							case "INCIDENT_NORMAL":
								classType=0;
								break;
							case "INCIDENT_SNATCH":
								classType=2;
								break;
							case "INCIDENT_ASSIGN":
								classType=1;
								break;

						}
						Intent intent1 = new Intent();
						// Codes 0 and 7 to 13 fall through to an empty break, so opening those
						// notifications starts no Activity.
						switch (classType) {
							case 0:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
							case 12:
							case 13:
								break;
							case 1:
								intent1.setClass(context, ReportDispatchSingleDetailActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								// The JSON key is "CommID" but the extra is stored as "Commid";
								// the target Activity reads it under that spelling.
								intent1.putExtra("IncidentID", jobj.getString("IncidentID"));
								intent1.putExtra("Commid", jobj.getString("CommID"));
								context.startActivity(intent1);
								break;
							case 2:
								intent1.setClass(context, ReportRobSingleDetailActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								intent1.putExtra("IncidentID", jobj.getString("IncidentID"));
								intent1.putExtra("Commid", jobj.getString("CommID"));
								context.startActivity(intent1);

								break;
							case 3:
							{
								// A missing "Class" key throws, reaching the fallback. A blank
								// value is treated like any value other than "2".
								String Class = "";
								if (AppUtils.isBlank(jobj.getString("Class"))) {
									Class = "";
								} else {
									Class = jobj.getString("Class");
								}
								// Class "2" opens the deal list with no extras. Any other value
								// opens the detail screen for the given incident.
								if ("2".equals(Class)) {
									intent1.setClass(context, ReportDealActivity.class);
									intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent1);
								} else {
									intent1.setClass(context, ReportDealDetailActivity.class);
									intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									intent1.putExtra("IncidentID", jobj.getString("IncidentID"));
									intent1.putExtra("Commid", jobj.getString("CommID"));
									context.startActivity(intent1);
								}
							}
								break;
							// Codes 4 and 5 take the same path as a processing incident whose
							// Class is not "2".
							case 4:
								intent1.setClass(context, ReportDealDetailActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								intent1.putExtra("IncidentID", jobj.getString("IncidentID"));
								intent1.putExtra("Commid", jobj.getString("CommID"));
								context.startActivity(intent1);
								break;
							case 5:
								intent1.setClass(context, ReportDealDetailActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								intent1.putExtra("IncidentID", jobj.getString("IncidentID"));
								intent1.putExtra("Commid", jobj.getString("CommID"));
								context.startActivity(intent1);
								break;
							case 6:
								// A closed incident opens ReportCloseActivity without incident
								// extras.
								intent1.setClass(context, ReportCloseActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent1);
								break;
							default:
								intent1.setClass(context, MainActivity.class);
								intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent1);
								break;
						}
					}

				}
				catch (Exception ex)
				{
					// Parse or lookup failures are sent to Bugly and logged, and the user still
					// lands in MainActivity with the original extras.
					CrashReport.postCatchedException(ex);
					Log.e("ex",AppUtils.isBlank(ex.getMessage())?"null err msg":ex.getMessage());
					Intent i = new Intent(context, MainActivity.class);
					i.putExtras(bundle);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}

			}


		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String describeExtras(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if(key.equals(JPushInterface.EXTRA_EXTRA)){
				// An empty extra string has no JSON to expand, so it is skipped with an info log.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					CrashReport.postCatchedException(e);
					Log.e("JPush", "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// Refreshes the push notification, with sound if configured
	private void handleMessage(Context context,Bundle bundle){

		// The empty message makes the notification show connection-state text; whether the sound
		// plays comes from the AppConfig setting.
		JPushJobSchedulerService.showNotification(context,"",AppConfig.getInstance().isPlayPushMusic());
	}
}
