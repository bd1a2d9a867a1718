/*
 * Connects the education-entrepreneurship activity to its layout. The constructors find the title
 * bar, pager and list by id and write them into the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class EducationEntrepreneurshipActivity_ViewBinding implements Unbinder {
  private EducationEntrepreneurshipActivity target;

  public EducationEntrepreneurshipActivity_ViewBinding(EducationEntrepreneurshipActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EducationEntrepreneurshipActivity_ViewBinding(EducationEntrepreneurshipActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EducationEntrepreneurshipActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.rv = null;
  }
}
