/*
 * Binds a list of tag strings into rows, giving each row one of four background drawables paired
 * with a text color. Rows at positions below 9 get a fixed style by position, so the first nine
 * tags always look the same. Later rows pick their style from a digit of the current clock time,
 * so the same row can change style each time it is rebound.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;

public class TeacherTagAdapter extends BaseRvAdapter<String> {

    public Context context;

    public TeacherTagAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_teacher_tag;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_type,s);
        TextView tv_type=holder.getView(R.id.tv_type);
        LinearLayout ll=holder.getView(R.id.ll);
        // Positions 1 and 2, 3 and 4, and 6 and 7 each share a style, while positions 0, 5 and 8
        // fall through to the last branch with tag_k78.
        if (position<9){
            if (position==1||position==2){
                ll.setBackgroundResource(R.drawable.tag_k12);
                tv_type.setTextColor(Color.parseColor("#30B7DE"));
            }else if (position==3||position==4){
                ll.setBackgroundResource(R.drawable.tag_k34);
                tv_type.setTextColor(Color.parseColor("#FFC652"));
            }else if (position==6||position==7){
                ll.setBackgroundResource(R.drawable.tag_k56);
                tv_type.setTextColor(Color.parseColor("#B5E70C"));
            }else {
                ll.setBackgroundResource(R.drawable.tag_k78);
                tv_type.setTextColor(Color.parseColor("#69B1FF"));
            }
        }else {
            // Takes the tens digit of the millisecond clock: for a time ending in 1234 the
            // substring is "3", which gives the tag_k34 style, and digits 0, 8 and 9 all reach the
            // last branch.
            String millis=String.valueOf(System.currentTimeMillis());
            int last=Integer.valueOf( millis.substring(millis.length()-2,millis.length()-1));
            if (last==1||last==2){
                ll.setBackgroundResource(R.drawable.tag_k12);
                tv_type.setTextColor(Color.parseColor("#30B7DE"));
            }else if (last==3||last==4||last==5){
                ll.setBackgroundResource(R.drawable.tag_k34);
                tv_type.setTextColor(Color.parseColor("#FFC652"));
            }else if (last==6||last==7){
                ll.setBackgroundResource(R.drawable.tag_k56);
                tv_type.setTextColor(Color.parseColor("#B5E70C"));
            }else {
                ll.setBackgroundResource(R.drawable.tag_k78);
                tv_type.setTextColor(Color.parseColor("#69B1FF"));
            }
        }
    }
}
