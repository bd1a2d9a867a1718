/*
 * Binds the title bar, pager and indicator row of a ProjectRecruitmentActivity by id through
 * ButterKnife, throwing if a view is missing or has a different type. unbind nulls those fields;
 * since it clears target first, a second call throws.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class ProjectRecruitmentActivity_ViewBinding implements Unbinder {
  private ProjectRecruitmentActivity target;

  public ProjectRecruitmentActivity_ViewBinding(ProjectRecruitmentActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectRecruitmentActivity_ViewBinding(ProjectRecruitmentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.vgIndicator = Utils.findRequiredViewAsType(source, R.id.vg_indicator, "field 'vgIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectRecruitmentActivity target = this.target;
    // A null target means unbind already ran on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.vgIndicator = null;
  }
}
