/*
 * Runs as a foreground service that, once created, shows a custom notification whose text is the
 * HTML in AppActivity.NotifyHtmlStr. Tapping it opens AppActivity. CreatePopNotifyThread starts a
 * thread that keeps polling static fields shared with AppActivity. Once the stored background time
 * is at least NotifyCountDown milliseconds old, it clears the background flag.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.widget.RemoteViews;

import com.selnevik.sjyy.R;

public class NotifyService extends Service {

    public static final String TAG = "ForegroundService";
    private ServiceConnection mConnection;
    /**
     * One ID for startForeground and both cancel calls, so each rebuild replaces the same
     * notification.
     */
    private final int PID = 10;
    private Notification notification = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed, which posts the notification
        // again through onCreate.
        return START_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        //创建显示一个通知
        startForeground(PID, getNotification());
    }

    // 子线程循环检查是否进入后台，倒计时结束后清除后台标记
    public void CreatePopNotifyThread() {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit, so the thread runs for the life of the process.
                while (true) {
                    if (AppActivity.isEnterBackGround && AppActivity.NotifyHtmlStr != null) {
                       long nc = System.currentTimeMillis();
                       long dt = nc - AppActivity.SystemTimeMills;
                        System.out.println("dt: " + dt);

                        // E.g. SystemTimeMills=1000, now 6000 and NotifyCountDown=5000 give
                        // dt=5000, which clears the flag.
                        if( dt >= AppActivity.NotifyCountDown) {
                            AppActivity.isEnterBackGround = false;
                        }
                    }
                }
            }
        });
        th.start();
    }

    private Notification getNotification() {

        // From Android O a notification needs a channel; the ID created here must equal the one
        // passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通道ID及通道名称
            String CHANNELID = "tips";
            String CHANNELNAME = "清理快捷工具";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNELID, CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.cancel(PID); // 取消显示通知

            // Null sound keeps the channel silent, matching setSound(null) on the builder.
            notificationChannel.setSound(null, null);   //设置通道铃声
            manager.createNotificationChannel(notificationChannel); //创建通道
        }

        RemoteViews remote_view = new RemoteViews(getPackageName(), R.layout.layout_notify);
        // 自定义通知html内容脚本
        remote_view.setTextViewText(R.id.notify_content, Html.fromHtml(AppActivity.NotifyHtmlStr));
        // 自定义通知icon图片
        remote_view.setImageViewBitmap(R.id.notify_icon, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        // 自定义通知按钮图片
        remote_view.setImageViewBitmap(R.id.notify_btn, BitmapFactory.decodeResource(getResources(), R.drawable.btn_qzq));

        // 显示通知
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(PID);
        Intent notificationIntent = new Intent(this, AppActivity.class);
        // Request code 0 and no flags; the intent opens AppActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);       //点击通知打开AppActivity

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "tips")
                .setSmallIcon(R.drawable.icon)
                .setAutoCancel(true)
                .setSound(null)
                .setContentIntent(pendingIntent); //点击通知
        notification = builder.build();
        // Swaps the builder's default layout for the custom RemoteViews holding the HTML text and
        // images.
        notification.contentView = remote_view;     //自定义通知栏
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE; // 标记为前台服务通知

        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // True also removes the notification posted by startForeground.
        stopForeground(true);
    }
}
