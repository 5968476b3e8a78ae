/*
 * Finds the name of the current process and caches it in a static field, so later calls skip the
 * lookup. It first matches this process id against ActivityManager's running processes, then falls
 * back to reading /proc/<pid>/cmdline.
 */
package com.dradalor.ytxads.ad.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class AppPKGUtils {
    private static String processName = null;

    public static String getProcessName(Context context) {
        // A null or empty cached value starts a new lookup, so a failed lookup is tried again on
        // the next call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        if (processName == null) {
            processName = getProcessNameByCmd();
        }
        return processName;
    }

    private static String getProcessNameByCmd() {
        String processName = null;
        try {
            File cmdFile =new File("/proc/"+android.os.Process.myPid()+"/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(cmdFile));
            // cmdline ends each argument with a NUL byte, and trim strips trailing NULs because
            // they are below space.
            processName = reader.readLine().trim();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            processName = null;
        }
        return processName;
    }

}
