/*
 * Binds one time slot through the project's BaseRvAdapter. It shows the slot's start, end and
 * price, and lets the price move in steps of 10 within 100 to 500 by editing the bean in place.
 * Delete and time-field clicks are sent to a ClickListener set through setClickListener, together
 * with the position captured when the row was bound.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean;

public class PersonalizedCustomizationDayAdapter extends BaseRvAdapter<PersonalizedCustomizationBean.WeekDay> {
    /**
     * This must be set before a delete or time click arrives, because those handlers call it
     * directly.
     */
    private ClickListener mClickListener;

    public Context context;

    private PersonalizedCustomizationAdapter mPersonalizedCustomizationAdapter;

    public PersonalizedCustomizationDayAdapter(Context mContext, PersonalizedCustomizationAdapter personalizedCustomizationAdapter) {
        super(mContext);
        context = mContext;
        mPersonalizedCustomizationAdapter = personalizedCustomizationAdapter;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_pc_week_day;
    }

    public void setClickListener(ClickListener clickListener){
        mClickListener = clickListener;
    }
    @Override
    protected void bindData(BaseViewHolder holder, final PersonalizedCustomizationBean.WeekDay data, final int position) {
        // The price is shown with a ¥ prefix.
        holder.setText(R.id.tv_time1, data.getStart())
                .setText(R.id.tv_time2, data.getEnd())
                .setText(R.id.tv_price, "¥" + data.getPrice());

        TextView tv_reduce = holder.getView(R.id.tv_reduce);
        TextView tv_add = holder.getView(R.id.tv_add);
        int price = Integer.valueOf(data.getPrice());
        // The colors only signal the limits. The reduce button is pale at 100 or below and the add
        // button is pale at 500 or above, while the click handlers apply the real bounds.
        if (price <= 100) {
            tv_reduce.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tv_reduce.setTextColor(Color.parseColor("#414141"));
        }
        if (price >= 500) {
            tv_add.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tv_add.setTextColor(Color.parseColor("#414141"));
        }

        holder.setOnViewClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, not looked up again at click
                // time.
                mClickListener.onItemDelClick(position,data);
            }
        });
        holder.setOnViewClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.valueOf(data.getPrice());
                // Adding is allowed only up to 490, so the highest reachable price is 500: 490
                // becomes 500, and at 500 nothing happens.
                if (price <= 490) {
                    price += 10;
                    data.setPrice(price);
                    // The change is stored in the bean itself and then shown by rebinding all
                    // rows.
                    notifyDataSetChanged();
                }
            }
        });
        holder.setOnViewClickListener(R.id.tv_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.valueOf(data.getPrice());
                // Reducing is allowed only from 110 up, so the price never drops below 100: 110
                // becomes 100, and at 100 nothing happens.
                if (price >= 110) {
                    price -= 10;
                    data.setPrice(price);
                    notifyDataSetChanged();
                }
            }
        });
        holder.setOnViewClickListener(R.id.tv_time1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemTime1Click(position,data);
            }
        });

        holder.setOnViewClickListener(R.id.tv_time2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemTime2Click(position,data);
            }
        });
    }


    /**
     * Callbacks for slot actions that need the host: deleting a slot and editing its start or end
     * time; price changes are handled inside the adapter.
     */
    public interface ClickListener{
        void onItemDelClick(int position, PersonalizedCustomizationBean.WeekDay data);
        void onItemTime1Click(int position, PersonalizedCustomizationBean.WeekDay data);
        void onItemTime2Click(int position, PersonalizedCustomizationBean.WeekDay data);
    }
}
