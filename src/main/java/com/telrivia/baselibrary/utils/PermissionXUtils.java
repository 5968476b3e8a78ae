/*
 * Requests runtime permissions with XXPermissions and records the outcome in a static flag. When a
 * permission is denied for good, it shows an explanatory dialog with the caller's text. The dialog
 * is held in a static field so a second denial does not stack another one, and tapping its button
 * dismisses and clears it.
 */
package com.telrivia.baselibrary.utils;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.log.KLog;

import java.util.List;

public class PermissionXUtils {
    private static final String TAG = "PermissionXUtils";
    private static ShowMessageDialog showMessageDialog;
    /**
     * Starts false and changes only inside the callbacks; it is true only when every requested
     * permission was granted.
     */
    private static boolean mGranted;
    public static void permissionApply(FragmentActivity activity, List<String> permissionList, String tipMsg) {
        XXPermissions.with(activity)
                .permission(permissionList)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mGranted = all;
                        // The caller's list is emptied once a result arrives, so it must be
                        // mutable and cannot be reused for a later request.
                        permissionList.clear();
                        KLog.e("all--------" + all + "== " + permissionList);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        mGranted = false;
                        KLog.e("never--------" + never + "== " + permissions);
                        permissionList.clear();
                        // The dialog appears only for a permanent denial, and only when none is
                        // already showing.
                        if (never && null == showMessageDialog) {
                            showMessageDialog = new ShowMessageDialog(activity, false);
                            showMessageDialog.setTitle("悦通行权限申请");
                            showMessageDialog.setMessage(tipMsg);
                            showMessageDialog.setSureOnclickListener("知道了", new ShowMessageDialog.onSureOnclickListener() {
                                @Override
                                public void onSureClick() {
                                    showMessageDialog.dismiss();
                                    showMessageDialog = null;
                                }
                            });
                            showMessageDialog.create();
                            showMessageDialog.show();
                        }
                    }
                });
    }


    /**
     * 权限管理
     *
     * @param activity       上下文
     * @param permissionList 获取的权限
     * @param tipMsg         权限被永久拒绝时的提示文字
     * @return 上一次申请的结果
     */
    public static boolean isAllowPermission(FragmentActivity activity, List<String> permissionList, String tipMsg) {
        permissionApply(activity, permissionList, tipMsg);
        return mGranted;
    }
}
