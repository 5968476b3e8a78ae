/*
 * Binds NetBarActivity's rvNet to the view with id rv_net, searching under a given root or by
 * default the window decor view, and nulls the field on unbind.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class NetBarActivity_ViewBinding implements Unbinder {
  private NetBarActivity target;

  @UiThread
  public NetBarActivity_ViewBinding(NetBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetBarActivity_ViewBinding(NetBarActivity target, View source) {
    this.target = target;

    target.rvNet = Utils.findRequiredViewAsType(source, R.id.rv_net, "field 'rvNet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetBarActivity target = this.target;
    // Clearing target before the field makes unbind single-use, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNet = null;
  }
}
