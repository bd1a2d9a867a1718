/*
 * Static helpers that fill a FlowLayout with one-line, end-ellipsized TextView tags from a list of
 * strings, each helper fixing its own padding, text size, colour resources, background and gaps.
 * Five of them give addChildren an anonymous FlowLayout.OnChildCreateBind: addChildren clears the
 * layout, builds one view per string through getChildView and sets its text in onBindData. The
 * five-argument addViewToTeacherTagsFlow instead adds views itself, using colour and background
 * ids chosen by the caller. Padding and divider values are pixels, while setTextSize takes scaled
 * pixels.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;

import java.util.List;

public class FlowViewsManager {
    public static void addViewToTeacherTagsFlow(Context context, FlowLayout flowLayout, List<String> newTagsList) {
        // Resolves to the binding addChildren overload, so each tag's text is set right after it
        // is added; the raw interface type makes onBindData take Object, cast back to String.
        flowLayout.setDivider(20, 20)
                .addChildren(newTagsList, new FlowLayout.OnChildCreateBind() {
                    @Override
                    public View getChildView(int index) {
                        // Built without text; onBindData fills it in for the same index.
                        TextView tvTag = new TextView(context);
                        tvTag.setPadding(24, 8, 24, 8);
                        tvTag.setTextSize(10);
                        tvTag.setMaxLines(1);
                        tvTag.setEllipsize(TextUtils.TruncateAt.END);
                        tvTag.setTextColor(context.getResources().getColor(R.color.textBlue2));
                        tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_tag_solid_blue));
                        return tvTag;
                    }

                    @Override
                    public void onBindData(FlowLayout parent, View view, int index, Object o) {
                        ((TextView) view).setText((String) o);
                    }
                });
    }

    /**
     * tvBgResource is a drawable id and tvTextColorResource a colour id, both looked up through
     * the context once per tag.
     */
    public static void addViewToTeacherTagsFlow(Context context, FlowLayout flowLayout, List<String> newTagsList,int tvBgResource,int tvTextColorResource) {
        flowLayout.setDivider(20, 10);
        // LinearLayout.LayoutParams extends MarginLayoutParams, which FlowLayout.compute casts to;
        // compute replaces the left and right margins with 0 and the divider, while the top and
        // bottom margins of 10 add 20 to every row's height.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,10,20,10);
        if (flowLayout != null) {
            // Views are added directly rather than through addChildren, so the layout's stored
            // list is not replaced, and setOnBindData or click callbacks index the list from an
            // earlier addChildren call.
            flowLayout.removeAllViews();
            for (int i = 0; i < newTagsList.size(); i++) {
                TextView tvTag = new TextView(context);
                tvTag.setPadding(16,6,16,6);
                tvTag.setTextSize(10);
                tvTag.setText(newTagsList.get(i));
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setTextColor(context.getResources().getColor(tvTextColorResource));
                tvTag.setBackground(context.getResources().getDrawable(tvBgResource));
                // One params object is shared by every tag, so compute's margin writes reach all
                // of them at once.
                tvTag.setLayoutParams(params);
                flowLayout.addView(tvTag,params);
            }
        }

    }

    public static void addViewToDiscountTagsFlow(Context context, FlowLayout flowLayout, List<String> newTagsList) {
        flowLayout.setDivider(20, 10)
                .addChildren(newTagsList, new FlowLayout.OnChildCreateBind() {
                    @Override
                    public View getChildView(int index) {
                        TextView tvTag = new TextView(context);
                        tvTag.setPadding(12, 4, 12, 4);
                        tvTag.setTextSize(10);
                        tvTag.setMaxLines(1);
                        tvTag.setEllipsize(TextUtils.TruncateAt.END);
                        tvTag.setTextColor(context.getResources().getColor(R.color.textRed));
                        tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_tag_border_red));
                        return tvTag;
                    }

                    @Override
                    public void onBindData(FlowLayout parent, View view, int index, Object o) {
                        ((TextView) view).setText((String) o);
                    }
                });
    }

    public static void addViewToServiceTagsFlow(Context context, FlowLayout flowLayout, List<String> serviceTypesList) {
        flowLayout.setDivider(20, 10)
                .addChildren(serviceTypesList, new FlowLayout.OnChildCreateBind() {
                    @Override
                    public View getChildView(int index) {
                        // Service tags get no padding or background, only 12 sp text, so the
                        // divider alone separates them.
                        TextView tvTag = new TextView(context);
                        tvTag.setTextSize(12);
                        tvTag.setMaxLines(1);
                        tvTag.setEllipsize(TextUtils.TruncateAt.END);
                        tvTag.setTextColor(context.getResources().getColor(R.color.textBlackB1));
                        return tvTag;
                    }

                    @Override
                    public void onBindData(FlowLayout parent, View view, int index, Object o) {
                        ((TextView) view).setText((String) o);
                    }
                });
    }
    public static void addViewToCourseTagsFlow(Context context, FlowLayout flowLayout, List<String> courseTagsList) {
        flowLayout.setDivider(20, 20)
                .addChildren(courseTagsList, new FlowLayout.OnChildCreateBind() {
                    @Override
                    public View getChildView(int index) {
                        TextView tvTag = new TextView(context);
                        tvTag.setPadding(32, 8, 32, 8);
                        tvTag.setTextSize(10);
                        tvTag.setMaxLines(1);
                        tvTag.setEllipsize(TextUtils.TruncateAt.END);

                        // Colours alternate by position: even indices (0, 2, ...) use textBlue2
                        // with the blue border drawable, odd ones textPurple with the purple one.
                        tvTag.setTextColor((index %2) == 0
                                ? context.getResources().getColor(R.color.textBlue2)
                                : context.getResources().getColor(R.color.textPurple)
                        );
                        tvTag.setBackground((index %2) == 0
                                ? context.getResources().getDrawable(R.drawable.shape_bg_tag_solid_border_blue)
                                : context.getResources().getDrawable(R.drawable.shape_bg_tag_solid_border_purple)
                        );
                        return tvTag;
                    }

                    @Override
                    public void onBindData(FlowLayout parent, View view, int index, Object o) {
                        ((TextView) view).setText((String) o);
                    }
                });
    }

    public static void addViewToSearchTagsFlow(Context context, FlowLayout flowLayout, List<String> searchRecordsList) {
        flowLayout.setDivider(20, 10)
                .addChildren(searchRecordsList, new FlowLayout.OnChildCreateBind() {
                    @Override
                    public View getChildView(int index) {
                        TextView tvTag = new TextView(context);
                        // Search tags use larger 13 sp text with 24 px side and 10 px top and
                        // bottom padding.
                        tvTag.setPadding(24, 10, 24, 10);
                        tvTag.setTextSize(13);
                        tvTag.setMaxLines(1);
                        tvTag.setEllipsize(TextUtils.TruncateAt.END);
                        tvTag.setTextColor(context.getResources().getColor(R.color.textBlackB6));
                        tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_white_r12));
                        return tvTag;
                    }

                    @Override
                    public void onBindData(FlowLayout parent, View view, int index, Object o) {
                        ((TextView) view).setText((String) o);
                    }
                });
    }


}
