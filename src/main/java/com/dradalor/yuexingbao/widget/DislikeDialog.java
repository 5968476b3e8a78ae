/*
 * Builds a vertical list with one tappable row per filter word of the ad's dislike info and, when
 * present, a last row for the personalization prompt. Tapping a word row closes the dialog and
 * then passes that word to the listener; tapping the prompt row passes the prompt and leaves the
 * dialog open.
 */
package com.dradalor.yuexingbao.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * The app's own "not interested" dialog for Pangle ads: one row per reason, and the
 * personalisation prompt when the ad has one.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Both listeners are null until set and are read at tap time, so they may be set after
     * construction; with none set, word rows still close the dialog and the prompt row does
     * nothing.
     */
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of getFilterWords.
        for (FilterWord word : dislikeInfo.getFilterWords()) {
            TextView row = row(context, word.getName());
            row.setOnClickListener(v -> {
                // Dismisses before the callback, so the dialog is already closed when the listener
                // runs.
                dismiss();
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(word);
                }
            });
            content.addView(row);
        }
        PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            TextView row = row(context, prompt.getName());
            row.setOnClickListener(v -> {
                if (onPersonalizationPromptClick != null) {
                    onPersonalizationPromptClick.onClick(prompt);
                }
            });
            content.addView(row);
        }
        setContentView(content);
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // Padding is in pixels: 32 left and right, 24 top and bottom.
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
