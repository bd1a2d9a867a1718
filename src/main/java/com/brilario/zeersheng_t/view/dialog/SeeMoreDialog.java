package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;

/**
 * Shows the whole text of a major row (title = major name, text = its label); setData must follow
 * show(), which creates the views.
 */
public class SeeMoreDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;

    public SeeMoreDialog(Context context) {
        super(context, R.style.PromptDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_see_more);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        // tv_close dismisses directly. Back and outside touch keep the Dialog defaults.
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The views exist only after onCreate, so calling this before show() has nothing to fill.
     */
    public void setData(String title, String text) {
        tvTitle.setText(title);
        tvContent.setText(text);
    }
}
