/*
 * Shows the current teacher's level page: a header with avatar, name, sex icon, level and several
 * counters, and a list of level entries below it. initView creates and attaches the list adapter
 * before initEvent starts the one request, so the adapter exists when the response arrives. The
 * request runs on an IO thread and its result is handled on the main thread. A successful code
 * fills every header view and hands the entries to the adapter, and any other code shows the
 * server's message.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.MyLevelAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.MyLeve;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * 我的等级
 */
public class MyLevelActivity extends BaseActivity {
    @BindView(R.id.rv_income)
    RecyclerView rv_income;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_lever)
    TextView tv_lever;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_xianshang)
    TextView tv_xianshang;
    @BindView(R.id.tv_wenzhang)
    TextView tv_wenzhang;
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;
    @BindView(R.id.tv_jiyu)
    TextView tv_jiyu;
    @BindView(R.id.tv_gongyi)
    TextView tv_gongyi;

    /**
     * Created in initView; its only data comes from the myLevel response.
     */
    MyLevelAdapter mMyLevelAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMyLevelAdapter = new MyLevelAdapter(this);
        rv_income.setLayoutManager(new LinearLayoutManager(this));
        rv_income.setAdapter(mMyLevelAdapter);
    }

    @Override
    public void initEvent() {
        myLevel();
    }

    /**
     * Sends the stored Config.TOKEN. subscribeOn keeps the network call off the main thread, and
     * observeOn brings the callbacks back to it so they may touch views.
     */
    private void myLevel() {
        api().myLevel(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<MyLeve>>() {
                    @Override
                    public void onNext(BaseBean<MyLeve> bean) {
                        if (bean.isCodeSuccess()){
                            ImageUtil.loadImage(MyLevelActivity.this,iv_img,bean.getData().getTeacherAvatar());
                            tv_name.setText(bean.getData().getTeacherName());
                            // Only the exact string "0" selects the girl icon; any other value
                            // shows the boy icon.
                            if (bean.getData().getTeacherSex().equals("0")){
                                iv_sex.setImageResource(R.mipmap.icon_identity_girl3x);
                            }else {
                                iv_sex.setImageResource(R.mipmap.icon_identity_boy3x);
                            }
                            // Prefixes the level number, so a level of 3 shows as "LV.3".
                            tv_lever.setText("LV."+bean.getData().getLevel());
                            // This view gets fixed text instead of a value from the response.
                            tv_xz.setText("暂无字段");
                            // Appending an empty string turns each number into text. Passing an
                            // int to setText directly would be read as a string resource id.
                            tv_jifen.setText(bean.getData().getAnnualPoints()+"");
                            tv_xianshang.setText(bean.getData().getOnlineConsultation()+"");
                            tv_wenzhang.setText(bean.getData().getWriteArticle()+"");

                            tv_tuijian.setText(bean.getData().getRecommendation()+"");
                            tv_jiyu.setText(bean.getData().getMessageActivities()+"");
                            tv_gongyi.setText(bean.getData().getPublicBenefitActivities()+"");
                            // The entry list goes to the adapter only after all the header views
                            // are filled.
                            mMyLevelAdapter.addDataList(bean.getData().getMyLevelBos());
                        }else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures get a generic toast, and the views keep
                        // whatever the layout showed.
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
