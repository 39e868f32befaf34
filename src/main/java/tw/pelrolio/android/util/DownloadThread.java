/*
 * Thread that, when run, posts the RequestParams held in a DownloadInfoBean through xUtils. It
 * reports the outcome to the given Handler as a Message whose what is 3 for success or 4 for
 * failure, with obj carrying the response or failure text. isRunning turns true once run starts,
 * and nothing in this class resets it.
 */
package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Message;

import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.callback.RequestCallback;

public class DownloadThread extends Thread {
    private boolean running = false;
    private final Object data;
    private Handler handler;

    public DownloadThread(Object data, Handler handler) {
        super();
        this.data = data;
        this.handler = handler;
        running = false;
    }

    @Override
    public void run() {
        running = true;
        try {

            // data must be a DownloadInfoBean; any other type throws ClassCastException, which is
            // caught and printed, and the handler then receives no message.
            RequestParams mRequestParams = ((DownloadInfoBean) data).mRequestParams;

            // The post is asynchronous, so run returns before either callback fires; the messages
            // are sent from the callbacks, not from this thread's body.
            x.http().post(mRequestParams, new RequestCallback<String>() {

                @Override
                protected void doSuccess(String string) {
                    super.doSuccess(string);

                    Message message = new Message();
                    message.what = 3;
                    message.obj = string;
                    handler.sendMessage(message);
                }

                @Override
                protected void doFailure(String string) {
                    super.doFailure(string);
                    Message message = new Message();
                    message.what = 4;
                    message.obj = string;
                    handler.sendMessage(message);
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return running;
    }

}
