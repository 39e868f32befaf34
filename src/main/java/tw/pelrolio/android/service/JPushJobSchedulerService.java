/*
 * Keeps one persistent JobScheduler job registered for this service and maintains a single ongoing
 * status notification for the push connection, with an optional alert sound. scheduleJob cancels
 * and reschedules a fixed job id using a JobInfo.Builder built on first use. showNotification
 * resumes JPush if it is stopped, creates the channel, reuses a cached NotificationCompat.Builder
 * and posts under a fixed id, so each call replaces the previous notification. All scheduler,
 * builder, player and manager state sits in static fields set up from the application context, so
 * settings made on the first call are kept for the rest of the process.
 */
package tw.pelrolio.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;

public class JPushJobSchedulerService extends JobService {

	public JPushJobSchedulerService() {

	}

	private static JobScheduler jobScheduler;
	private static JobInfo.Builder jobInfoBuilder ;

	/**
	 * Cancels any pending job with the same id and then schedules it again, so repeated calls
	 * leave one job queued for this service; any exception is logged rather than thrown to the
	 * caller.
	 */
	public static void scheduleJob(Context context) {

		if (context == null)
			return;
		try {
			// The application context is used because the system service and builder are kept in
			// static fields and must not pin a shorter-lived context.
			Context appContext = context.getApplicationContext();
			if (appContext == null)
				return;

			if (jobScheduler == null) {
				jobScheduler = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
				if (jobScheduler == null)
					return;
			}

			jobScheduler.cancel(123456789);
			// The builder is configured only once; later calls rebuild a JobInfo from the same
			// settings.
			if(jobInfoBuilder == null){
				jobInfoBuilder = new JobInfo.Builder(123456789,new ComponentName(appContext, JPushJobSchedulerService.class));
				// On API 24 and above the job is one-shot, running between 10 s (10000 ms) and 15
				// s (15000 ms) after scheduling; older versions get a periodic job instead.
				if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
					jobInfoBuilder.setOverrideDeadline(TimeUnit.SECONDS.toMillis(15));
					jobInfoBuilder.setMinimumLatency(TimeUnit.SECONDS.toMillis(10));
					// Linear backoff starting at 10 s.
					jobInfoBuilder.setBackoffCriteria(TimeUnit.SECONDS.toMillis	(10), JobInfo.BACKOFF_POLICY_LINEAR);

				}
				else
					jobInfoBuilder.setPeriodic(1000);
				// A persisted job survives a device reboot, which the platform allows only when
				// the app holds the boot-completed permission.
				jobInfoBuilder.setPersisted(true);

			}
			JobInfo jobInfo = jobInfoBuilder.build();
			jobScheduler.schedule(jobInfo);

		} catch (Exception e) {
			Log.e("doJobService", e.getMessage());
		}
	}



	private static NotificationManager notificationManager;
	private static NotificationCompat.Builder notificationBuilder;
	private static MediaPlayer mediaPlayer;
	private static  AudioManager audioManager;
	public static void showDefaultNotification(Context context){
		showNotification(context,null,false);
	}
	/**
	 * A null or empty message shows connection-state text instead. needPlaySound starts the alert
	 * clip, or restarts it if it is already playing.
	 */
	public static void showNotification(final Context context, String message, boolean needPlaySound) {
		if (context == null)
			return;
		Context appContext = context.getApplicationContext();
		if (appContext == null)
			return;

		if(JPushInterface.isPushStopped(appContext))
			JPushInterface.resumePush(appContext);

		if (notificationManager == null) {
			notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager == null)
				return;
		}
		final String ChannelID = "TwPush";

		// Channels exist only from API 26; re-creating an existing channel id does not change its
		// importance, so repeating this on every call is harmless.
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(ChannelID, ChannelID, NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(notificationChannel);
		}
		// Icons, title, ongoing state and delete intent are set once; each later call changes only
		// the timestamp and text.
		if (notificationBuilder == null) {
			notificationBuilder = new NotificationCompat.Builder(appContext, ChannelID);
			//2.设置通知图标
			notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
			notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
			notificationBuilder.setTicker(appContext.getString(R.string.app_name));
			notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
			notificationBuilder.setOngoing(true);
			notificationBuilder.setAutoCancel(false);
			notificationBuilder.setNumber(0);

			notificationBuilder.setContentTitle("消息推送");
			// Dismissing the notification sends this broadcast to JPushDeleteReceiver.
			Intent deleteIntent = new Intent("tw.pelrolio.android.service.action_jpush_delete", null, appContext, JPushDeleteReceiver.class);
			notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(appContext, 0, deleteIntent, 0));
			notificationBuilder.setContentIntent(null);

		}

		notificationBuilder.setWhen(System.currentTimeMillis());
		// Example: message "" while JPush reports a live connection gives the "running" text; ""
		// while disconnected gives the "reconnecting" text.
		if (message == null || "".equals(message)) {
			if (JPushInterface.getConnectionState(appContext.getApplicationContext()))
				notificationBuilder.setContentText("服务正在运行中");
			else {
				notificationBuilder.setContentText("服务连接失败,正在重新连接...");
			}
		}
		else {
			notificationBuilder.setContentText(message);
		}


		Notification notification = notificationBuilder.build();
		// FLAG_NO_CLEAR keeps "clear all" from removing it, in addition to the ongoing flag set on
		// the builder.
		notification.flags |= Notification.FLAG_NO_CLEAR;

		// Reusing id 10001 updates the existing notification in place instead of stacking new
		// ones.
		notificationManager.notify(10001, notification);
		if (needPlaySound) {
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(appContext, R.raw.push_alert_property);
				mediaPlayer.setVolume(1, 1);
			}

			if (audioManager == null)

				audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			// If the clip is already playing, it jumps back to 1 ms so it restarts instead of a
			// second copy overlapping.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.seekTo(1);
			} else {
				mediaPlayer.start();
			}

		}

	}

	/**
	 * Returning false tells the system the job is already finished, so no work runs on a
	 * background thread.
	 */
	@Override
	public boolean onStartJob(JobParameters params) {
		return false;
	}

	/**
	 * Returning false asks the system not to reschedule the job after it is stopped.
	 */
	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}


}
