/*
 * Wraps one APK download for Android's DownloadManager. A caller fills a Builder, and create
 * checks that a URL and a file name are set before making the manager. The manager keeps the
 * Builder itself rather than a snapshot, so later setter calls still reach createDownload.
 * createDownload turns the settings into a system request and enqueues it, leaving the transfer
 * and the notification to the system.
 */
package com.dradalor.ytxads.core.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Hands an APK download to the system download manager, with a notification.
 */
public class MultipleDownloadManager {
    private final Context context;
    private final Builder builder;

    /**
     * Private, so the only way in is Builder.create, whose checks guarantee a non-empty fileUrl
     * and fileName here.
     */
    private MultipleDownloadManager(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * Returns the id that DownloadManager.enqueue assigns, which is the handle for later queries
     * or removal. The notification stays visible during and after the download, and the file is
     * written under fileName in this app's external Downloads folder.
     */
    public long createDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(builder.fileUrl));
        request.setAllowedOverRoaming(builder.allowedOverRoaming);
        request.setTitle(builder.notificationTitle);
        request.setDescription(builder.notificationShowText);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, builder.fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    public static class Builder {
        private boolean allowedOverRoaming;
        private String fileName;
        private String fileUrl;
        private String notificationTitle;
        private String notificationShowText;

        public Builder setAllowedOverRoaming(boolean allowedOverRoaming) {
            this.allowedOverRoaming = allowedOverRoaming;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public Builder setNotificationShowText(String notificationShowText) {
            this.notificationShowText = notificationShowText;
            return this;
        }

        /**
         * Throws DownLoadException instead of building when fileUrl or fileName is null or empty.
         * allowedOverRoaming defaults to false, and the notification texts may stay null.
         */
        public MultipleDownloadManager create(Context context) throws DownLoadException {
            if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)) {
                throw new DownLoadException("download needs a file url and a file name");
            }
            return new MultipleDownloadManager(context, this);
        }
    }

    public static class DownLoadException extends Exception {
        public DownLoadException(String message) {
            super(message);
        }
    }
}
