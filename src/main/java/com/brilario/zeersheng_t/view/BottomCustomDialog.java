/*
 * Shows a dialog whose content is a layout resource, inflated in onCreate when the three-argument
 * constructor was given a non-zero layout id. showCustomDialog builds one with a fixed theme and
 * pins the window to the bottom at full width and content height. It lets outside touches cancel
 * the dialog, shows it, and makes a btn_cancel view dismiss it. The setters look views up in the
 * content, so they work only after show has run onCreate, and each returns the dialog so calls can
 * be chained. initDialogView hands the inflated root view and the dialog to a callback.
 */
package com.brilario.zeersheng_t.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brilario.zeersheng_t.R;

public class BottomCustomDialog extends Dialog {

    private Context context;
    private View rootView;
    private int layoutId;

    /**
     * 如果inner里面有edittext求 设置InputMethod 设为adjustPan或者 adjustResize
     * 自定义xml布局 showCustomDialog 点击事件dismiss需要 在自定义点击事件回调需要自己 实现点击后Dialog的dismiss方法
     *
     * @param context  上下文
     * @param layoutId xml布局 例：R.layout.layout
     * @return BottomCustomDialog
     */
    public static BottomCustomDialog showCustomDialog(Context context, int layoutId) {
        BottomCustomDialog dialog = new BottomCustomDialog(context, R.style.SucessDialog, layoutId);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        // Must come before the listener is set: show runs onCreate, which inflates the layout, and
        // before that findViewById finds no button.
        dialog.show();

        // If the layout has no btn_cancel view, no listener is set and the dialog closes only by
        // outside touch or back.
        dialog.setOnViewClickListener(R.id.btn_cancel, (view, bottomDialog) -> {
            bottomDialog.dismiss();
        });
        return dialog;
    }

    public BottomCustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor sets layoutId; with the one-argument form the caller sets the content
     * view itself, and onCreate inflates nothing.
     */
    public BottomCustomDialog(Context context, int theme, int layoutId) {
        super(context, theme);

        this.context = context;
        this.layoutId = layoutId;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout_* attributes of the XML root are not applied; the
        // window attributes set the size instead.
        rootView = inflater.inflate(layoutId, null);
        setContentView(rootView);
    }

    public interface InitDialogView {
        void initView(View rootView, BottomCustomDialog dialog);
    }

    public interface OnDialogViewClickListener {
        void onViewClick(View widget, BottomCustomDialog dialog);
    }

    /**
     * 设置点击事件，需要注意 需要自行调用
     */
    public BottomCustomDialog setOnViewClickListener(int viewId, OnDialogViewClickListener onDialogViewClickListener) {
        // Null when the id is not in the content or onCreate has not run yet; then the listener is
        // silently dropped.
        View view = this.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDialogViewClickListener.onViewClick(v, BottomCustomDialog.this);
                }
            });
        }
        return this;
    }

    public BottomCustomDialog setImageViewRes(int id, int res) {
        ImageView imageView = findViewById(id);
        // There is no null check here, so the id must exist in the shown content or this throws.
        imageView.setImageDrawable(context.getResources().getDrawable(res));
        return this;
    }

    public BottomCustomDialog initDialogView(InitDialogView initDialogView) {
        // rootView is null when layoutId was 0 or the dialog has not been shown yet.
        initDialogView.initView(rootView, BottomCustomDialog.this);
        return this;
    }

}
