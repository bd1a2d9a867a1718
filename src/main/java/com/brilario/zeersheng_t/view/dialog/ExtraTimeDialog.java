/*
 * Modal dialog that books an extra time slot for an order. The caller builds it, sets the button
 * texts and listeners, shows it, and then calls setData, which fills in today's date and asks the
 * server for that date's slots. Picking another date reloads the slots and clears the chosen one,
 * and the adapter callback keeps at most one slot selected. The confirm button checks the start
 * and end fields, then addTime posts the selected slot with the order id and, on success, notifies
 * the positive listener and the home screen. Closing can play an out animation before the real
 * dismiss runs.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.AddTime;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.event.HomeRefreshEvent;
import com.brilario.zeersheng_t.utils.AnimationLoader;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.view.MyTimeDialog;
import com.brilario.zeersheng_t.view.dialog.adapter.AddTimeAdapter;
import com.brilario.zeersheng_t.view.dialog.bean.AddPartTimeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is its own click listener, so a single onClick handles every view by comparing view
 * ids.
 */
public class ExtraTimeDialog extends Dialog implements View.OnClickListener {
    private TextView btnPositive;
    private TextView mNegativeBtn;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_price;
    private TextView tv_reduce;
    private TextView tv_add;
    private RecyclerView tv_time_list;
    private AddTimeAdapter mAddTimeAdapter;
    /**
     * When true at creation time, init hides the confirm button.
     */
    private boolean mIsHintPositiveBtn = false;
    private boolean mIsHintNegativeBtn = false;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;
    /**
     * A single flag drives both the in animation in onStart and the out animation in dismiss. It
     * defaults to false, so setAnimationEnable must be called before show for either animation to
     * play.
     */
    private boolean mIsShowAnim;
    private Context mContext;
    /**
     * price holds the current amount as a decimal string and is parsed again on each plus or minus
     * click. The buttons keep it in steps of 10 between 100 and 500.
     */
    String time, time1, time2, price;
    /**
     * Only its order id is used, as the id of the booking request.
     */
    ZuxunDynamicBean data;
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * The slot chosen in the list. It is null until the user taps one, and it is reset to null
     * each time the slot list is reloaded.
     */
    private AddPartTimeBean selectAddPartTimeBean;
    private boolean isStartTimeLimit = true;

