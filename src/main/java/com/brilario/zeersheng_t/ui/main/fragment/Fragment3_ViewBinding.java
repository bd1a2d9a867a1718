/*
 * Binds views from an inflated layout into the fields of a Fragment3 and later releases them. The
 * constructor looks up each view by resource id, stores most of them straight into the fragment's
 * fields, and wires thirteen more views to send clicks to the fragment's onViewClicked. For those
 * thirteen it also keeps its own references, so listeners can be removed later. unbind must follow
 * the constructor exactly once: it nulls the fragment's fields, clears the stored listeners and
 * marks the binding as spent.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.ScoreView;
import com.zhpan.bannerview.BannerViewPager;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbind has already run, and
   * the next call fails.
   */
  private Fragment3 target;

  /**
   * This field and the twelve that follow hold the clickable views only so unbind can detach their
   * listeners; the fragment never receives them as fields.
   */
  private View llInfo;

  private View tvFafang;

  private View tvShouru;

  private View llDj;

  private View llFl;

  private View llZj;

  private View llLw;

  private View llZes;

  private View llXc;

  private View llZm;

  private View llJc;

  private View ivMenu2;

  private View ivMenu1;

  /**
   * Pass the root view of the fragment's inflated layout as source; every id looked up below must
   * exist in that tree or construction throws.
   */
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field right after
    // lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. The quoted text names the field in that error message.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", BannerViewPager.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.sv_score = Utils.findRequiredViewAsType(source, R.id.sv_score, "field 'sv_score'", ScoreView.class);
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
    // The tv_w_ group below mirrors the tv_y_ group that starts at tv_yifa, one text view per line
    // item.
    target.tv_weifa = Utils.findRequiredViewAsType(source, R.id.tv_weifa, "field 'tv_weifa'", TextView.class);
    target.tv_w_jiangjin = Utils.findRequiredViewAsType(source, R.id.tv_w_jiangjin, "field 'tv_w_jiangjin'", TextView.class);
    target.tv_w_xianshang = Utils.findRequiredViewAsType(source, R.id.tv_w_xianshang, "field 'tv_w_xianshang'", TextView.class);
    target.tv_w_xianxia = Utils.findRequiredViewAsType(source, R.id.tv_w_xianxia, "field 'tv_w_xianxia'", TextView.class);
    target.tv_w_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_w_hongbao, "field 'tv_w_hongbao'", TextView.class);
    target.tv_w_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_w_fenxiang, "field 'tv_w_fenxiang'", TextView.class);
    target.tv_w_guanggao = Utils.findRequiredViewAsType(source, R.id.tv_w_guanggao, "field 'tv_w_guanggao'", TextView.class);
    target.tv_w_chapin = Utils.findRequiredViewAsType(source, R.id.tv_w_chapin, "field 'tv_w_chapin'", TextView.class);
    target.tv_w_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_w_tuikuan, "field 'tv_w_tuikuan'", TextView.class);
    target.tv_w_gongyi = Utils.findRequiredViewAsType(source, R.id.tv_w_gongyi, "field 'tv_w_gongyi'", TextView.class);
    target.tv_w_qita = Utils.findRequiredViewAsType(source, R.id.tv_w_qita, "field 'tv_w_qita'", TextView.class);
    target.tv_yifa = Utils.findRequiredViewAsType(source, R.id.tv_yifa, "field 'tv_yifa'", TextView.class);
    target.tv_y_jiangjin = Utils.findRequiredViewAsType(source, R.id.tv_y_jiangjin, "field 'tv_y_jiangjin'", TextView.class);
    target.tv_y_xianshang = Utils.findRequiredViewAsType(source, R.id.tv_y_xianshang, "field 'tv_y_xianshang'", TextView.class);
    target.tv_y_xianxia = Utils.findRequiredViewAsType(source, R.id.tv_y_xianxia, "field 'tv_y_xianxia'", TextView.class);
    target.tv_y_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_y_hongbao, "field 'tv_y_hongbao'", TextView.class);
    target.tv_y_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_y_fenxiang, "field 'tv_y_fenxiang'", TextView.class);
    target.tv_y_guanggao = Utils.findRequiredViewAsType(source, R.id.tv_y_guanggao, "field 'tv_y_guanggao'", TextView.class);
    target.tv_y_chapin = Utils.findRequiredViewAsType(source, R.id.tv_y_chapin, "field 'tv_y_chapin'", TextView.class);
    target.tv_y_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_y_tuikuan, "field 'tv_y_tuikuan'", TextView.class);
    target.tv_y_gongyi = Utils.findRequiredViewAsType(source, R.id.tv_y_gongyi, "field 'tv_y_gongyi'", TextView.class);
    target.tv_y_qita = Utils.findRequiredViewAsType(source, R.id.tv_y_qita, "field 'tv_y_qita'", TextView.class);
    // tv_y_jiaoshui has no tv_w_ counterpart, so the two groups differ in length by one.
    target.tv_y_jiaoshui = Utils.findRequiredViewAsType(source, R.id.tv_y_jiaoshui, "field 'tv_y_jiaoshui'", TextView.class);
    // Views bound only for clicks use findRequiredView, with no cast. A missing id still throws,
    // and the message names onViewClicked instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    // Kept so unbind can remove the listener; the local view variable is overwritten by the next
    // lookup.
    llInfo = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread. The enabled flag is shared by every such listener, so a fast tap on two different
    // views runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so the one onViewClicked method can tell the thirteen sources
        // apart, for example by checking v.getId().
        target.onViewClicked(v);
      }
    });
    // This text view and tv_shouru below follow the same click pattern as the ll_ containers.
    view = Utils.findRequiredView(source, R.id.tv_fafang, "method 'onViewClicked'");
    tvFafang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "method 'onViewClicked'");
    tvShouru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_ containers from ll_dj to ll_jc repeat the same lookup, store and listener pattern,
    // each routing to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_dj, "method 'onViewClicked'");
    llDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onViewClicked'");
    llFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
    llZj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lw, "method 'onViewClicked'");
    llLw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zes, "method 'onViewClicked'");
    llZes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xc, "method 'onViewClicked'");
    llXc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "method 'onViewClicked'");
    llZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jc, "method 'onViewClicked'");
    llJc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivMenu2 is wired before ivMenu1. Order does not matter here, because each listener only
    // forwards its view.
    view = Utils.findRequiredView(source, R.id.iv_menu_2, "method 'onViewClicked'");
    ivMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_1, "method 'onViewClicked'");
    ivMenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, when the fragment's views are going away. A second call throws, since target is
   * already null.
   */
  @Override
  public void unbind() {
    // Copies target into a local, so the field can be nulled first and the fragment's fields still
    // reached through the copy.
    Fragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before clearing makes any later unbind fail fast on the check above, even if
    // clearing below throws.
    this.target = null;

    // Drops every view reference the constructor put into the fragment, so the fragment no longer
    // holds the old view tree.
    target.vpBanner = null;
    target.rv_tag = null;
    target.sv_score = null;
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
    target.tv_weifa = null;
    target.tv_w_jiangjin = null;
    target.tv_w_xianshang = null;
    target.tv_w_xianxia = null;
    target.tv_w_hongbao = null;
    target.tv_w_fenxiang = null;
    target.tv_w_guanggao = null;
    target.tv_w_chapin = null;
    target.tv_w_tuikuan = null;
    target.tv_w_gongyi = null;
    target.tv_w_qita = null;
    target.tv_yifa = null;
    target.tv_y_jiangjin = null;
    target.tv_y_xianshang = null;
    target.tv_y_xianxia = null;
    target.tv_y_hongbao = null;
    target.tv_y_fenxiang = null;
    target.tv_y_guanggao = null;
    target.tv_y_chapin = null;
    target.tv_y_tuikuan = null;
    target.tv_y_gongyi = null;
    target.tv_y_qita = null;
    target.tv_y_jiaoshui = null;

    // Detaching each listener first removes the anonymous class's reference to target from views
    // that may outlive this binding. Nulling the field afterwards releases the view itself.
    llInfo.setOnClickListener(null);
    llInfo = null;
    tvFafang.setOnClickListener(null);
    tvFafang = null;
    tvShouru.setOnClickListener(null);
    tvShouru = null;
    llDj.setOnClickListener(null);
    llDj = null;
    llFl.setOnClickListener(null);
    llFl = null;
    llZj.setOnClickListener(null);
    llZj = null;
    llLw.setOnClickListener(null);
    llLw = null;
    llZes.setOnClickListener(null);
    llZes = null;
    llXc.setOnClickListener(null);
    llXc = null;
    llZm.setOnClickListener(null);
    llZm = null;
    llJc.setOnClickListener(null);
    llJc = null;
    ivMenu2.setOnClickListener(null);
    ivMenu2 = null;
    // Last of the thirteen clickable views. After this, the binding holds no views and no
    // fragment.
    ivMenu1.setOnClickListener(null);
    ivMenu1 = null;
  }
}
