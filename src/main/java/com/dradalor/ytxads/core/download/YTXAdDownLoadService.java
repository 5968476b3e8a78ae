/*
 * Runs app downloads for ads one at a time, using static state shared by every caller: a waiting
 * queue and two maps, keyed by bean id, for tasks still connecting and tasks writing to disk.
 * addTask queues a bean, and startNext begins one only when both maps are empty. AsyncConnectCall
 * then moves the task into downTaskMap and AsyncDownCall reports its progress. Finally, finished
 * clears the task, opens the installer on success and starts the next one.
 */
package com.dradalor.ytxads.core.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.dradalor.ytxads.aidl.IMyAidlInterface;
import com.dradalor.ytxads.core.download.call.AsyncConnectCall;
import com.dradalor.ytxads.core.download.call.AsyncDownCall;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Downloads the apps that ads offer, one at a time, and asks to install each when done. Screens
 * that bind it hear the progress through DownloadCallBack, by task id.
 */
public class YTXAdDownLoadService extends Service {
    public static final Queue<DownLoadBean> waitingQueue = new ConcurrentLinkedQueue<>();
    public static final Map<String, AsyncConnectCall> connectionTaskMap = new ConcurrentHashMap<>();
    public static final Map<String, AsyncDownCall> downTaskMap = new ConcurrentHashMap<>();
    /**
     * Held softly, so a listener can be reclaimed under memory pressure; callBack then returns
     * null and that key goes silent.
     */
    private static final Map<String, SoftReference<DownloadCallBack>> callBacks = new ConcurrentHashMap<>();

    public static synchronized void addTask(Context context, DownLoadBean bean) {
        waitingQueue.add(bean);
        startNext(context);
    }

    /**
     * Queue removal matches the same bean object, since DownLoadBean defines no equals. Cancelled
     * connect or download calls still end in finished with no file, which starts the next task.
     */
    public static synchronized void deleteTask(Context context, DownLoadBean bean) {
        waitingQueue.remove(bean);
        AsyncConnectCall connectCall = connectionTaskMap.remove(bean.id);
        if (connectCall != null) {
            connectCall.cancel();
        }
        AsyncDownCall downCall = downTaskMap.get(bean.id);
        if (downCall != null) {
            downCall.cancel();
        }
    }

    /**
     * A task counts as running from its entry in connectionTaskMap until finished removes it from
     * both maps, and this check keeps downloads one at a time.
     */
    private static synchronized void startNext(Context context) {
        if (connectionTaskMap.isEmpty() && downTaskMap.isEmpty() && !waitingQueue.isEmpty()) {
            DownLoadBean bean = waitingQueue.poll();
            connectionTaskMap.put(bean.id, new AsyncConnectCall(context, bean));
        }
    }

    /**
     * Each event goes to two listeners: the one under the empty key, which hears every task, and
     * the one under this bean's id.
     */
    public static void progress(DownLoadBean bean, int progress) {
        for (String key : new String[]{"", bean.id}) {
            DownloadCallBack callBack = callBack(key);
            if (callBack != null) {
                callBack.updateProgress(taskId(bean), progress);
            }
        }
    }

    /**
     * A task ended: file is the downloaded APK, or null when it failed or was cancelled.
     */
    public static void finished(Context context, DownLoadBean bean, File file) {
        // Cleared before anything else, so the startNext at the end sees no running task after
        // either success or failure.
        connectionTaskMap.remove(bean.id);
        downTaskMap.remove(bean.id);
        if (file != null) {
            for (String key : new String[]{"", bean.id}) {
                DownloadCallBack callBack = callBack(key);
                if (callBack != null) {
                    callBack.downloadComplated(taskId(bean));
                }
            }
            // The authority must match a FileProvider declared as the package name plus
            // ".ytxads.fileprovider", or getUriForFile throws. The read grant lets the installer
            // open the URI.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".ytxads.fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
        startNext(context);
    }

    private static DownloadCallBack callBack(String key) {
        SoftReference<DownloadCallBack> reference = key == null ? null : callBacks.get(key);
        return reference == null ? null : reference.get();
    }

    /**
     * A numeric id is parsed, e.g. "42" gives 42; any other string gives its hashCode, and a null
     * id gives 0.
     */
    private static int taskId(DownLoadBean bean) {
        try {
            return Integer.parseInt(bean.id);
        } catch (NumberFormatException e) {
            return bean.id == null ? 0 : bean.id.hashCode();
        }
    }

    public void registerCallBack(String key, SoftReference<DownloadCallBack> callBack) {
        callBacks.put(key, callBack);
    }

    public void unRegisterCallBack(String key) {
        callBacks.remove(key);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public class DownloadBinder extends IMyAidlInterface.Stub {
        @Override
        public String getName() {
            return YTXAdDownLoadService.class.getSimpleName();
        }

        public YTXAdDownLoadService getService() {
            return YTXAdDownLoadService.this;
        }
    }

    public interface DownloadCallBack {
        void updateProgress(int taskId, int progress);

        void downloadComplated(int taskId);
    }
}
