/*
 * Loads the time slots for the date passed in the "time" intent extra, marks each slot from the
 * server's choice list, and shows the slots in a RecyclerView under a date-and-weekday heading.
 * Tapping confirm sends the adapter's selected slots back with the same "time" value. getData
 * fills the adapter that initView creates, so initView has to run before initEvent triggers the
 * load.
 */
package com.brilario.zeersheng_t.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.EditTimeAdapter;
import com.brilario.zeersheng_t.ui.main.bean.EditTimeDTO;
import com.brilario.zeersheng_t.ui.main.bean.TimeBean;

public class EditTimeActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * getData fills this adapter and commit reads its selection, so both depend on initView having
     * created it.
     */
    private EditTimeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new EditTimeAdapter(mContext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        tvConfirm.setSelected(true);
    }

    @Override
    public void initEvent() {
        getData();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                commit();
                break;
        }
    }

    private void getData() {
        // The "time" extra is the date key for this request; getStringExtra gives null if the
        // caller did not put it.
        apiGo(api().getEditTimeList(Config.TOKEN, getIntent().getStringExtra("time")), new OnResponse<BaseBean<TimeBean>>() {
            @Override
            public void onNext(BaseBean<TimeBean> baseBean) {
                super.onNext(baseBean);
                if (baseBean.isCodeSuccess()) {
                    //一个for循环进行数据拷贝
                    for (TimeBean.Time time : baseBean.getData().getAllList()) {
                        // Each slot starts as type 2 with price 100. Only a choice entry with the
                        // same id overrides this. For example, slot id 5 with a choice of status 0
                        // and price 80 becomes type 1, price 80, while slot id 6 with no choice
                        // stays type 2, price 100.
                        time.setType(2);
                        time.setPrice(100);
                        for (TimeBean.Time choice : baseBean.getData().getChoiceList()) {
                            // Compares every slot against every choice. If ids repeat in the
                            // choice list, the last match wins.
                            if (time.getId() == choice.getId()) {
                                if (choice.getStatus() == 0) {
                                    time.setType(1);
                                } else {
                                    time.setType(0);
                                }
                                time.setUserAvatar(choice.getUserAvatar());
                                time.setPrice(choice.getPrice());
                            }
                        }
                    }
                    // The all-slots list was changed in place above, so the adapter receives the
                    // merged values.
                    adapter.resetDataList(baseBean.getData().getAllList());
                    tvTime.setText(baseBean.getData().getTime());
                    // Week 1 to 7 adds Monday to Sunday after the date. Any other value leaves
                    // only the date text.
                    switch (baseBean.getData().getWeek()) {
                        case 1:
                            tvTime.append(" 周一");
                            break;
                        case 2:
                            tvTime.append(" 周二");
                            break;
                        case 3:
                            tvTime.append(" 周三");
                            break;
                        case 4:
                            tvTime.append(" 周四");
                            break;
                        case 5:
                            tvTime.append(" 周五");
                            break;
                        case 6:
                            tvTime.append(" 周六");
                            break;
                        case 7:
                            tvTime.append(" 周日");
                            break;
                    }
                } else showToast(baseBean.getMsg());
            }
        });
    }

    private void commit() {
        // The loading dialog is closed in both onNext and onError, so every outcome of the request
        // clears it.
        showLoadingDialog();
        // Sends the same "time" extra used to load the list, so the selection is saved for the
        // date that was shown.
        apiGo(api().commitEditTime(Config.TOKEN, new EditTimeDTO(adapter.getSelectedList(), getIntent().getStringExtra("time"))), new OnResponse<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // The server message is shown whatever code comes back; no success check is made
                // here.
                showToast(baseBean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

}
