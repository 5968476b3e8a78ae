/*
 * Builds and posts notifications, mainly progress bars, through one cached NotificationManager.
 * Each show method asks getNotificationBuilder for a builder; on Android 8.0 and later this first
 * registers the given channel id. The method then sets the progress and posts under an integer id,
 * so later calls with the same id update that notification in place. The cancel methods remove
 * notifications by id or all at once.
 */
package com.telrivia.baselibrary.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telrivia.baselibrary.R;

public class NotificationUtils {
    /**
     * Taken from the first Context passed in and reused after that.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private static NotificationCompat.Builder getNotificationBuilder(Context mContext, String title, String content, String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //如果是8.0以上的版本就需要设置一个channelId
            NotificationChannel notificationChannel = new NotificationChannel(id, mContext.getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
            notificationChannel.enableLights(true);//闪光
            notificationChannel.setLockscreenVisibility(Notification
                    .VISIBILITY_SECRET);//锁屏不显示通知
            notificationChannel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            notificationChannel.canShowBadge();//桌面launcher消息角标
            notificationChannel.enableVibration(true);//是否允许震动
            notificationChannel.setSound(null, null);//设置通知铃声
            notificationChannel.getGroup();//获取消息通道组
            notificationChannel.setBypassDnd(true);//设置可绕过，请勿打扰模式
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            notificationChannel.shouldShowLights();//是否会闪光
            getManager(mContext).createNotificationChannel(notificationChannel);
        }
        // Auto-cancel removes the notification when the user taps it.
        return new NotificationCompat.Builder(mContext, id).setAutoCancel(true).setContentTitle(title).setContentText(content).setSmallIcon(R.drawable.ic_launcher);
    }

    /**
     * <p>显示带进度的指示器</p>
     *
     * @param mContext
     * @param bigTitle  通知大标题
     * @param bigText   通知大文本
     * @param type      当前通知修改的唯一id
     * @param channelId 通道
     * @param progress  当前进度
     * @param max       最大值
     */
    public static void showNotificationProgress(Context mContext, String bigTitle, String bigText, int type, String channelId, int progress, int max) {
        NotificationCompat.Builder builder = getNotificationBuilder(mContext, bigTitle, bigText, channelId);
        builder.setOnlyAlertOnce(true);// 第一次提示后不再提示
        builder.setDefaults(8);
        // Determinate bar: max 100 with progress 40 shows it 40 percent full.
        builder.setProgress(max, progress, false);//进度条
        builder.setWhen(System.currentTimeMillis());
        // type is the notification id, so passing the same type updates one notification and
        // cancleNotification(type) removes it.
        getManager(mContext).notify(type, builder.build());
    }

    /**
     * <p>显示唯一的指示器</p>
     *
     * @param mContext
     * @param progress  当前进度
     */
    public static void showNotificationProgressApkDown(Context mContext, int progress) {
        // Title, text and channel are fixed here, and progress is counted out of 100.
        NotificationCompat.Builder builder = getNotificationBuilder(mContext, "正在下载", mContext.getString(R.string.app_name), "9527");
        builder.setOnlyAlertOnce(true);// 第一次提示后不再提示
        builder.setDefaults(8);
        builder.setProgress(100, progress, false);//进度条
        builder.setWhen(System.currentTimeMillis());
        // The launcher icon's resource id serves as the notification id, so each download update
        // replaces the same single notification; notify below uses that id too.
        getManager(mContext).notify(R.drawable.ic_launcher, builder.build());
    }

    /**
     * <p>取消ID的通知</p>
     *
     * @param mContext
     * @param type
     */
    public static void cancleNotification(Context mContext, int type) {
        getManager(mContext).cancel(type);
    }

    /**
     * <p>取消所有ID的通知</p>
     *
     * @param mContext
     */
    public static void cancleAll(Context mContext) {
        getManager(mContext).cancelAll();
    }

    /**
     * 发送并清除通知
     */
    public static void notify(Context context, NotificationCompat.Builder builder) {
        getManager(context).notify(R.drawable.ic_launcher, builder.build());
        cancleAll(context);
    }
}
