package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;

/**
 * One line of text a row (visiting-scholar experience, college duties, papers), in the colour the
 * screen passes, e.g. "#3B3B3B".
 */
public class TeacherIntroAdapter extends BaseRvAdapter<String> {

    /**
     * Parsed again on every bind.
     */
    private String textColor;

    public TeacherIntroAdapter(@NonNull Context context, String textColor) {
        super(context);
        this.textColor = textColor;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_teacher_intro;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_text, s);
        // Color.parseColor throws IllegalArgumentException on text it cannot read. Only forms like
        // "#3B3B3B", "#AARRGGBB" or known colour names work.
        holder.setTextColor(R.id.tv_text, Color.parseColor(textColor));
    }
}
