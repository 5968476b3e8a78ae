/*
 * A plain settings holder for the ad SDK: app id, token, app name, notification and multi-process
 * flags, allowed download network types, and the tasks or ad types to clear and reset. The nested
 * Builder collects values through chained setters, and create() copies them into a new instance.
 * Arrays are stored by reference at every step, so the caller's array, the builder and the config
 * all share one array object.
 */
package com.dradalor.ytxads;

public class YTXAdConfig {
    private String token;
    //appid 分配的唯一标识
    private String appId;
    //应用名字
    private String appName;
    //是否允许通知栏展示下载服务
    private boolean allowShowNotify;
    //是够支持双进程
    private boolean supportMultiProcess;
    //允许下载的网络环境
    private int[] directDownloadNetworkType;
    //需要执行清除操作的taskId或广告类型
    private String[] needClearTaskReset;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public void setAllowShowNotify(boolean allowShowNotify) {
        this.allowShowNotify = allowShowNotify;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public void setDirectDownloadNetworkType(int[] directDownloadNetworkType) {
        this.directDownloadNetworkType = directDownloadNetworkType;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    /**
     * Despite the "is" prefix, this returns the stored array itself, and it is null when nothing
     * was set.
     */
    public String[] isNeedClearTaskReset() {
        return needClearTaskReset;
    }

    public void setNeedClearTaskReset(String[] needClearTaskReset) {
        this.needClearTaskReset = needClearTaskReset;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class Builder {
        private String appId;
        private String token;
        private String appName;
        private int[] directDownloadNetworkType;
        //需要删除重置的任务id,广告类型
        private String[] needClearTaskReset;
        //是否允许通知栏展示下载服务
        private boolean allowShowNotify;
        //是否支持双进程
        private boolean supportMultiProcess;

        public YTXAdConfig.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public YTXAdConfig.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public YTXAdConfig.Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public YTXAdConfig.Builder setAllowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        /**
         * Varargs: setDirectDownloadNetworkType() with no arguments stores an empty array, not
         * null, so create() still copies it into the config. The array is kept without copying.
         */
        public YTXAdConfig.Builder setDirectDownloadNetworkType(int... directDownloadNetworkType) {
            this.directDownloadNetworkType = directDownloadNetworkType;
            return this;
        }

        public YTXAdConfig.Builder setSupportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        /**
         * Same varargs rule as above. create() copies this field without a null check, so leaving
         * it unset gives a config whose value is null.
         */
        public YTXAdConfig.Builder setNeedClearTaskReset(String... needClearTaskReset) {
            this.needClearTaskReset = needClearTaskReset;
            return this;
        }

        /**
         * The null checks skip setters whose target field already starts as null, so the result is
         * the same either way. The boolean flags are always copied and default to false when the
         * builder never set them.
         */
        public YTXAdConfig create() {
            YTXAdConfig config = new YTXAdConfig();
            if (token != null) {
                config.setToken(token);
            }
            if (appId != null) {
                config.setAppId(appId);
            }
            if (appName != null) {
                config.setAppName(appName);
            }
            config.setAllowShowNotify(allowShowNotify);
            if (appName != null) {
                config.setAppName(appName);
            }
            if (directDownloadNetworkType != null) {
                config.setDirectDownloadNetworkType(directDownloadNetworkType);
            }
            config.setNeedClearTaskReset(needClearTaskReset);
            config.setSupportMultiProcess(supportMultiProcess);
            return config;
        }
    }
}
