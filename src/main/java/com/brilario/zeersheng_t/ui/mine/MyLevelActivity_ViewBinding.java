/*
 * Fills the twelve view fields of MyLevelActivity from its layout by resource id and clears them
 * again on unbind. The constructor fails at once if any id is missing or has the wrong view type.
 * unbind may run only once per binding.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;

/***
 * 我的等级
 */
public class MyLevelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, which marks the binding as spent.
   */
  private MyLevelActivity target;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Searches the whole window's decor view, so the ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException naming the field when its id is
   * not found, so a renamed or removed layout id fails here rather than later as a null view.
   */
  public MyLevelActivity_ViewBinding(MyLevelActivity target, View source) {
    this.target = target;

    target.rv_income = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rv_income'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_lever = Utils.findRequiredViewAsType(source, R.id.tv_lever, "field 'tv_lever'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_xianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'tv_xianshang'", TextView.class);
    target.tv_wenzhang = Utils.findRequiredViewAsType(source, R.id.tv_wenzhang, "field 'tv_wenzhang'", TextView.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.tv_jiyu = Utils.findRequiredViewAsType(source, R.id.tv_jiyu, "field 'tv_jiyu'", TextView.class);
    target.tv_gongyi = Utils.findRequiredViewAsType(source, R.id.tv_gongyi, "field 'tv_gongyi'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // Calling unbind twice throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read null, so any late callback touching
    // them gets null.
    target.rv_income = null;
    target.iv_img = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_lever = null;
    target.tv_xz = null;
    target.tv_jifen = null;
    target.tv_xianshang = null;
    target.tv_wenzhang = null;
    target.tv_tuijian = null;
    target.tv_jiyu = null;
    target.tv_gongyi = null;
  }
}
