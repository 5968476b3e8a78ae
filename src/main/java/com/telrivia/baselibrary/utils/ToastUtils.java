/*
 * Shows short messages through ColoredToast in white and black, at the default position or
 * centred, and a longer message through one platform Toast that is kept in a static field and
 * reused across calls. The coloured toasts are built only on Android M or later, where
 * Context.getColor exists, so on older versions those two methods show nothing. The reused toast
 * is shown only when called on the main thread.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.telrivia.baselibrary.R;

public class ToastUtils {

    /**
     * Created on the first main-thread call to showTimeToast and then kept, so later calls replace
     * its text instead of stacking new toasts.
     */
    private static Toast toast;

    //普通 Toast
    public static void showToast(Context mContext, String mContent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColoredToast.Maker maker = new ColoredToast.Maker(mContext);
            maker.setColor(mContext.getColor(R.color.white), mContext.getColor(R.color.black))
                    .makeToast(mContent, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public static void showCenterToast(Context mContext, String mContent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColoredToast.Maker maker = new ColoredToast.Maker(mContext);
            maker.setGravity(Gravity.CENTER, 0, 0)
                    .setColor(mContext.getColor(R.color.white), mContext.getColor(R.color.black))
                    .makeToast(mContent, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    //时间长的Toast
    public static void showTimeToast(Context mContext, String mContent) {
        if (Looper.myLooper() == Looper.getMainLooper()) { // UI线程
            if (toast == null) {
                toast = Toast.makeText(mContext, mContent, 3000);
            }
            toast.setText(mContent);
            toast.show();
        }
    }

    private static void resetToast() {
        toast = null;
    }
}
