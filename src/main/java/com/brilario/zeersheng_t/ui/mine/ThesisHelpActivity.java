/*
 * Shows the paper-help items fetched from the server as ViewPager2 pages, under a row of dot
 * indicators. initView attaches the adapter and a page callback that marks only the dot at the
 * current index as selected. initEvent fetches the list; on a success code the adapter is filled
 * and one dot is added per item. The dots and the pages are linked only by index, so the number of
 * dots has to match the adapter's item count.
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
import com.brilario.zeersheng_t.ui.mine.adapter.ThesisHelpAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.ThesisHelpBean;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.List;

/**
 * 论文助手: the paper-support pages as swipeable pages, with one dot indicator per page (the same
 * shared layout as the recruitment screen).
 */
public class ThesisHelpActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.vg_indicator)
    LinearLayout vgIndicator;

    /**
     * Its getItemCount decides how many dots setIndicator creates.
     */
    private ThesisHelpAdapter vp2Adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("论文助手");
        vp2Adapter = new ThesisHelpAdapter(mContext);
        viewPager.setAdapter(vp2Adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Walks every dot, so the previous selection is cleared; for example, selecting
                // page 2 of 4 leaves only child 2 selected.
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
        // Appends without removing existing dots, so it expects to run once per loaded list.
        for (int i = 0; i < vp2Adapter.getItemCount(); i++) {
            vgIndicator.addView(createNewIndicator());
        }
    }

    private View createNewIndicator() {
        View view = new View(mContext);
        // Each dot is 6dp square with 4dp margins on both sides, so neighbouring dots sit 8dp
        // apart.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(6), ScreenUtil.dp2px(6));
        layoutParams.setMarginStart(ScreenUtil.dp2px(4));
        layoutParams.setMarginEnd(ScreenUtil.dp2px(4));
        view.setLayoutParams(layoutParams);
        // The drawable's look follows the view's selected state, which is the state onPageSelected
        // toggles.
        view.setBackgroundResource(R.drawable.selector_indicator_white_circle);
        view.setSelected(false);
        return view;
    }

    private void getData() {
        apiGo(api().getThesisHelp(Config.TOKEN), new OnResponse<BaseBean<List<ThesisHelpBean>>>() {
            @Override
            public void onNext(BaseBean<List<ThesisHelpBean>> bean) {
                // A non-success code does nothing here: there is no toast and the pager stays
                // empty.
                super.onNext(bean);
                if (bean.isCodeSuccess()) {
                    vp2Adapter.resetDataList(bean.getData());
                    // Dots are added after the reset, so getItemCount already counts the new list.
                    setIndicator();
                }
            }
        });
    }
}
