/*
 * Wires LoginActivity's view fields and click handling to the views of its window, and tears that
 * wiring down again. The constructor finds each view by id in a source view, casts it to the
 * field's declared type and assigns it into the activity. For seven of those views it also
 * installs a debouncing click listener that forwards every click to the activity's single
 * onClick(View). Those seven views are kept in private fields so unbind() can detach their
 * listeners after nulling the activity's fields, and unbind() may be called only once.
 */
package com.dradalor.yuexingbao.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null here marks the bindings as cleared and makes a second unbind()
     * throw.
     */
    private LoginActivity target;

    /**
     * These references to the clickable views exist only so unbind() can remove their listeners;
     * view7f0800a2 holds the btn_login view, and the rest follow the assignment order in the
     * constructor.
     */
    private View view7f0800a2;
    private View view7f0803f7;
    private View view7f0803f8;
    private View view7f080382;
    private View view7f080383;
    private View view7f080217;
    private View view7f0801d3;

    /**
     * Uses the window's decor view as the search root, so every id below must be found somewhere
     * in the activity's whole view tree.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent or the view has another type, and the quoted text
     * only names the field in that error. Values are written straight into the activity's fields,
     * so those fields cannot be private.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        target.tvAccountPassword = Utils.findRequiredViewAsType(source, R.id.tv_account_password, "field 'tvAccountPassword'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ETextWithDelete.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ETextWithDelete.class);
        // Clickable views are fetched untyped first, so the same View can be both cast into the
        // field and given a listener.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view7f0800a2 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then hands
        // the clicked view to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_register, "field 'tvUserRegister' and method 'onClick'");
        target.tvUserRegister = Utils.castView(view, R.id.tv_user_register, "field 'tvUserRegister'", TextView.class);
        view7f0803f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onClick'");
        target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
        view7f0803f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_account, "field 'tvForgetAccount' and method 'onClick'");
        target.tvForgetAccount = Utils.castView(view, R.id.tv_forget_account, "field 'tvForgetAccount'", TextView.class);
        view7f080382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view7f080383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvPolicy and ivAgree are bound as plain fields with no listener, so this class routes no
        // taps on them to onClick.
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.policy_info, "field 'tvPolicy'", TextView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view7f0801d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is read and cleared first, so a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWelcome = null;
        target.tvAccountPassword = null;
        target.editPhone = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.tvUserRegister = null;
        target.tvWay = null;
        target.tvForgetAccount = null;
        target.tvForgetPassword = null;
        target.tvPolicy = null;
        target.ivAgree = null;
        target.llWechat = null;
        target.ivWechat = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // back into the activity after unbinding.
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
        view7f0803f7.setOnClickListener(null);
        view7f0803f7 = null;
        view7f0803f8.setOnClickListener(null);
        view7f0803f8 = null;
        view7f080382.setOnClickListener(null);
        view7f080382 = null;
        view7f080383.setOnClickListener(null);
        view7f080383 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f0801d3.setOnClickListener(null);
        view7f0801d3 = null;
    }
}
