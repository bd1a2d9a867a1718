/*
 * Connects TeacherRecruitActivity's annotated fields to views found under a root view, and routes
 * clicks on the search and commit views to its onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind can run only once: it nulls the seven fields,
 * detaches both click listeners and drops the target.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class TeacherRecruitActivity_ViewBinding implements Unbinder {
  private TeacherRecruitActivity target;

  /**
   * tvSearchView and tvCommitView keep the clickable views so that unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View tvSearchView;

  private View tvCommitView;

  public TeacherRecruitActivity_ViewBinding(TeacherRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRecruitActivity_ViewBinding(final TeacherRecruitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error, so a layout without these ids fails at binding rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_recruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rv_recruit'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // One lookup serves as both the field and the click source, which is why the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, which helps keep a double tap
    // from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherRecruitActivity target = this.target;
    // A second call fails loudly instead of doing nothing; the target reference is dropped next,
    // so the activity is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_search = null;
    target.tv_search = null;
    target.rv_recruit = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_commit = null;

    // Removing each listener also releases the anonymous class that captured target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
