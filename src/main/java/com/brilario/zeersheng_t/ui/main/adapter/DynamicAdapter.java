/*
 * Lists consulting orders, one row per order, and shows an empty-state text when there are none.
 * Each bind fills in the order details and a status label, then attaches click handlers. The
 * clock, phone, yes, history and question taps first go through isHasPayed, which blocks orders
 * with status 0 behind a popup. Yes and no are forwarded to the listener given at construction.
 * Clock, phone and question open dialogs that the adapter creates once and reuses for every row.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseEmptyRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;
import com.brilario.zeersheng_t.view.dialog.QuestionDialog;

/**
 * 考研咨询-动态
 */
public class DynamicAdapter extends BaseEmptyRvAdapter<ZuxunDynamicBean> {

    public Context context;

    /**
     * -1 marks "no custom layout", so getLayoutId falls back to the default item layout.
     */
    int layout = -1;

    public DynamicAdapter(Context context, DyamicClickListener dyamicClickListener) {
        super(context);
        this.context = context;
        mDyamicClickListener = dyamicClickListener;
    }

    /**
     * Use this constructor to supply another row layout; a layout id of zero or less still falls
     * back to the default.
     */
    public DynamicAdapter(int layout, Context context, DyamicClickListener dyamicClickListener) {
        super(context);
        this.layout = layout;
        this.context = context;
        mDyamicClickListener = dyamicClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (layout <= 0) {
            return R.layout.item_zixun_dynamic;
        }
        return layout;
    }

    @Override
    protected boolean isEmptyEnable() {
        return true;
    }

