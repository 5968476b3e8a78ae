/*
 * Connects a LoginTipDialog's views to its fields and sends clicks on its no, yes and sure buttons
 * to its onClick, then reverses this in unbind. The constructor finds each view in the source
 * root, stores it in the dialog's field and gives each button a debouncing listener. unbind clears
 * the fields, detaches those listeners and may run only once.
 */
package com.dradalor.yuexingbao.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class LoginTipDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call finds null and throws.
   */
  private LoginTipDialog target;

  /**
   * Button views are kept only so unbind can remove their click listeners.
   */
  private View viewNo;
  private View viewYes;
  private View viewSure;

  public LoginTipDialog_ViewBinding(LoginTipDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTipDialog_ViewBinding(final LoginTipDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.llIconText = Utils.findRequiredViewAsType(source, R.id.ll_icon_text, "field 'llIconText'", LinearLayout.class);
    // findRequiredView throws if the id is absent from the root, so each bound view must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", Button.class);
    viewNo = view;
    // All three buttons call the same onClick, so the dialog must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.yes = null;
    target.no = null;
    target.sure = null;
    target.llIconText = null;

    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
