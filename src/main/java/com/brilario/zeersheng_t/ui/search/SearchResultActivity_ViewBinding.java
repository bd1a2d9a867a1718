/*
 * Wires SearchResultActivity's views to its fields and routes five click sources to its single
 * onViewClicked method, following the Butter Knife Unbinder pattern. The two-argument constructor
 * looks up each view under the given root and fails at once if one is missing or of the wrong
 * type. It keeps every clickable view in its own field so that unbind can later remove that view's
 * listener. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.brilario.zeersheng_t.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind is detected.
     */
    private SearchResultActivity target;
    /**
     * These clickable views are kept only so unbind can clear their listeners. The first three are
     * also set as activity fields; the last two are not.
     */
    private View view2131296572;
    private View view2131296854;
    private View view2131296856;
    private View view2131296900;
    private View view2131296603;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Searches from the activity's window decor view, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvWait = Utils.findRequiredViewAsType(source, R.id.rv_wait, "field 'rvWait'", RecyclerView.class);
        target.rvDone = Utils.findRequiredViewAsType(source, R.id.rv_done, "field 'rvDone'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131296572 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, and the activity tells the sources
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_more, "field 'll_wait_more' and method 'onViewClicked'");
        target.ll_wait_more = Utils.castView(view, R.id.ll_wait_more, "field 'll_wait_more'", LinearLayout.class);
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_done_more, "field 'll_done_more' and method 'onViewClicked'");
        target.ll_done_more = Utils.castView(view, R.id.ll_done_more, "field 'll_done_more'", LinearLayout.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        // tv_cancel and img_close get only a listener and have no activity field, so unbind clears
        // their listeners but nulls nothing on the target for them.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // Throws on a second call; without this check the view fields below, already null, would
        // throw a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvWait = null;
        target.rvDone = null;
        target.iv_clear = null;
        target.ll_wait_more = null;
        target.ll_done_more = null;
        target.tv_num = null;
        target.tv_num2 = null;

        // Clearing each listener drops the anonymous listener, and with it the captured target,
        // from the view.
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}
