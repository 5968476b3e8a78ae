/*
 * Shows a modal message dialog with either yes/no buttons or a single sure button, chosen at
 * construction. Callers set title, message, button texts and listeners first; onCreate then looks
 * up the views, copies the non-null texts onto them and wires each button to its stored listener.
 * Because onCreate runs once per Dialog instance, values set after the first show stay in the
 * fields without reaching the views. A click only calls the listener, so dismissing the dialog is
 * up to it.
 */
package com.telrivia.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrivia.baselibrary.R;

public class ShowMessageDialog extends Dialog {



    private String titleStr;
    private CharSequence messageStr;
    private String yesStr, noStr, oneStr;
    private TextView titleTv, messageTv;
    private Button no, yes, oneButtonSure;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onSureOnclickListener sureOnclickListener;
    private boolean isTowButon;
    private Context context;

    public ShowMessageDialog(Context context, boolean isTowBtn) {
        super(context, R.style.MessageDialog);
        this.context = context;
        this.isTowButon = isTowBtn;
    }

    /**
     * A null str keeps whatever text the layout or an earlier call set, while the listener is
     * replaced even when null, leaving the button with no action.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
    public void setSureOnclickListener(String str, onSureOnclickListener onSureOnclickListener) {
        if (str != null) {
            oneStr = str;
        }
        this.sureOnclickListener = onSureOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_message);
        // Touches outside no longer close the dialog, but the back key still can unless
        // setCancelable(false) is also called.
        setCanceledOnTouchOutside(false);

        // initView must run first: initData and initEvent both dereference the views it looks up.
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        oneButtonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sureOnclickListener != null) {
                    sureOnclickListener.onSureClick();
                }
            }
        });

    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if(oneStr != null){
            oneButtonSure.setText(oneStr);
        }
    }


    private void initView() {
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        oneButtonSure = findViewById(R.id.sure);
        if (isTowButon) {
            // INVISIBLE, not GONE, so the hidden sure button still takes its space in the layout,
            // whereas in one-button mode yes and no are GONE and free theirs.
            oneButtonSure.setVisibility(View.INVISIBLE);
        } else {
            oneButtonSure.setVisibility(View.VISIBLE);
            yes.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
        }

    }


    /**
     * This overload takes String, so it is chosen only for String arguments; a CharSequence or
     * resource id goes to Dialog's own setTitle and bypasses titleStr.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(CharSequence message) {
        this.messageStr = message;
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }
    public interface onSureOnclickListener {
        public void onSureClick();
    }
}
