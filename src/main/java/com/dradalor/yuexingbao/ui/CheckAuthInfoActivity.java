/*
 * Collects a name and an ID-card number, checks both locally, then sends them to
 * NetWorkManager.checkIDCardInfo with check type "2" when the "target" extra is
 * FLAG_CHECK_AUTHINFO and "1" otherwise. On success it opens AuthDeletionFaceActivity for the
 * authinfo path or ApplyDeletionFaceActivity for any other path. On failure, codes 99998 and 99999
 * show a tip dialog, and any other code opens ApplyDeletionResultActivity with statusCode 1002 and
 * the server message. A loading dialog is shown before the request and is dismissed in both
 * callbacks, and the activity registers with AppManager so that back exits to X5BrowserActivity.
 */
package com.dradalor.yuexingbao.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.AppBaseModel;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.plugins.opencv.ApplyDeletionFaceActivity;
import com.dradalor.yuexingbao.plugins.opencv.AuthDeletionFaceActivity;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.telrivia.baselibrary.utils.AppManager;
import com.dradalor.yuexingbao.utils.AppTipsDialog;
import com.dradalor.yuexingbao.utils.LoadingDialog;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckAuthInfoActivity extends Activity {

    /**
     * Only FLAG_CHECK_AUTHINFO is compared against this extra, so an absent value or
     * FLAG_CHECK_IDCARD both take the idcard path.
     */
    public static final String FLAG_CHECK_KEY = "target";
    public static final String FLAG_CHECK_IDCARD = "idcard";
    public static final String FLAG_CHECK_AUTHINFO = "authinfo";
    String flagCheckType;

    EditText nameEdit, idCardCodeEdit;
    Button nextStepBtn;

    public SharedPreferences mSharedPreference;
    AppBaseModel appModel;
    String dataMark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_idcardinfo_auth);

        findViewById(R.id.back_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
            }
        });

        flagCheckType = getIntent().getStringExtra(FLAG_CHECK_KEY);
        nameEdit = findViewById(R.id.person_name);
        idCardCodeEdit = findViewById(R.id.person_idcard);
        nextStepBtn = findViewById(R.id.next_step);
        nextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String idcard = idCardCodeEdit.getText().toString();

                // Only the name failure toasts here, because isIdNO shows its own toast before
                // returning false.
                if (!isLegalName(name)) {
                    Toast.makeText(CheckAuthInfoActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (isIdNO(idcard)) {
                    checkIDCardInfo(name, idcard);
                }
            }
        });

        dataMark = APPAplication.getApplication().getDataMark();

        AppManager.getAppManager().addActivity(this);
    }

    public boolean isLegalName(String name) {
        if ((name.length() < 2)) {
            return false;
        }
        if (name.length() > 18) {
            return false;
        }
        if (!name.contains("·") && !name.contains("•")) {
            if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false;
        } else {
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false;
        }
    }

    public boolean isIdNO(String idCardNo) {
        // Spaces are stripped first, so grouped input such as "110101 1990..." still matches. The
        // pattern requires 18 characters: 17 digits followed by a digit or x/X.
        idCardNo = idCardNo.replace(" ", "");
        String regex = "(\\d{17}[0-9xX])";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(idCardNo);
        if (!m.matches()) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        System.out.println("您的出生年月日是：");
        // The groups take characters 7–10 as the year, 11–12 as the month and 13–14 as the day.
        // For a number containing ...19900115..., the year is 1990, the month 01 and the day 15,
        // which passes. A year of 1899, a month of 13 or a day of 32 is rejected.
        regex = "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*";
        p = Pattern.compile(regex);
        //创建 Matcher 对象
        m = p.matcher(idCardNo);
        if (!m.find()) {
            return true;
        } else {
            String year = m.group(1);
            String month = m.group(2);
            String day = m.group(3);
            if (Integer.parseInt(year) < 1900 || Integer.parseInt(month) > 12 || Integer.parseInt(day) > 31) {
                Toast.makeText(this, "身份证号码不正确, 请检查", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    /**
     * The dialog is kept in a field so the asynchronous callbacks can dismiss it, and it is nulled
     * afterwards so a second dismiss is skipped.
     */
    public LoadingDialog loadingView;

    public void checkIDCardInfo(String name, String idCardNo) {

        // Making the dialog non-cancelable keeps the user from interacting with the form while the
        // request is pending.
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();

        try {
            String checkType = "1";
            if (FLAG_CHECK_AUTHINFO.equals(flagCheckType)) {
                checkType = "2";
            }

            NetWorkManager.getInstance().checkIDCardInfo(checkType, name, idCardNo, new RequestCallBack() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;

                    // success, go to the face page
                    Intent intent;
                    // The same flag that chose the check type also chooses the face page, so the
                    // request and the follow-up screen stay on one path.
                    if (FLAG_CHECK_AUTHINFO.equals(flagCheckType)) {
                        intent = new Intent(CheckAuthInfoActivity.this, AuthDeletionFaceActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(CheckAuthInfoActivity.this, ApplyDeletionFaceActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailed(int failedCode, String failedMsg) {
                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;

                    Log.e("CheckAuthInfo", "onFailed:uploadUserFaceInfo failedCode=" + failedCode + "  " + failedMsg);

                    // For these two codes, either dialog button finishes this activity. Every
                    // other code goes to the result page instead.
                    if (failedCode == 99998 || failedCode == 99999) {
                        final AppTipsDialog dialog = new AppTipsDialog(CheckAuthInfoActivity.this, "提示", "网络异常，请稍后重试！");
                        dialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                            @Override
                            public void sureClick() {
                                AppManager.getAppManager().finishActivity(CheckAuthInfoActivity.class);
                            }

                            @Override
                            public void cancelClick() {
                                AppManager.getAppManager().finishActivity(CheckAuthInfoActivity.class);
                            }
                        });
                        dialog.show();
                    } else {
                        // check failed, show the failed page
                        final Intent intent = new Intent(CheckAuthInfoActivity.this, ApplyDeletionResultActivity.class);
                        intent.putExtra("statusCode", 1002);
                        intent.putExtra("errorMsg", failedMsg);
                        // fromType 1 is added only on the authinfo path, which lets the result
                        // page tell the two paths apart.
                        if (FLAG_CHECK_AUTHINFO.equals(flagCheckType)) {
                            intent.putExtra("fromType", 1);
                        }
                        startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This catch covers only exceptions thrown synchronously while the request is being
            // started. Either dialog button finishes this activity.
            final AppTipsDialog dialog = new AppTipsDialog(CheckAuthInfoActivity.this, "提示", "网络繁忙，请稍后重试！");
            dialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                @Override
                public void sureClick() {
                    AppManager.getAppManager().finishActivity(CheckAuthInfoActivity.class);
                }

                @Override
                public void cancelClick() {
                    AppManager.getAppManager().finishActivity(CheckAuthInfoActivity.class);
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here, and the whole flow is unwound back to the browser
            // instead of just this page.
            case KeyEvent.KEYCODE_BACK:
                AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Asks AppManager to finish this class's entries before the framework teardown runs.
        AppManager.getAppManager().finishActivity(CheckAuthInfoActivity.class);
        super.onDestroy();
    }
}
