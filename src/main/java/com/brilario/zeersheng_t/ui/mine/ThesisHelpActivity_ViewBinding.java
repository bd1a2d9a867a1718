/*
 * Binds ThesisHelpActivity's title bar, pager and indicator row, looking them up under the decor
 * view or a given root; no click handlers are attached. unbind clears those three fields and
 * throws if it is called a second time.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class ThesisHelpActivity_ViewBinding implements Unbinder {
  private ThesisHelpActivity target;

  public ThesisHelpActivity_ViewBinding(ThesisHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThesisHelpActivity_ViewBinding(ThesisHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type, and the quoted
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.vgIndicator = Utils.findRequiredViewAsType(source, R.id.vg_indicator, "field 'vgIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThesisHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeat call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.vgIndicator = null;
  }
}
