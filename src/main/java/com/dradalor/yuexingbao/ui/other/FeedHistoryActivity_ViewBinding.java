package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeedHistoryActivity_ViewBinding implements Unbinder {
  private FeedHistoryActivity target;

  public FeedHistoryActivity_ViewBinding(FeedHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedHistoryActivity_ViewBinding(final FeedHistoryActivity target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.rvHistory = null;
  }
}
