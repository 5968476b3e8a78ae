/*
 * Shows a tip dialog from dialog_login_tip_message with either yes and no buttons or a single sure
 * button, plus an optional icon-text row; touching outside does not close it. The setters only
 * store the title, message and button labels, and onCreate copies them into the bound views once,
 * so they must be set before the dialog is first shown. Each button click goes to its own optional
 * listener.
 */
package com.dradalor.yuexingbao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dradalor.yuexingbao.R;

public class LoginTipDialog extends Dialog { private Unbinder unbinder; @BindView(R.id.title) TextView title; @BindView(R.id.message) TextView message; @BindView(R.id.yes) Button yes; @BindView(R.id.no) Button no; @BindView(R.id.sure) Button sure;
 /**
  * A null label or text leaves the layout's own text in place when the dialog is created.
  */
 @BindView(R.id.ll_icon_text) LinearLayout llIconText; private String titleStr; private CharSequence messageStr; private String yesStr, noStr, oneStr; private boolean isTowButon, showIvText;
    /**
     * A null label keeps the previous one, but the listener is replaced even when null, which
     * turns that button into a no-op.
     */
    private onNoOnclickListener noOnclickListener; private onYesOnclickListener yesOnclickListener; private onSureOnclickListener sureOnclickListener; private Context context; public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) { if (str != null) { noStr = str; } this.noOnclickListener = onNoOnclickListener; }
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) { if (str != null) { yesStr = str; } this.yesOnclickListener = onYesOnclickListener; }
    public void setSureOnclickListener(String str, onSureOnclickListener onSureOnclickListener) { if (str != null) { oneStr = str; } this.sureOnclickListener = onSureOnclickListener; }
    /**
     * When isTowButon is true, the sure button is hidden with INVISIBLE, so it keeps its space;
     * showIvText toggles the icon-text row with GONE.
     */
    public LoginTipDialog(Context context, boolean isTowButon, boolean showIvText) { super(context, R.style.MessageDialog); this.context = context; this.isTowButon = isTowButon; this.showIvText = showIvText; }
    /**
     * ButterKnife must bind before initView and initData, which touch the bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.dialog_login_tip_message); unbinder = ButterKnife.bind(this); setCanceledOnTouchOutside(false); initView(); initData(); }
    private void initData() { if (titleStr != null) { title.setText(titleStr); } if (messageStr != null) { message.setText(messageStr); } if (yesStr != null) { yes.setText(yesStr); } if (noStr != null) { no.setText(noStr); } if (oneStr != null) { sure.setText(oneStr); } }
    private void initView() { if (showIvText) { llIconText.setVisibility(View.VISIBLE); } else { llIconText.setVisibility(View.GONE); } if (isTowButon) { sure.setVisibility(View.INVISIBLE); } else {sure.setVisibility(View.VISIBLE); } }
    public void setTitle(String titlestr) { titleStr = titlestr; }
    public void setMessage(CharSequence messagestr) { messageStr = messagestr; }
    public interface onYesOnclickListener { void onYesClick(); }
    public interface onNoOnclickListener { void onNoClick(); }
    public interface onSureOnclickListener { void onSureClick(); }
    /**
     * Clicks never dismiss the dialog themselves, so each listener has to dismiss it if needed.
     */
    @OnClick({R.id.no, R.id.yes, R.id.sure}) public void onClick(View view) { switch (view.getId()) { case R.id.yes: if (yesOnclickListener != null) { yesOnclickListener.onYesClick(); } break; case R.id.no: if (noOnclickListener != null) { noOnclickListener.onNoClick(); } break; case R.id.sure: if (sureOnclickListener != null) { sureOnclickListener.onSureClick(); } break; } }
    /**
     * Releases the view bindings whenever the dialog stops.
     */
    @Override protected void onStop() { super.onStop(); if (unbinder != null){ unbinder.unbind(); } }
}
