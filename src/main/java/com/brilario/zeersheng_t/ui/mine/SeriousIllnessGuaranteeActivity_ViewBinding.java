/*
 * Binds the title bar, pager and indicator row of a SeriousIllnessGuaranteeActivity by id through
 * ButterKnife, throwing if a view is missing or of another type. unbind nulls those fields and
 * clears target first, so a second call throws.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class SeriousIllnessGuaranteeActivity_ViewBinding implements Unbinder {
  private SeriousIllnessGuaranteeActivity target;

  public SeriousIllnessGuaranteeActivity_ViewBinding(SeriousIllnessGuaranteeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public SeriousIllnessGuaranteeActivity_ViewBinding(SeriousIllnessGuaranteeActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.vgIndicator = Utils.findRequiredViewAsType(source, R.id.vg_indicator, "field 'vgIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeriousIllnessGuaranteeActivity target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.vgIndicator = null;
  }
}
