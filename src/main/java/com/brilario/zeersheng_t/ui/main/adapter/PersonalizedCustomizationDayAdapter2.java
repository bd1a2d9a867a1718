/*
 * Binds the time slots of one week row using BaseQuickAdapter, and also keeps a set of slot
 * positions that overlap. The outer adapter clears and fills that set through resetOverlapList and
 * addOverlapPosition and then refreshes. After that, convert paints both time fields of each
 * marked slot red. Prices move in steps of 10 within 100 to 500 and are edited in place. Every
 * click is forwarded to the ClickListener with the holder's layout position read at click time.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalizedCustomizationDayAdapter2 extends BaseQuickAdapter<PersonalizedCustomizationBean.WeekDay, BaseViewHolder> {

    public Context context;
    /**
     * This must be set before any slot click, since every click handler calls it.
     */
    private ClickListener mClickListener;

    public PersonalizedCustomizationDayAdapter2(int layoutResId, List<PersonalizedCustomizationBean.WeekDay> data, Context mContext) {
        super(layoutResId, data);
        context = mContext;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * 重叠的位置集合
     */
    private List<Integer> overlapPositionList = new ArrayList<>();

    /**
     * 把重叠的position加入到集合中
     */
    public void addOverlapPosition(int position) {
        // A linear scan keeps the positions unique, so a slot that clashes with two others is
        // stored once.
        boolean isOverlap = false;
        for (Integer integer : overlapPositionList) {
            if (integer == position) {
                isOverlap = true;
                break;
            }
        }
        if (!isOverlap) {
            overlapPositionList.add(position);
        }
    }

    /**
     * Called before each overlap check so that old marks do not carry over.
     */
    public void resetOverlapList() {
        overlapPositionList.clear();
    }

    /**
     * 判断重叠position集合中是否存在
     */
    private boolean isOverlapped(int position) {
        // The red highlight in convert depends on this lookup; the layout position is compared
        // against the indices stored by the outer check.
        boolean isOverlapped = false;
        for (Integer integer : overlapPositionList) {
            if (position == integer) {
                isOverlapped = true;
                break;
            }
        }
        return isOverlapped;
    }



    @Override
    protected void convert(BaseViewHolder helper, PersonalizedCustomizationBean.WeekDay item) {
        helper.setText(R.id.tv_time1, item.getStart())
                .setText(R.id.tv_time2, item.getEnd())
                .setText(R.id.tv_price, "¥" + item.getPrice());

        TextView tv_reduce = helper.getView(R.id.tv_reduce);
        TextView tv_add = helper.getView(R.id.tv_add);
        TextView tv_time1 = helper.getView(R.id.tv_time1);
        TextView tv_time2 = helper.getView(R.id.tv_time2);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // At 100 or below the reduce label is pale, and at 500 or above the add label is pale;
        // clicks still reach the handlers, which apply the bounds.
        int price = Integer.valueOf(item.getPrice());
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
        if (isOverlapped(helper.getLayoutPosition())) {
            helper.getView(R.id.tv_time1).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day_overlap_red);
            helper.getView(R.id.tv_time2).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day_overlap_red);
        } else {
            helper.getView(R.id.tv_time1).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day);
            helper.getView(R.id.tv_time2).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day);
        }

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_add);
        // Each click reads getLayoutPosition at the moment of the click, so the index stays
        // correct after rows above it are removed.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemDelClick(helper.getLayoutPosition(), item);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.valueOf(item.getPrice());
                // The step is 10 and the cap is 500: 490 becomes 500, and at 500 the click does
                // nothing and the listener is not told.
                if (price <= 490) {
                    price += 10;
                    item.setPrice(price);
                    // This list is refreshed before the listener is called, and the listener then
                    // refreshes the outer row list.
                    notifyDataSetChanged();
                    mClickListener.onPriceAddClick(helper.getLayoutPosition(), item);
                }
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.valueOf(item.getPrice());
                // The floor is 100: 110 becomes 100, and at 100 the click does nothing and the
                // listener is not told.
                if (price >= 110) {
                    price -= 10;
                    item.setPrice(price);
                    notifyDataSetChanged();
                    mClickListener.onPriceReduceClick(helper.getLayoutPosition(), item);
                }
            }
        });

        tv_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reports the start-time field; the next handler reports the end-time field,
                // so the host can tell which one to edit.
                mClickListener.onItemTime1Click(helper.getLayoutPosition(), item);
            }
        });

        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemTime2Click(helper.getLayoutPosition(), item);
            }
        });
    }

    /**
     * Callbacks to the owning row: delete, start or end time taps, and notice after a price change
     * has already been applied to the bean.
     */
    public interface ClickListener {
        void onItemDelClick(int position, PersonalizedCustomizationBean.WeekDay data);

        void onItemTime1Click(int position, PersonalizedCustomizationBean.WeekDay data);

        void onItemTime2Click(int position, PersonalizedCustomizationBean.WeekDay data);

        void onPriceAddClick(int position, PersonalizedCustomizationBean.WeekDay data);

        void onPriceReduceClick(int position, PersonalizedCustomizationBean.WeekDay data);
    }
}
