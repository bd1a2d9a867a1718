/*
 * Connects CollegeDetailActivity's annotated fields to views inside a source view and sends taps
 * on the "more teachers" row to the activity's onViewClicked. The constructor looks up every view
 * and throws as soon as one is missing or of the wrong type. unbind clears all those fields and
 * the click listener, and it may run only once.
 */
package com.brilario.zeersheng_t.ui.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;

/**
 * Binds the views of CollegeDetailActivity and routes the "more teachers" row to onViewClicked.
 */
public class CollegeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private CollegeDetailActivity target;

  /**
   * Kept so that unbind can detach the listener, because the target's field is cleared before that
   * step.
   */
  private View moreTeacherView;

  public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target) {
    // With no source view given, lookups start at the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeDetailActivity_ViewBinding(final CollegeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.rv_school_tag = Utils.findRequiredViewAsType(source, R.id.rv_school_tag, "field 'rv_school_tag'", RecyclerView.class);
    target.rv_college_tag = Utils.findRequiredViewAsType(source, R.id.rv_college_tag, "field 'rv_college_tag'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    // The view is looked up once as a plain View because it is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_more_teacher, "field 'tv_more_teacher' and method 'onViewClicked'");
    target.tv_more_teacher = Utils.castView(view, R.id.tv_more_teacher, "field 'tv_more_teacher'", TextView.class);
    moreTeacherView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a burst of taps
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_background = null;
    target.iv_avatar = null;
    target.tv_school = null;
    target.tv_college = null;
    target.tv_place = null;
    target.tv_intro = null;
    target.rv_school_tag = null;
    target.rv_college_tag = null;
    target.rv_hot = null;
    target.rv_teacher = null;
    target.tv_more_teacher = null;

    // Removing the listener stops a late tap from reaching onViewClicked after the activity's view
    // fields are null.
    moreTeacherView.setOnClickListener(null);
    moreTeacherView = null;
  }
}
