/*
 * Fills each item_teacher_recruit row from a TeacherRecruitBean, setting its title, teacher name
 * and content text; the bean's id is carried but not shown.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherRecruitBean;

/**
 * 找老师-论文资料：title, offering teacher and content of each item.
 */
public class TeacherRecruitAdapter extends BaseRvAdapter<TeacherRecruitBean> {

    public TeacherRecruitAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_teacher_recruit;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TeacherRecruitBean bean, int position) {
        // The holder's setters chain, so all three fields are written on every bind and no stale
        // text survives recycling.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_name, bean.getTeacherName())
                .setText(R.id.tv_content, bean.getContent());
    }
}
