/*
 * Lists finished consulting orders, one row per order, with the same empty-state text as the
 * dynamic list. Each bind trims the date and time strings for display, maps the status code to a
 * label, and sets a heart score and the avatar. It then attaches handlers: history opens
 * ConsultingHistoryActivity for the user, and extra time parses the slot and opens a reusable
 * extra-time dialog. Contact opens a reusable phone dialog, and report opens ReportActivity unless
 * the order is already reported.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseEmptyRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.ScoreView;
import com.brilario.zeersheng_t.view.dialog.ExtraTimeDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DynamicDoneAdapter extends BaseEmptyRvAdapter<ZuxunDynamicBean> {

    public Context context;

    public DynamicDoneAdapter(Context context, ClickListener clickListener) {
        super(context);
        this.context = context;
        mClickListener = clickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_zixun_dynamic_done;
    }

    @Override
    protected boolean isEmptyEnable() {
        return true;
    }

    @Override
    protected View getEmptyView(ViewGroup parent) {
        TextView textView = new TextView(mContext);
        // The empty-state view is a full-width, 80dp-high centred text in 12sp light grey.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(80)));
        textView.setGravity(Gravity.CENTER);
        textView.setText("搜索无结果");
        textView.setTextColor(0xFFCCCCCC);
        textView.setTextSize(12);
        return textView;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ZuxunDynamicBean data, int position) {
        // The date keeps its first ten characters only when it is longer than ten. A null value,
        // or one of ten characters or fewer, leaves an empty string.
        String time = "";
        if (data.getDateTime() != null && data.getDateTime().length() > 10) {
            time = data.getDateTime().substring(0, 10);
        }
        String start = "";
        // Start and end keep characters 10 to 15 only when longer than 18. A 19-character
        // "yyyy-MM-dd HH:mm:ss" value yields " HH:mm", leading space included. Shorter values and
        // null are shown whole.
        if (data.getDateStartTime() != null && data.getDateStartTime().length() > 18) {
            start = data.getDateStartTime().substring(10, 16);
        } else {
            start = data.getDateStartTime();
        }
        String end = "";
        if (data.getDateEndTime() != null && data.getDateEndTime().length() > 18) {
            end = data.getDateEndTime().substring(10, 16);
        } else {
            end = data.getDateEndTime();
        }
        // Price falls back to "0" when it is null or empty.
        String price = "0";
        if (data.getPrice() != null && data.getPrice().length() != 0){
            price = data.getPrice();
        }

        // The type check is null-safe here: null or anything other than "1" gets the second
        // consulting label.
        holder.setText(R.id.tv_danhao, data.getOrderId())
                .setText(R.id.tv_name, data.getUserName())
                .setText(R.id.tv_place, data.getUserCity() + "•" + ((data.getType() != null && data.getType().equals("1")) ? "高考咨讯" : "考研资讯"))
                .setText(R.id.tv_pay, "￥" + data.getTotal())
                .setText(R.id.tv_content, "本次咨询：" + data.getSchoolName() + "•" + data.getCollegeName())
                .setText(R.id.tv_time, "咨询时间：" + time + " " + start + "-" + end)
                .setText(R.id.tv_money, price)
                .setText(R.id.tv_evaluate,data.getContent());

        TextView tv_status = holder.getView(R.id.tv_status);
        // Same status-to-label mapping as the dynamic list: 9, -1, 2, 1, 0 and 4.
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

        ScoreView sv_score = holder.getView(R.id.sv_score);
        // The score defaults to 5 when the scope is null or empty. Otherwise the text must parse
        // as an integer.
        int scope = 5;
        if (data.getScope() != null && data.getScope().length() > 0) {
            scope = Integer.valueOf(data.getScope());
        }
        sv_score.create(scope, R.mipmap.ic_heart_full, R.mipmap.ic_heart_full)
                .setChildSideSize(ScreenUtil.dp2px(16))//图片大小
                .setSupportClick(false);//是否响应点击事件
        ImageUtil.loadImage(context, holder.getView(R.id.iv_img), data.getUserAvatar());

        holder.setOnViewClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History opens here without a payment check and passes the user id under the key
                // "userId".
                Intent intent = new Intent(context, ConsultingHistoryActivity.class);
                intent.putExtra("userId", data.getUserId());
                context.startActivity(intent);
            }
        });

        holder.setOnViewClickListener(R.id.tv_jiashi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and end must parse as "yyyy-MM-dd HH:mm"; if either is missing no dialog
                // opens, and if either fails the exception is printed and no dialog opens.
                if (data.getDateStartTime() == null || data.getDateEndTime() == null) return;
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // parse(String) reads from the start and ignores trailing text, so a
                    // "yyyy-MM-dd HH:mm:ss" value parses too. Formatting as HH:mm then turns a
                    // value ending in "09:30:00" into "09:30".
                    Date startDate = sdf1.parse(data.getDateStartTime());
                    SimpleDateFormat sdfStart = new SimpleDateFormat("HH:mm");
                    String start = sdfStart.format(startDate);
                    Date endDate = sdf1.parse(data.getDateEndTime());
                    SimpleDateFormat sdfEnd = new SimpleDateFormat("HH:mm");
                    String end = sdfEnd.format(endDate);
                    // The dialog receives the raw date and price from the bean, not the trimmed
                    // strings shown in the row.
                    extraTimeDialog("加时", data.getDateTime(), start, end, data.getPrice(), data);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.setOnViewClickListener(R.id.tv_lianxita, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }
        });

        // The label is set on every bind so a recycled row shows this order's own report state;
        // tapping an already reported order does nothing.
        holder.setText(R.id.tv_jubao,data.isReported()?"已举报":"举报");
        holder.setOnViewClickListener(R.id.tv_jubao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isReported()) {
                    //举报
                    Intent intent = new Intent(context, ReportActivity.class);
                    // Putting the bean in the intent requires ZuxunDynamicBean to be a type
                    // putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Created on first use and shared by all rows; both its buttons are reset on each call.
     */
    private ExtraTimeDialog mExtraTimeDialog;

    public void extraTimeDialog(String text, String date, String start, String end, String price, ZuxunDynamicBean data) {
        if (mExtraTimeDialog == null) {
            mExtraTimeDialog = new ExtraTimeDialog(context);
        }
        // Both the confirm and cancel handlers set here only dismiss the dialog.
        mExtraTimeDialog.setPositiveListener("确定", new ExtraTimeDialog.OnPositiveListener() {
            @Override
            public void onClick(ExtraTimeDialog dialog) {
                dialog.dismiss();
            }
        });
        mExtraTimeDialog.setNegativeListener("取消", new ExtraTimeDialog.OnNegativeListener() {
            @Override
            public void onClick(ExtraTimeDialog dialog) {
                dialog.dismiss();
            }
        });
        mExtraTimeDialog.show();
        // setData follows show(), refilling the shared dialog with this order's date, times, price
        // and bean.
        mExtraTimeDialog.setData(text, date, start, end, price, data);
    }

    private PhoneDialog mPhoneDialog;

    public void PhoneDialog(String phone, String name, String url) {
        // Same lazily created, reused phone dialog as in the dynamic list: shown first, then
        // filled with phone, name and avatar.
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
        mPhoneDialog.setData(phone, name, url);
    }

    /**
     * Row callbacks supplied at construction, kept in a public field.
     */
    public ClickListener mClickListener;

    public interface ClickListener {
        void onItemHistoryClick(int position, ZuxunDynamicBean data);

        void onItemJiaShiClick(int position, ZuxunDynamicBean data);

        void onItemLianXiClick(int position, ZuxunDynamicBean data);

        void onItemJuBaoClick(int position, ZuxunDynamicBean data);
    }
}
