/*
 * Looks up eighteen views in a MyInfoActivity layout by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. The constructor binds every view at once.
 * unbind may run only once per binding: it checks its own activity reference for null and clears
 * it before nulling the fields.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.ScoreView;
import com.brilario.zeersheng_t.view.TitleBar;

/**
 * 我的-我的资料
 */

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MyInfoActivity target;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Binds against the window's decor view, so each id below may sit anywhere in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws
   * IllegalStateException naming the field when the id is absent and fails the cast when the view
   * has another type. A layout edit that drops or retypes one of these ids therefore fails here,
   * at bind time, rather than later in the activity.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sv_score = Utils.findRequiredViewAsType(source, R.id.sv_score, "field 'sv_score'", ScoreView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.rv_fengcai = Utils.findRequiredViewAsType(source, R.id.rv_fengcai, "field 'rv_fengcai'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_teacherPosition = Utils.findRequiredViewAsType(source, R.id.tv_teacherPosition, "field 'tv_teacherPosition'", TextView.class);
    target.tv_teacherConsultationTimes = Utils.findRequiredViewAsType(source, R.id.tv_teacherConsultationTimes, "field 'tv_teacherConsultationTimes'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_benke = Utils.findRequiredViewAsType(source, R.id.tv_benke, "field 'tv_benke'", TextView.class);
    target.tv_shuozhi = Utils.findRequiredViewAsType(source, R.id.tv_shuozhi, "field 'tv_shuozhi'", TextView.class);
    target.tv_boshi = Utils.findRequiredViewAsType(source, R.id.tv_boshi, "field 'tv_boshi'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.rv_intro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rv_intro'", RecyclerView.class);
    target.rv_fuze = Utils.findRequiredViewAsType(source, R.id.rv_fuze, "field 'rv_fuze'", RecyclerView.class);
    target.rv_lunwen = Utils.findRequiredViewAsType(source, R.id.rv_lunwen, "field 'rv_lunwen'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy keeps the activity reachable
    // for the assignments below.
    this.target = null;

    // From here on every bound field reads null, so code that touches these views after unbind
    // gets null rather than a detached view.
    target.titleBar = null;
    target.sv_score = null;
    target.rv_tag = null;
    target.rv_fengcai = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_teacherPosition = null;
    target.tv_teacherConsultationTimes = null;
    target.tv_intro = null;
    target.tv_benke = null;
    target.tv_shuozhi = null;
    target.tv_boshi = null;
    target.tv_job = null;
    target.rv_intro = null;
    target.rv_fuze = null;
    target.rv_lunwen = null;
    target.refreshLayout = null;
  }
}
