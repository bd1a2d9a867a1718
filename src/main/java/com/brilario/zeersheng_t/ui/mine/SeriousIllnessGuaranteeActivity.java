/*
 * Shows the serious illness guarantee entries from the server in a ViewPager2, with one dot
 * indicator per page. initView sets the title, attaches the adapter and registers a page callback
 * that selects the dot matching the current page. initEvent starts the request. On a success code
 * the adapter's list is replaced, then dots are added according to the new item count. The order
 * matters, because setIndicator reads getItemCount from the adapter.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.SeriousIllnessGuaranteeAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.SeriousIllnessGuaranteeBean;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.List;

public class SeriousIllnessGuaranteeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.vg_indicator)
    LinearLayout vgIndicator;

    /**
     * Created in initView, before initEvent starts the request whose callback uses it.
     */
    private SeriousIllnessGuaranteeAdapter vp2Adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("重疾保障");
        vp2Adapter = new SeriousIllnessGuaranteeAdapter(mContext);
        viewPager.setAdapter(vp2Adapter);
        // For position 2 of 4 dots, only the third child becomes selected and the others are
        // deselected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < vgIndicator.getChildCount(); i++) {
                    vgIndicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        getData();
    }

    private void setIndicator() {
        // Appends one dot per adapter item to whatever children vgIndicator already holds.
        for (int i = 0; i < vp2Adapter.getItemCount(); i++) {
            vgIndicator.addView(createNewIndicator());
        }
    }

    private View createNewIndicator() {
        View view = new View(mContext);
        // 6dp dots with 4dp margins at start and end; dp2px converts each value to pixels for the
        // current screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(6), ScreenUtil.dp2px(6));
        layoutParams.setMarginStart(ScreenUtil.dp2px(4));
        layoutParams.setMarginEnd(ScreenUtil.dp2px(4));
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.selector_indicator_white_circle);
        // New dots start unselected; a dot becomes selected only through the page callback.
        view.setSelected(false);
        return view;
    }

    private void getData() {
        apiGo(api().getSeriousIllnessGuarantee(Config.TOKEN), new OnResponse<BaseBean<List<SeriousIllnessGuaranteeBean>>>() {
            @Override
            public void onNext(BaseBean<List<SeriousIllnessGuaranteeBean>> bean) {
                super.onNext(bean);
                // Any other code leaves the pager and dots untouched.
                if (bean.isCodeSuccess()) {
                    vp2Adapter.resetDataList(bean.getData());
                    setIndicator();
                }
            }
        });
    }
}