    public ExtraTimeDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
        initAnim();
    }

    public ExtraTimeDialog(Context context, boolean isStartTimeLimit) {
        super(context, R.style.PromptDialog);
        mContext = context;
        this.isStartTimeLimit = isStartTimeLimit;
        initAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is the view the in and out animations run on. It exists only after
        // onCreate, which is why dismissWithAnimation checks it for null.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init(getContext());
    }

    private void initAnim() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void init(Context context) {
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_extra_time);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        btnPositive = findViewById(R.id.btnPositive);
        mNegativeBtn = findViewById(R.id.btnNegative);

        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_time2 = findViewById(R.id.tv_time2);
        tv_price = findViewById(R.id.tv_price);
        tv_reduce = findViewById(R.id.tv_reduce);
        tv_add = findViewById(R.id.tv_add);

        tv_time_list = findViewById(R.id.tv_time_list);
        mAddTimeAdapter = new AddTimeAdapter(mContext);
        tv_time_list.setLayoutManager(new LinearLayoutManager(mContext));
        tv_time_list.setAdapter(mAddTimeAdapter);
        // Keeps a single selection: every item is unselected, the tapped item is selected, and the
        // whole list is redrawn before the tapped item becomes the one addTime will book.
        mAddTimeAdapter.setListener(new AddTimeAdapter.OnPartTimeDayListener() {
            @Override
            public void onItemClick(int pos, AddPartTimeBean addPartTimeBean) {
                for (AddPartTimeBean datum : mAddTimeAdapter.getDataList()) {
                    datum.setSelect(false);
                }
                mAddTimeAdapter.getData(pos).setSelect(true);
                mAddTimeAdapter.notifyDataSetChanged();
                selectAddPartTimeBean = mAddTimeAdapter.getData(pos);
            }
        });

        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_time1.setOnClickListener(this);
        tv_time2.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        // The texts given to setPositiveListener and setNegativeListener are applied only here.
        // Both setters must therefore be called before show; a later call changes the listener but
        // not the label.
        btnPositive.setText(mPositiveText);
        mNegativeBtn.setText(mNegativeText);

        if (mIsHintPositiveBtn) {
            btnPositive.setVisibility(View.GONE);
        }

    }

    /**
     * Touches views that init finds, so it must be called after the dialog has been created,
     * meaning after show.
     */
    public void setData(String title, String time, String time1, String time2, String price, ZuxunDynamicBean data) {
        tv_title.setText(title);
        this.time = time;
        this.time1 = time1;
        this.time2 = time2;
        // The price always starts at 100, the lower bound of the minus button, whatever price
        // argument is passed.
        this.price = "100";
        this.data = data;
        // The date field is set to today in yyyy-MM-dd form, and that day's slots are requested at
        // once.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        tv_time.setText(date);
        tv_time1.setText(time1);
        tv_time2.setText(time2);
        tv_price.setText("¥" + this.price);
        getAllDateTemplate(date);
    }

    public interface OnPositiveListener {
        void onClick(ExtraTimeDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ExtraTimeDialog dialog);
    }


    public ExtraTimeDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public ExtraTimeDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {

    }

    @Override
    public void show() {
        super.show();
    }

    private void initAnimListener() {
        // Only the out animation gets a listener. The in animation plays without any follow-up.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting the dismiss defers it until the animation callback has returned, rather
                // than tearing the window down while the animation is still ending.
                mDialogView.post(new Runnable() {
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Both the negative button and any outside caller go through here, so they get the out
        // animation whenever it is enabled.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isDismissAnim) {
        // mDialogView is set in onCreate; a dialog never shown has nothing to animate or close.
        if (isDismissAnim && mDialogView != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Goes straight to Dialog.dismiss. Calling the overridden dismiss here would start the out
     * animation again and never close the dialog.
     */
    private void callDismiss() {
        super.dismiss();
    }

    public ExtraTimeDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both times are parsed with the same fixed date, so only the time of day counts; an end
        // before the start is on the next day, as 23:40 to 00:00 is. An end equal to the start is
        // rejected. If parsing fails, addTime() still runs.
        if (R.id.btnPositive == id) {
            try {
                // Worked cases: 10:00 to 10:25 gives 25, which is accepted. 23:40 to 00:00 gives
                // -1420, and floorMod with 1440 turns that into 20, which is accepted. 10:00 to
                // 10:00 gives 0, which is rejected.
                if (Math.floorMod(minutesBetween("2017-09-15 " + tv_time1.getText().toString(), "2017-09-15 " + tv_time2.getText().toString()), 24 * 60) <= 0) {
                    Toast.makeText(mContext, "时间段不合法", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The booking sends the selected slot's start, end and price. The start and end fields
            // and the plus/minus price take part only in the check above.
            addTime();

        } else if (R.id.btnNegative == id) {
            this.dismiss();

        } else if (R.id.tv_time == id) {
            setTime(tv_time, 1, MyTimeDialog.Mode.YMD);

        } else if (R.id.tv_time1 == id) {
            setTime(tv_time1, 2, MyTimeDialog.Mode.HM);

        } else if (R.id.tv_time2 == id) {
            setTime(tv_time2, 3, MyTimeDialog.Mode.HM);
        } else if (R.id.tv_add == id) {
            // Example: 490 becomes 500, after which the plus sign turns grey. At 500 the sum is
            // skipped, so the value stays at 500.
            int priceValue = Integer.parseInt(price);
            if (priceValue <= 490) {
                priceValue += 10;
                price = String.valueOf(priceValue);
                tv_price.setText("¥" + price);
            }

            // The grey colour marks a bound that has been reached, and the dark colour marks a
            // step that is still possible. Both buttons are recoloured after every click.
            if (priceValue >= 500) {
                tv_add.setTextColor(Color.parseColor("#D8D8D8"));
            } else {
                tv_add.setTextColor(Color.parseColor("#414141"));
            }

            if (priceValue <= 100) {
                tv_reduce.setTextColor(Color.parseColor("#D8D8D8"));
            } else {
                tv_reduce.setTextColor(Color.parseColor("#414141"));
            }
        } else if (R.id.tv_reduce == id) {
            int priceValue = Integer.parseInt(price);
            // Example: 110 becomes 100, which greys the minus sign. At 100 nothing changes.
            if (priceValue >= 110) {
                priceValue -= 10;
                price = String.valueOf(priceValue);
                tv_price.setText("¥" + price);
            }

            if (priceValue >= 500) {
                tv_add.setTextColor(Color.parseColor("#D8D8D8"));
            } else {
                tv_add.setTextColor(Color.parseColor("#414141"));
            }

            if (priceValue <= 100) {
                tv_reduce.setTextColor(Color.parseColor("#D8D8D8"));
            } else {
                tv_reduce.setTextColor(Color.parseColor("#414141"));
            }
        }
    }


    /**
     * type selects the field: 1 is the date, 2 is the start time and 3 is the end time. mode tells
     * the picker whether to offer year-month-day or hour-minute.
     */
    private void setTime(TextView textView, int type, MyTimeDialog.Mode mode) {
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker with the field's current value. The start and end fields are combined
        // with the date field so they parse with the yyyy-MM-dd HH:mm pattern, while the date
        // field simply starts from now. An empty field leaves the calendar at the current time.
        if (textView.getText().length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            String time = tv_time.getText().toString();
            if (type == 2) {
                time = tv_time.getText().toString() + " " + tv_time1.getText().toString();
            } else if (type == 3) {
                time = tv_time.getText().toString() + " " + tv_time2.getText().toString();
            } else if (type == 1) {
                date = calendar.getTime();
            }
            if (type != 1) {
                try {
                    date = format.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendar.setTime(date);
        }
        new XPopup.Builder(mContext)
                .asCustom(new MyTimeDialog(mContext)
                        .setMode(mode)
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(Date date, View view) {
                                // Both days are reduced to yyyy-MM-dd before comparing, so today
                                // counts as allowed and only earlier days are refused. An accepted
                                // date reloads the slot list, which also drops the selected slot.
                                // The start and end fields are left as they are.
                                if (type == 1) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String time = sdf.format(date);
                                    String today = sdf.format(new Date());
                                    if (getTimeLong(time, "yyyy-MM-dd") < getTimeLong(today, "yyyy-MM-dd")) {
                                        Toast.makeText(mContext, "不可选择之前时间", Toast.LENGTH_SHORT).show();
                                    } else {
                                        getAllDateTemplate(time);
                                        textView.setText(time);
                                    }
                                } else if (type == 2) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                                    try {
                                        // Caps the start at 23:40 on the chosen date. For example,
                                        // 23:50 becomes 23:40, and the end written below is then
                                        // 00:00.
                                        Date time = format.parse(tv_time.getText().toString() + " 23:40");
                                        if (date.after(time)) {
                                            ((BaseActivity) mContext).showToast("开始时间最晚为23:40哦");
                                            date = time;
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Choosing a start always resets the end to 20 minutes later,
                                    // so 10:00 sets the end to 10:20.
                                    Date endDate = new Date(date.getTime() + (20 * 60 * 1000));
                                    textView.setText(new SimpleDateFormat("HH:mm").format(date));
                                    tv_time2.setText(new SimpleDateFormat("HH:mm").format(endDate));
                                } else if (type == 3) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    try {
                                        Date time = format.parse(tv_time.getText().toString() + " " + tv_time1.getText().toString());
                                        // Keeps the end between 20 and 30 minutes after the start
                                        // on the chosen date. With a start of 10:00, picking 10:45
                                        // gives 10:30, picking 10:05 gives 10:20, and picking
                                        // 10:25 is kept.
                                        if (date.getTime() > time.getTime() + (30 * 60 * 1000)) {
                                            date.setTime(time.getTime() + (30 * 60 * 1000));
                                            ((BaseActivity) mContext).showToast("每次咨询时间应为20-30分钟");
                                        } else if (date.getTime() < (time.getTime() + (20 * 60 * 1000))) {
                                            date.setTime(time.getTime() + (20 * 60 * 1000));
                                            ((BaseActivity) mContext).showToast("每次咨询时间应为20-30分钟");
                                        }
                                        textView.setText(format.format(date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // Whatever happened above, the field ends up holding only
                                    // hours and minutes.
                                    textView.setText(new SimpleDateFormat("HH:mm").format(date));
                                }
                            }

                            @Override
                            public void onTimeChanged(Date date) {
                            }
                        })
                        .setDefaultDate(calendar)).show();

    }


    private void addTime() {
        // Nothing is sent until a slot has been tapped since the last list reload.
        if (selectAddPartTimeBean == null) {
            Toast.makeText(mContext, "请选择时间段", Toast.LENGTH_SHORT).show();
            return;
        }
        // Now is formatted to the minute, so a slot starting in the current minute compares as
        // equal and is allowed, while one that started a minute earlier is refused.
        Date date = new Date();
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = formatDate.format(date);

        DebugLog.e("2sss==" + getTimeLong(tv_time.getText().toString() + " " + selectAddPartTimeBean.getStart(), "yyyy-MM-dd HH:mm"));
        DebugLog.e("3sss==" + getTimeLong(time, "yyyy-MM-dd HH:mm"));
        // The slot's start time is joined to the date field. For example, 2024-05-01 plus 09:00 is
        // compared with the current minute.
        if (getTimeLong(tv_time.getText().toString() + " " + selectAddPartTimeBean.getStart(), "yyyy-MM-dd HH:mm") < getTimeLong(time, "yyyy-MM-dd HH:mm")) {
            Toast.makeText(mContext, "不可选择之前时间段", Toast.LENGTH_SHORT).show();
            return;
        }
        AddTime addTime = new AddTime();
        addTime.setDateStartTime(selectAddPartTimeBean.getStart());
        addTime.setDateEndTime(selectAddPartTimeBean.getEnd());
        addTime.setDateTime(tv_time.getText().toString());
        addTime.setId(data.getOrderId());
        addTime.setTotal(selectAddPartTimeBean.getPrice());
        addTime.setDateTemplateId(String.valueOf(selectAddPartTimeBean.getId()));
        // The request runs on the io scheduler and its answer is handled on the main thread, so
        // the toasts and the listener call happen on the UI thread.
        ApiStore.createApi(ApiService.class)
                .addTime(Config.TOKEN, addTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> objectBaseBean) {
                        // On success the positive listener is called first, then the server
                        // message is shown, then HomeRefreshEvent tells any subscriber to refresh.
                        // On a failure code only the message is shown and the dialog stays open.
                        if (objectBaseBean.isCodeSuccess()) {
                            mPositiveListener.onClick(ExtraTimeDialog.this);
                            Toast.makeText(mContext, objectBaseBean.getMsg(), Toast.LENGTH_SHORT).show();

                            EventBus.getDefault().post(new HomeRefreshEvent());
                        } else {
                            Toast.makeText(mContext, objectBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).showServerErrorToast();
                    }
                });
    }

    private void getAllDateTemplate(String date) {
        // Loads the selectable slots for one yyyy-MM-dd date. It is called from setData with
        // today's date and again after each accepted date pick.
        ApiStore.createApi(ApiService.class)
                .getAllDateTemplate(Config.TOKEN, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<AddPartTimeBean>>>() {

                    @Override
                    public void onNext(BaseBean<List<AddPartTimeBean>> objectBaseBean) {
                        // The old selection is cleared along with the list, whatever the answer, so
                        // a slot from the previous date cannot be submitted. A null list is shown
                        // as an empty list.
                        selectAddPartTimeBean = null;
                        mAddTimeAdapter.clearDataList();
                        if (objectBaseBean.isCodeSuccess()) {
                            if (objectBaseBean.getData() == null) {
                                mAddTimeAdapter.addDataList(new ArrayList<>());
                            } else {
                                mAddTimeAdapter.addDataList(objectBaseBean.getData());
                            }
                        } else {
                            Toast.makeText(mContext, objectBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As on an answer, the old date's slots and selection go, so none of them
                        // is booked on the newly shown date.
                        selectAddPartTimeBean = null;
                        mAddTimeAdapter.clearDataList();
                        ((BaseActivity) mContext).showServerErrorToast();
                    }
                });
    }

    // Returns the difference between the two times in minutes.
    public int minutesBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Integer division truncates toward zero. Since the pattern has no seconds, the result is
        // exact: 10:00 to 09:30 gives -30.
        long between_min = (time2 - time1) / (1000 * 60);
        // The long is turned into an int by way of its text form, so a span outside the int range
        // throws NumberFormatException instead of wrapping around.
        return Integer.parseInt(String.valueOf(between_min));
    }

    /**
     * Returns epoch milliseconds for time read with pattern.
     */
    private long getTimeLong(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so the method returns now.
            // The comparisons made with it then test against the present moment.
            calendar.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }
}
