/*
 * Shows each Paper's researchPaper text in item_my_paper and wires its delete icon back to the
 * hosting PaperWorkActivity, which performs the deletion; the adapter itself never removes the
 * item from its own data.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.PaperWorkActivity;
import com.brilario.zeersheng_t.ui.mine.bean.Paper;

/**
 * 我的论文：one paper a row; its delete icon asks PaperWorkActivity to delete that paper.
 */
public class MyPaperAdapter extends BaseRvAdapter<Paper> {

    public MyPaperAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_my_paper;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Paper paper, int position) {
        holder.setText(R.id.tv_text, paper.getResearchPaper());
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled row always deletes the paper now shown in it. mContext must be a
        // PaperWorkActivity, otherwise the cast fails with ClassCastException when the icon is
        // tapped.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PaperWorkActivity) mContext).deleteData(paper);
            }
        });
    }
}
