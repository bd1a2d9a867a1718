/*
 * Shows a list of MyIncome records. initView attaches a GrantAdapter to a vertical RecyclerView,
 * and initEvent starts myIncomeYiFa, which fills that adapter from the server. The adapter must
 * exist before the request's callback runs, since onNext writes into it.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.mine.adapter.GrantAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GrantListActivity extends BaseActivity {
    @BindView(R.id.rv_income)
    RecyclerView rv_income;
    /**
     * Created in initView and filled only by the myIncomeYiFa callback.
     */
    GrantAdapter mGrantAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mGrantAdapter = new GrantAdapter(this);
        rv_income.setLayoutManager(new LinearLayoutManager(this));
        rv_income.setAdapter(mGrantAdapter);
    }

    @Override
    public void initEvent() {
        myIncomeYiFa();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grant_list;
    }


    @OnClick({})
    public void onViewClicked(View view) {
    }

    /**
     * 获取已发放数据
     */
    private void myIncomeYiFa() {
        // The request uses Config.TOKEN, runs on the io scheduler and delivers its result on the
        // main thread, where the adapter may be changed.
        api().myIncomeYiFa(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<MyIncome>>>() {
                    @Override
                    public void onNext(BaseBean<List<MyIncome>> bean) {
                        // On success the old rows are cleared before the new list is added, so a
                        // repeated load shows no duplicates. On a failed code the server's message
                        // is shown and the rows stay as they were.
                        if (bean.isCodeSuccess()) {
                            mGrantAdapter.clearDataList();
                            mGrantAdapter.addDataList(bean.getData());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream shows the generic server-error toast; no loading
                        // dialog is opened here, so none needs closing.
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
