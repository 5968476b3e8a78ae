package com.dradalor.yuexingbao.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class ReportWebViewActivity_ViewBinding implements Unbinder {
  private ReportWebViewActivity target;

  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target, View source) {
    this.target = target;

    // Throws if the bound layout has no view with id Web of type WebView.
    target.x5Web = Utils.findRequiredViewAsType(source, R.id.Web, "field 'x5Web'", WebView.class);
  }

  @Override
  public void unbind() {
    ReportWebViewActivity target = this.target;
    // unbind may run only once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Web = null;
  }
}
