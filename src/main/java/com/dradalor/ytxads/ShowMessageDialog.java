/*
 * A modal message dialog that runs in one of two modes: a yes/no button pair or a single confirm
 * button. The mode is fixed by the constructor flag. Callers set the title, message, button labels
 * and listeners on fields before the dialog is first shown. onCreate then inflates the layout,
 * copies those fields into the views once, and wires each button to call its listener.
 */
package com.dradalor.ytxads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ShowMessageDialog extends Dialog {
    private TextView titleTv;
    private TextView messageTv;

    private Button yes;
    private Button no;

    private Button oneButtonSure;
    /**
     * Read only in initView, so the button mode cannot change after the dialog has been created.
     */
    private boolean isTowButon;

    private String titleStr;
    private CharSequence messageStr;
    private String yesStr, noStr, oneStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private onSureOnclickListener sureOnclickListener;
    private Context context;

    /**
     * A null label leaves the earlier label, or the layout's default text, in place. The label is
     * copied to the button only during onCreate, so it must be set before the first show. The
     * listener is read when the button is clicked, so it can be replaced at any time, and a null
     * listener makes the click do nothing.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * Same rules as setNoOnclickListener: the label must be set before the first show, and the
     * listener is read at click time.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Used only in single-button mode, where the sure button is the only visible one. The same
     * rules about labels and listeners apply.
     */
    public void setSureOnclickListener(String str, onSureOnclickListener onSureOnclickListener) {
        if (str != null) {
            oneStr = str;
        }
        this.sureOnclickListener = onSureOnclickListener;
    }

    public ShowMessageDialog(Context context, boolean isTowBtn) {
        super(context, R.style.MessageDialog);
        this.context = context;
        this.isTowButon = isTowBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_message);
        // Only outside touches are blocked; setCancelable is left unchanged, so the back key can
        // still cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent both dereference the views it
        // looks up.
        initView();
        initData();
        initEvent();

    }

    /**
     * The click handlers only forward to the listeners and never dismiss the dialog, so each
     * listener has to close it itself.
     */
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Null fields are skipped, so any text that was never set keeps the layout's own text.
     */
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
        if (oneStr != null) {
            oneButtonSure.setText(oneStr);
        }
    }

    private void initView() {
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        oneButtonSure = findViewById(R.id.sure);
        // In two-button mode the sure button is INVISIBLE rather than GONE, so it still takes up
        // its layout space. In single-button mode the yes/no buttons are hidden.
        if (isTowButon) {
            oneButtonSure.setVisibility(View.INVISIBLE);
        } else {
            oneButtonSure.setVisibility(View.VISIBLE);
            yes.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
        }
    }

    /**
     * This is an overload of Dialog.setTitle that only stores the string. The title view is
     * updated later in initData, so a call made after the dialog is created does not change what
     * is shown.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(CharSequence message) {
        this.messageStr = message;

    }


    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onSureOnclickListener {
        public void onSureClick();
    }


}
