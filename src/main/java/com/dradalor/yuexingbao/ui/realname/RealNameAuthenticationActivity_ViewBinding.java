/*
 * Connects the layout views of RealNameAuthenticationActivity to its fields and sends their clicks
 * to its single onClick method. The constructor finds each required view by id, casts it into the
 * matching field, keeps the view privately and attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses this by clearing the fields, detaching the listeners and
 * dropping its own references. It may be called only once.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, so a second unbind can be detected.
     */
    private RealNameAuthenticationActivity target;

    /**
     * Kept separately from the target's fields so that unbind can still detach listeners after
     * those fields are nulled.
     */
    private View view7f08038e;
    private View view7f08038f;
    private View view7f0800a2;
    private View view7f0801a2;

    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // expected type; both messages name the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_id_Info, "field 'tvIdInfo' and method 'onClick'");
        target.tvIdInfo = Utils.castView(view, R.id.tv_id_Info, "field 'tvIdInfo'", TextView.class);
        view7f08038e = view;
        // The debouncing listener suppresses repeated rapid clicks, so a quick double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views forward to the same onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_id_photo, "field 'tvIdPhoto' and method 'onClick'");
        target.tvIdPhoto = Utils.castView(view, R.id.tv_id_photo, "field 'tvIdPhoto'", TextView.class);
        view7f08038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view7f0800a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_auth_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_auth_back, "field 'ivBack'", ImageView.class);
        view7f0801a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameAuthenticationActivity target = this.target;
        // A second unbind call fails here instead of hitting null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity stop holding views after unbinding.
        target.tvIdInfo = null;
        target.tvIdPhoto = null;
        target.btnLogin = null;
        target.ivBack = null;

        // Removing the listeners breaks the link from each view back to the target through its
        // anonymous listener.
        view7f08038e.setOnClickListener(null);
        view7f08038e = null;
        view7f08038f.setOnClickListener(null);
        view7f08038f = null;
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
        view7f0801a2.setOnClickListener(null);
        view7f0801a2 = null;
    }
}
