/*
 * Binds QuestionsActivity's list and two buttons from a view tree and wires both buttons to the
 * activity's onClick. The constructor looks up every view and throws if one is missing or has the
 * wrong type. unbind reverses the binding, clearing the activity fields and both button listeners,
 * and may be called only once.
 */
package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  /**
   * Holds the commit button so that unbind can detach its listener.
   */
  private View view7f080098;

  /**
   * Holds the history button so that unbind can detach its listener.
   */
  private View view7f08009f;

  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    // When no source is given, every lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onClick'");
    target.btnHistory = Utils.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    view7f08009f = view;
    // This debounced listener forwards to onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelp = null;
    target.btnHistory = null;
    target.btnCommit = null;

    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
