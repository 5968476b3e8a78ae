/*
 * Connects FeedBackActivity's annotated fields to the views in its layout and sends their clicks
 * to its onClick. The constructor looks up each view by id in the given root, casts it to the
 * field's type and stores it on the target. The five clickable views are also kept in this class's
 * own fields so that unbind can remove their listeners. unbind works once: it clears the target,
 * sets every bound field to null and removes each listener, and a second call throws
 * IllegalStateException.
 */
package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.SettingView;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view7f080159;

    private View view7f0802ea;

    private View view7f08010f;

    private View view7f080288;

    private View view7f08009d;

    /**
     * Uses the window's decor view as the root, so the activity's layout has to be set before this
     * runs.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes the lookup throw with an error that names
        // the field, so the binding fails at once.
        target.questionsType = Utils.findRequiredViewAsType(source, R.id.questions_type, "field 'questionsType'", SettingView.class);
        target.questionsClassify = Utils.findRequiredViewAsType(source, R.id.questions_classify, "field 'questionsClassify'", SettingView.class);
        target.editProblem = Utils.findRequiredViewAsType(source, R.id.edit_problem, "field 'editProblem'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feed_sel_img, "field 'feedSelImg' and method 'onClick'");
        target.feedSelImg = Utils.castView(view, R.id.feed_sel_img, "field 'feedSelImg'", ImageView.class);
        view7f080159 = view;
        // DebouncingOnClickListener lets only the first of several clicks in quick succession
        // reach doClick. doClick passes the view to onClick, where its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_img, "field 'showImg' and method 'onClick'");
        target.showImg = Utils.castView(view, R.id.show_img, "field 'showImg'", ImageView.class);
        view7f0802ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_img, "field 'delImg' and method 'onClick'");
        target.delImg = Utils.castView(view, R.id.del_img, "field 'delImg'", ImageView.class);
        view7f08010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // relAdd gets a listener too, although onClick has no case for its id.
        view = Utils.findRequiredView(source, R.id.rel_add, "field 'relAdd' and method 'onClick'");
        target.relAdd = Utils.castView(view, R.id.rel_add, "field 'relAdd'", RelativeLayout.class);
        view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_feed_commit, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_feed_commit, "field 'btnLogin'", Button.class);
        view7f08009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call hits the check above.
        this.target = null;

        target.questionsType = null;
        target.questionsClassify = null;
        target.editProblem = null;
        target.feedSelImg = null;
        target.showImg = null;
        target.delImg = null;
        target.relAdd = null;
        target.btnLogin = null;

        // Removing each listener drops the activity reference that the anonymous listener holds.
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        view7f0802ea.setOnClickListener(null);
        view7f0802ea = null;
        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
        view7f08009d.setOnClickListener(null);
        view7f08009d = null;
    }
}
