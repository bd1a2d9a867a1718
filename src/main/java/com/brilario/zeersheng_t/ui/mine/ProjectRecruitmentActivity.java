/*
 * Shows the project recruitment entries from the server in a ViewPager2, with a row of dot
 * indicators. initView sets the title, attaches the adapter and registers a page callback that
 * marks the dot at the selected position. initEvent then requests the data. On a successful reply
 * the adapter's list is replaced and one dot is added per adapter item. The dot count comes from
 * the adapter, so setIndicator must run after resetDataList.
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
import com.brilario.zeersheng_t.ui.mine.adapter.ProjectRecruitmentAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.ProjectRecruitmentBean;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.List;

public class ProjectRecruitmentActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.vg_indicator)
    LinearLayout vgIndicator;

    /**
     * Created in initView; the reply callback in getData relies on it being set before data
     * arrives.
     */
    private ProjectRecruitmentAdapter vp2Adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_view_pager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("课题招募");
        vp2Adapter = new ProjectRecruitmentAdapter(mContext);
        viewPager.setAdapter(vp2Adapter);
        // Selects only the child whose index equals the page position; if no dots have been added
        // yet, the loop does nothing.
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
        // Adds one dot per item on top of any children already present; with 3 items and an empty
        // row, the row ends with 3 dots.
        for (int i = 0; i < vp2Adapter.getItemCount(); i++) {
            vgIndicator.addView(createNewIndicator());
        }
    }

    private View createNewIndicator() {
        View view = new View(mContext);
        // Each dot is a 6dp square with a 4dp margin on each side, so neighbouring dots sit 8dp
        // apart; the selector drawable changes the dot's look with its selected state.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(6), ScreenUtil.dp2px(6));
        layoutParams.setMarginStart(ScreenUtil.dp2px(4));
        layoutParams.setMarginEnd(ScreenUtil.dp2px(4));
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.selector_indicator_white_circle);
        view.setSelected(false);
        return view;
    }

    private void getData() {
        apiGo(api().getProjectRecruitment(Config.TOKEN), new OnResponse<BaseBean<List<ProjectRecruitmentBean>>>() {
            @Override
            public void onNext(BaseBean<List<ProjectRecruitmentBean>> bean) {
                super.onNext(bean);
                // Only a success code updates the pager; on any other code the current pages and
                // dots stay as they are.
                if (bean.isCodeSuccess()) {
                    vp2Adapter.resetDataList(bean.getData());
                    setIndicator();
                }
            }
        });
    }
}
