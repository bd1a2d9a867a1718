/*
 * Lists majors as the college id followed by the major name, with an optional comment and a more
 * icon. Tapping the icon passes the row's bean to a SeeMoreListener supplied through the setter.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.ProfessionalDistributionBean;

public class MajorDistributionAdapter extends BaseRvAdapter<ProfessionalDistributionBean> {
    public Context context;
    private SeeMoreListener seeMoreListener;

    public MajorDistributionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public SeeMoreListener getSeeMoreListener() {
        return seeMoreListener;
    }

    public void setSeeMoreListener(SeeMoreListener seeMoreListener) {
        this.seeMoreListener = seeMoreListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_major_distribution;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ProfessionalDistributionBean data, int position) {
        holder.setText(R.id.tv_name, data.getCollegeId()+" "+data.getMajorName());
        TextView textView=holder.getView(R.id.tv_type);
        ImageView imageView=holder.getView(R.id.iv_more);

        // A null or empty comment hides both the text and the icon, and INVISIBLE keeps their
        // space so rows line up. Both branches set visibility because a recycled row may carry the
        // other state.
        if (data.getComment()!=null&&data.getComment().length()>0){
            textView.setText(data.getComment());
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }
        // The listener is called without a null check, so setSeeMoreListener must be called before
        // any tap on the icon.
        holder.setOnViewClickListener(imageView,v -> seeMoreListener.seeMore(data));

    }

    /**
     * A single callback that receives the bean of the row whose icon was tapped.
     */
    public interface SeeMoreListener{
        void seeMore(ProfessionalDistributionBean data);
    }
}
