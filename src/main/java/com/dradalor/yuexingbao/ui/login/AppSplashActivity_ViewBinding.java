/*
 * Binds AppSplashActivity's container field to the R.id.ad_container view, searched under the
 * window's decor view or a given root, and clears it again on unbind.
 */
package com.dradalor.yuexingbao.ui.login;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class AppSplashActivity_ViewBinding implements Unbinder {
    private AppSplashActivity target;

    public AppSplashActivity_ViewBinding(AppSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppSplashActivity_ViewBinding(AppSplashActivity target, View source) {
        this.target = target;

        // The lookup fails if the layout has no such view or it is not a ViewGroup.
        target.container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AppSplashActivity target = this.target;
        // target is set to null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
