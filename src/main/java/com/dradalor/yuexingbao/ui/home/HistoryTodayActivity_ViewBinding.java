/*
 * Binds HistoryTodayActivity's rvHistory to the view with id rv_history and clears it again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class HistoryTodayActivity_ViewBinding implements Unbinder {
  private HistoryTodayActivity target;

  @UiThread
  public HistoryTodayActivity_ViewBinding(HistoryTodayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTodayActivity_ViewBinding(HistoryTodayActivity target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTodayActivity target = this.target;
    // Because target is nulled right after this check, a second unbind is detected and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
  }
}
