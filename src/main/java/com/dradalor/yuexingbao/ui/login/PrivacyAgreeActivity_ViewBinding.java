/*
 * Binds PrivacyAgreeActivity's WebView and two buttons to their views by id, and routes both
 * buttons' clicks through debouncing listeners into the activity's onClick(View). unbind() undoes
 * all of this exactly once.
 */
package com.dradalor.yuexingbao.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class PrivacyAgreeActivity_ViewBinding implements Unbinder {
    private PrivacyAgreeActivity target;

    private View view7f080259;
    private View view7f08006a;

    /**
     * Searches the activity's decor view, so the ids must exist somewhere in its window's view
     * tree.
     */
    public PrivacyAgreeActivity_ViewBinding(PrivacyAgreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyAgreeActivity_ViewBinding(final PrivacyAgreeActivity target, View source) {
        this.target = target;

        target.x5Web = Utils.findRequiredViewAsType(source, R.id.Web, "field 'x5Web'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.not_btn, "field 'notBtn' and method 'onClick'");
        target.notBtn = Utils.castView(view, R.id.not_btn, "field 'notBtn'", Button.class);
        // Kept so unbind() can detach this button's listener; view7f08006a below does the same for
        // agree_btn.
        view7f080259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onClick'");
        target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
        view7f08006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyAgreeActivity target = this.target;
        // A second unbind() throws, because the first call nulls target before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5Web = null;
        target.notBtn = null;
        target.agreeBtn = null;

        view7f080259.setOnClickListener(null);
        view7f080259 = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
    }
}
