/*
 * Builds a vertical list in code from the DislikeInfo: one row per filter word, then a row for the
 * personalization prompt if there is one. A filter-word row reports its word and dismisses the
 * dialog. The prompt row only reports, and leaves the dialog open. Both listeners must be set
 * before any row is tapped, because the row handlers call them directly.
 */
package com.qualatro.moequest.module.toutiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Lists the ad's dislike reasons, built in code. Tapping a reason reports it and closes the dialog.
 */
public class DislikeDialog extends Dialog {

    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so the title is dropped before
        // the list is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of getFilterWords(). An empty list gives no word rows.
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            addRow(list, word.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because word is final, each anonymous listener captures the word of its own
                    // row.
                    onDislikeItemClick.onItemClick(word);
                    dismiss();
                }
            });
        }
        final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            addRow(list, prompt.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the word rows, this row does not dismiss, so the dialog stays up
                    // after the prompt is reported.
                    onPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
        setContentView(list);
    }

    private void addRow(LinearLayout list, String text, View.OnClickListener listener) {
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px on every side.
        int pad = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(listener);
        list.addView(row, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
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
