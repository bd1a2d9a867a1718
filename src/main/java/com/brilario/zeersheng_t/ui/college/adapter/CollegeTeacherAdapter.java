/*
 * Shows each TeacherBean as one item_collage_teacher row by writing the teacher's name,
 * bachelor-of-science field and position into three text views, while BaseRvAdapter holds the
 * list. It also keeps a selectCollege string, starting empty, that callers set and read through
 * its getter and setter; the binding itself never consults it.
 */
package com.brilario.zeersheng_t.ui.college.adapter;

import android.content.Context;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.college.bean.TeacherBean;

public class CollegeTeacherAdapter extends BaseRvAdapter<TeacherBean> {
    public Context context;

    public CollegeTeacherAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public String getSelectCollege() {
        return selectCollege;
    }

    public void setSelectCollege(String selectCollege) {
        this.selectCollege = selectCollege;
    }

    public String selectCollege = "";

    @Override
    protected void bindData(BaseViewHolder holder, TeacherBean bean, int position) {
        // Each bean getter goes straight into setText with no null or empty check, so whatever the
        // bean holds for a row is what that row shows.
        holder.setText(R.id.tv_name,bean.getTeacherName());
        holder.setText(R.id.tv_level,bean.getTeacherBachelorOfScience());
        holder.setText(R.id.tv_other,bean.getTeacherPosition());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_collage_teacher;
    }
}
