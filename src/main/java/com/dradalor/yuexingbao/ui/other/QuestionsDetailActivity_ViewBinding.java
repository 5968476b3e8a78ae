/*
 * Fills QuestionsDetailActivity's title and detail text fields from a view tree, throwing if
 * either view is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class QuestionsDetailActivity_ViewBinding implements Unbinder {
  private QuestionsDetailActivity target;

  public QuestionsDetailActivity_ViewBinding(QuestionsDetailActivity target) {
    // Without an explicit source, both views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsDetailActivity_ViewBinding(QuestionsDetailActivity target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tv_question_detail, "field 'tvQuestionDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionsDetailActivity target = this.target;
    // Calling unbind twice throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionDetail = null;
  }
}
