/*
 * Front end to YTXAdDownLoadService: binds to it, hands tasks to its static methods, and cancels
 * the queued and running calls it tracks. The singleton sits behind a soft reference, so the
 * garbage collector may clear it, and a new instance starts without the stored context and
 * service. context is set only by startService, while addTask, deleteTask and exit all use it, so
 * startService must be called first. The service object arrives asynchronously in
 * onServiceConnected, so getService returns null until binding completes or after a disconnect.
 */
package com.dradalor.ytxads.core.download;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dradalor.ytxads.aidl.IMyAidlInterface;
import com.dradalor.ytxads.core.download.call.AsyncConnectCall;
import com.dradalor.ytxads.core.download.call.AsyncDownCall;

import java.lang.ref.SoftReference;

/**
 *  下载管理类
 *
 *          --控制以及获取新的下载对象
 */
public class DownloadManager {

    //懒汉式 （单例模式）
    private static SoftReference<DownloadManager> instance;

    private Context context;

    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            // Builds a new instance when none exists yet or when the soft reference has been
            // cleared.
            if (instance == null || instance.get()==null) {
                instance = new SoftReference<DownloadManager>(new DownloadManager());
            }
        }
        return instance.get();
    }

    public Context getContext() {
        return context;
    }

    /**
     * view与服务通信进行数据交互
     * ServiceConnection内部
     * 两个方法：
     * onServiceConnected
     * onServiceDisConnected
     */
    private ServiceConnection downloadServerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The same binder is read two ways: as the AIDL interface for getName, and cast to the
            // local DownloadBinder for the service object; that cast needs the service to run in
            // this process.
            IMyAidlInterface mAidlInterface = IMyAidlInterface.Stub.asInterface(service);
            ytxAdDownLoadService = ((YTXAdDownLoadService.DownloadBinder) service).getService();
            try {
                Log.d("xx", "onServiceConnected: "+mAidlInterface.getName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ytxAdDownLoadService = null;
        }
    };

    /**
     * 初始化服务
     * @param context
     */
    //首先绑定服务,打开服务
    public void startService(Context context) {
        this.context = context;
        Intent intent = new Intent(context, YTXAdDownLoadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // BIND_AUTO_CREATE starts the service if it is not already running; the result arrives
        // later through downloadServerConnection.
        context.bindService(intent, downloadServerConnection, Context.BIND_AUTO_CREATE);
    }

    private YTXAdDownLoadService ytxAdDownLoadService;

    /**
     * 绑定YTXAdDownLoadService并向队列添加下载任务
     * @param item
     */
    public void addTask(DownLoadBean item){
        Intent intent = new Intent(context,YTXAdDownLoadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.bindService(intent,downloadServerConnection, Context.BIND_AUTO_CREATE);
        // The task is queued at once through the static method, without waiting for the bind above
        // to connect.
        YTXAdDownLoadService.addTask(context,item);
    }

    /**
     * 删除下载任务
     * @param item
     */
    public void deleteTask(DownLoadBean item){
        YTXAdDownLoadService.deleteTask(context,item);
    }

    /**
     * 停止所有下载任务
     */
    public void stopAll(){
        // Waiting tasks are dropped first, then every connecting and downloading call is
        // cancelled, and the service is unbound last.
        YTXAdDownLoadService.waitingQueue.clear();
        for(AsyncConnectCall call : YTXAdDownLoadService.connectionTaskMap.values()){
            call.cancel();
        }
        for(AsyncDownCall call : YTXAdDownLoadService.downTaskMap.values()){
            call.cancel();
        }
        exit();
    }

    public Service getService() {
        if (ytxAdDownLoadService != null) {
            return ytxAdDownLoadService;
        }
        return null;
    }

    /**
     * 退出，解绑下载服务
     */
    public void exit() {
        // Unbinds only after onServiceConnected has set the service; before that, nothing is
        // unbound.
        if (downloadServerConnection!=null&ytxAdDownLoadService!=null) {
            context.unbindService(downloadServerConnection);
        }
    }




}
