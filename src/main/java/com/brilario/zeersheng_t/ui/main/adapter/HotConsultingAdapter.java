package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.utils.DebugLog;

/**
 * Shows hot consulting topics, each with a background picked from a digit of the current time.
 */
public class HotConsultingAdapter extends BaseRvAdapter<String> {
    public Context context;

    public HotConsultingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_consulting_hot;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_type, data);
        LinearLayout ll = holder.getView(R.id.ll);
        String suiji =  String.valueOf(System.currentTimeMillis());
        DebugLog.e("suiji.length()==="+suiji.length()+"==="+position);
        // Takes the digit "position" places from the end of the millisecond timestamp, e.g.
        // position 0 gives the last digit; a timestamp has 13 digits, so position 13 starts again
        // at the last one. Digits 0, 8 and 9 all fall through to the last background.
        int color = Integer.valueOf(suiji.substring(suiji.length()-1-position%suiji.length(),suiji.length()-position%suiji.length()));
        if (color==1||color==2){
            ll.setBackgroundResource(R.drawable.jianbain_k12);
        }else if (color==3||color==4||color==5){
            ll.setBackgroundResource(R.drawable.jianbain_k34);
        }else if (color==6||color==7){
            ll.setBackgroundResource(R.drawable.jianbain_k56);
        }else{
            ll.setBackgroundResource(R.drawable.jianbain_k78);
        }
    }
}