    @Override
    protected View getEmptyView(ViewGroup parent) {
        // The empty-state view is a centred text line, full width and 80dp high, in 12sp light
        // grey. The colour 0xFFCCCCCC is an opaque ARGB value.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(80)));
        textView.setGravity(Gravity.CENTER);
        textView.setText("搜索无结果");
        textView.setTextColor(0xFFCCCCCC);
        textView.setTextSize(12);
        return textView;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ZuxunDynamicBean data, int position) {
        // getType() must be non-null here: "1" picks the first consulting label, and any other
        // value picks the second. The unread badge tv_num shows only when unread is exactly "0";
        // "0".equals also tolerates a null value.
        holder.setText(R.id.tv_time, data.getDateTime() + " " + data.getDateStartTime() + "-" + data.getDateEndTime())
                .setText(R.id.tv_name, data.getUserName())
                .setText(R.id.tv_place, data.getUserCity() + "·" + (data.getType().equals("1") ? "高考咨询" : "考研咨询"))
                .setText(R.id.tv_content, "本次预约：" + data.getSchoolName() + " " + data.getCollegeName())
                .setText(R.id.tv_pay, "¥" + data.getTotal())
                .setVisibility(R.id.tv_num, "0".equals(data.getUnread()) ? View.VISIBLE : View.GONE);

        TextView tv_status = holder.getView(R.id.tv_status);
        // Status codes map to labels: 9 completed, -1 cancelled, 2 refunded, 1 paid, 0 awaiting
        // payment, 4 completed early.
        if (data.getStatus() == 9) {
            tv_status.setText("已完成");
        } else if (data.getStatus() == -1) {
            tv_status.setText("已取消");
        } else if (data.getStatus() == 2) {
            tv_status.setText("已退款");
        } else if (data.getStatus() == 1) {
            tv_status.setText("已支付");
        } else if (data.getStatus() == 0) {
            tv_status.setText("待支付");
        } else if (data.getStatus() == 4){
            tv_status.setText("提前完成");
        }

        ImageUtil.loadImage(context, holder.getView(R.id.iv_img), data.getUserAvatar());

        // Each handler captures the data and position as they were when this row was bound.
        holder.setOnViewClickListener(R.id.iv_clock, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isHasPayed(data.getStatus()))) {
                    return;
                }
                ClockDialog(data.getOrderId());

            }
        });

        holder.setOnViewClickListener(R.id.iv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isHasPayed(data.getStatus()))) {
                    return;
                }
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }
        });

        holder.setOnViewClickListener(R.id.iv_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isHasPayed(data.getStatus()))) {
                    return;
                }
                mDyamicClickListener.onItemDyamicYesClick(position, data);
            }
        });
        // Unlike the other actions, no skips the payment check, so it reaches the listener even
        // for an order with status 0.
        holder.setOnViewClickListener(R.id.iv_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDyamicClickListener.onItemDyamicNoClick(position, data);
            }
        });
        holder.setOnViewClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isHasPayed(data.getStatus()))) {
                    return;
                }
                Intent intent = new Intent(context, ConsultingHistoryActivity.class);
                intent.putExtra("userId", data.getUserId());
                context.startActivity(intent);
            }
        });
        holder.setOnViewClickListener(R.id.tv_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isHasPayed(data.getStatus()))) {
                    return;
                }
                QuestionDialog(data.getContext(), data.getOrderId(), position);
            }
        });


    }

    /**
     * Each of these dialogs exists at most once per adapter. It is created on first use and shared
     * by every row.
     */
    private PhoneDialog mPhoneDialog;
    private QuestionDialog mQuestionDialog;
    private ClockDialog mClockDialog;

    /**
     * 打卡
     *
     * @param orderId
     */
    public void ClockDialog(String orderId) {
        if (mClockDialog == null) {
            mClockDialog = new ClockDialog(context);
        }
        // The positive button is set again on every call, replacing the previous handler; the
        // handler only dismisses the dialog.
        mClockDialog.setPositiveListener("确定", new ClockDialog.OnPositiveListener() {
            @Override
            public void onClick(ClockDialog dialog) {
                dialog.dismiss();
            }
        });
        mClockDialog.show();
        // setData runs after show(), so the single shared dialog is refilled with this order each
        // time it opens.
        mClockDialog.setData(orderId);
    }

    /**
     * 问题
     *
     * @param title
     * @param orderId
     * @param position
     */
    public void QuestionDialog(String title, String orderId, int position) {
        if (mQuestionDialog == null) {
            mQuestionDialog = new QuestionDialog(context);
        }
        mQuestionDialog.setPositiveListener("已知晓", new QuestionDialog.OnPositiveListener() {
            @Override
            public void onClick(QuestionDialog dialog) {
                dialog.dismiss();

            }
        });
        mQuestionDialog.show();
        // Besides the question text and order id, the dialog receives this adapter and the row
        // position it was opened from.
        mQuestionDialog.setData(title, orderId, this, position);
    }

    /**
     * 联系用户
     *
     * @param phone
     * @param name
     * @param url
     */
    public void PhoneDialog(String phone, String name, String url) {
        if (mPhoneDialog == null) {
            mPhoneDialog = new PhoneDialog(context);
        }
        mPhoneDialog.setPositiveListener("呼叫用户", new PhoneDialog.OnPositiveListener() {
            @Override
            public void onClick(PhoneDialog dialog) {
                dialog.dismiss();
            }
        });
        mPhoneDialog.show();
        // Same reuse pattern as the other dialogs: the one instance is shown, then filled with
        // this user's phone, name and avatar.
        mPhoneDialog.setData(phone, name, url);
    }

    /**
     * Row callbacks supplied at construction; in this adapter only the yes and no taps call into
     * them.
     */
    public interface DyamicClickListener {
        void onItemDyamicHistoryClick(int position, ZuxunDynamicBean data);

        void onItemDyamicClockClick(int position, ZuxunDynamicBean data);

        void onItemDyamicQuestionClick(int position, ZuxunDynamicBean data);

        void onItemDyamicYesClick(int position, ZuxunDynamicBean data);

        void onItemDyamicNoClick(int position, ZuxunDynamicBean data);

        void onItemDyamicPhoneClick(int position, ZuxunDynamicBean data);
    }

    private DyamicClickListener mDyamicClickListener;


    /**
     * 判断是否已经支付
     *
     * @param status
     * @return
     */
    private boolean isHasPayed(int status) {
        //0 待支付
        if (status == 0) {
            // Only status 0 counts as unpaid. Every other code passes, including -1 and 2. When
            // false is returned, the caller drops its action after the popup appears.
            showNotPayDialog();
            return false;
        }
        return true;
    }

    private void showNotPayDialog() {
        // A popup with only a title and message. The null button texts and listeners attach no
        // callback, so it only informs the user.
        ConfirmPopupView confirmPopupView = new XPopup.Builder(mContext)
                .asConfirm("提示", "该订单尚未支付哦",
                        null, null,
                        null, null, true);
        confirmPopupView.show();
    }
}
