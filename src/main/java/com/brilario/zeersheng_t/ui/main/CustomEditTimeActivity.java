/*
 * Lets the user edit their bookable time slots. On start it fetches every slot plus the chosen
 * ones, marks each slot by merging the two lists, and shows them through the adapter. The sync
 * button posts the adapter's selected slots and shows the server's reply.
 */
package com.brilario.zeersheng_t.ui.main;

import android.os.Bundle;
import android.view.View;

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
import com.brilario.zeersheng_t.ui.main.bean.TimeBean;

/**
 * 编辑可客定制时间
 */
public class CustomEditTimeActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private EditTimeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_edit_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new EditTimeAdapter(mContext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initEvent() {
        getData();
    }

    @OnClick(R.id.tv_sync)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sync)
            commit();
    }

    private void getData() {
        apiGo(api().getCustomEditTimeList(Config.TOKEN), new OnResponse<BaseBean<TimeBean>>() {
            @Override
            public void onNext(BaseBean<TimeBean> baseBean) {
                super.onNext(baseBean);
                if (baseBean.isCodeSuccess()) {
                    // Every slot starts as type 2 with price 100, and a choiceList entry with the
                    // same id switches it to type 1 with that entry's avatar and price. For
                    // example, allList ids 1, 2, 3 with choice 2 give types 2, 1, 2. Each slot is
                    // compared with every choice.
                    for (TimeBean.Time time : baseBean.getData().getAllList()) {
                        //默认不可约，已选时段标为可约并带上头像和价格
                        time.setType(2);
                        time.setPrice(100.f);
                        for (TimeBean.Time choice : baseBean.getData().getChoiceList()) {
                            if (time.getId() == choice.getId()) {
                                time.setType(1);
                                time.setUserAvatar(choice.getUserAvatar());
                                time.setPrice(choice.getPrice());
                            }
                        }
                    }
                    // The merged all list, not the choice list, becomes the adapter's data, so
                    // every slot is shown.
                    adapter.resetDataList(baseBean.getData().getAllList());
                } else
                    showToast(baseBean.getMsg());
            }
        });
    }

    private void commit() {
        showLoadingDialog();
        // The server message is shown for both success and failure codes. An error is passed to
        // the OnResponse base handler before the dialog closes.
        apiGo(api().commitCustomEditTime(Config.TOKEN, adapter.getSelectedList()), new OnResponse<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                showToast(baseBean.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoadingDialog();
            }
        });
    }


}
