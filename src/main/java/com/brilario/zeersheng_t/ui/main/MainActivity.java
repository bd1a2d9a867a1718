/*
 * Hosts three tab fragments in one container and shows one at a time: switching hides the previous
 * fragment, then shows the fragment found by tag or adds a new one. Tab clicks set position and
 * tag. onSaveInstanceState stores them, and initFragment reads them back after recreation.
 * Pressing back twice within 2000 ms closes the activity.
 */
package com.brilario.zeersheng_t.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.bugly.crashreport.CrashReport;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.main.fragment.Fragment1;
import com.brilario.zeersheng_t.ui.main.fragment.Fragment2;
import com.brilario.zeersheng_t.ui.main.fragment.Fragment3;

public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press. It starts at 0, so the first press always shows the hint.
     */
    private long mExitTime;
    private FragmentManager fragmentManager;
    //{f1,f2}作为tag来区分Fragment
    private final String[] tags = {"f1", "f2", "f3", "f4"};
    /**
     * These instances are added only when the manager holds no fragment with the matching tag.
     * After recreation, fragments restored under a tag are reused instead.
     */
    private Fragment[] fragments = {new Fragment1(), new Fragment2(), new Fragment3()};
    private int position = 0;
    private String tag = tags[position];
    /**
     * The fragment currently shown; it is null until the first switch and after recreation.
     */
    private Fragment lastFragment;

    @BindViews({R.id.vgp_tab_1, R.id.vgp_tab_2, R.id.vgp_tab_3})
    View[] vgpTabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CrashReport.setUserId(Config.TEACHERID);
        initFragment(savedInstanceState);
        // Lets content be laid out behind the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.vgp_tab_1, R.id.vgp_tab_2, R.id.vgp_tab_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vgp_tab_1:
                position = 0;
                break;
            case R.id.vgp_tab_2:
                position = 1;
                break;
            case R.id.vgp_tab_3:
                position = 2;
                break;
        }
        tag = tags[position];
        setFragmentStatus(position, tag);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putString("tag", tag);
    }

    private void initFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // Restored fragments come back attached, and lastFragment is null here, so each one is
        // hidden first to keep them from overlapping the saved tab.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            tag = savedInstanceState.getString("tag");
            //隐藏所有已恢复的Fragment对象
            for (Fragment fragment : fragmentManager.getFragments()) {
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }
        setFragmentStatus(position, tag);
    }

    private void setFragmentStatus(int position, String tag) {
        if (lastFragment != null)
            fragmentManager.beginTransaction().hide(lastFragment).commit();
        // For example, the first tap on tab 2 finds no "f2", so fragments[1] is added under "f2";
        // later taps find it and only show it.
        Fragment currentFragment = fragmentManager.findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = fragments[position];
            fragmentManager.beginTransaction().add(R.id.fl_fragment, currentFragment, tag).commit();
        } else {
            fragmentManager.beginTransaction().show(currentFragment).commit();
        }
        setTabTvStatus(position);
        lastFragment = currentFragment;
    }

    /**
     * 设置底部Tab按钮的选中状态
     */
    private void setTabTvStatus(int index) {
        // Exactly the tab at index is selected; all others are cleared.
        for (int i = 0; i < vgpTabs.length; i++) {
            if (index == i) vgpTabs[i].setSelected(true);
            else vgpTabs[i].setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms with mExitTime 0 shows the hint and records 10000; a
        // press at 11500 ms differs by 1500, so finish runs.
        if ((System.currentTimeMillis() - mExitTime) > 2000) { //大于2000ms则认为是误操作，使用Toast进行提示
            showToast("再按一次退出");
            //并记录下本次点击“返回键”的时刻，以便下次进行判断
            mExitTime = System.currentTimeMillis();
        } else {
            //小于2000ms则认为是用户确实希望退出程序-调用finish()方法进行退出
            finish();
        }

    }


}
