// Stand-in for BigImageViewPager (cc.shinichi.library), which Maven does not serve: only the members this app calls.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Full-screen image preview: the images of the Intent, one per page on a black background,
 * starting at the Intent's index, with a "3/7" counter at the top. Depending on the settings a tap
 * closes it and a vertical drag past a sixth of the screen closes it. A tap is also passed to the
 * click listener given to ImagePreview.start.
 */
public class ImagePreviewActivity extends FragmentActivity {

    public static final String EXTRA_IMAGES = "cc.shinichi.library.IMAGES";
    public static final String EXTRA_INDEX = "cc.shinichi.library.INDEX";
    public static final String EXTRA_CLICK_CLOSE = "cc.shinichi.library.CLICK_CLOSE";
    public static final String EXTRA_DRAG_CLOSE = "cc.shinichi.library.DRAG_CLOSE";
    public static final String EXTRA_UP_DRAG_CLOSE = "cc.shinichi.library.UP_DRAG_CLOSE";

    private final List<String> images = new ArrayList<>();
    private boolean clickClose;
    private boolean dragClose;
    private boolean upDragClose;

    private FrameLayout root;
    private ViewPager2 viewPager;
    private TextView counter;
    private ImageAdapter adapter;

    /**
     * Opens the preview with the current ImagePreview settings. When the preview is already on
     * top, it is shown again from the start index instead of opening a second one.
     */
    public static void activityStart(Context context) {
        ImagePreview preview = ImagePreview.getInstance();
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(preview.getImageList()));
        intent.putExtra(EXTRA_INDEX, preview.getIndex());
        intent.putExtra(EXTRA_CLICK_CLOSE, preview.isEnableClickClose());
        intent.putExtra(EXTRA_DRAG_CLOSE, preview.isEnableDragClose());
        intent.putExtra(EXTRA_UP_DRAG_CLOSE, preview.isEnableUpDragClose());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager2(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);
        setContentView(root);

        adapter = new ImageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }
        });
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        load(intent);
    }

    private void load(Intent intent) {
        images.clear();
        List<String> list = intent.getStringArrayListExtra(EXTRA_IMAGES);
        if (list != null) {
            images.addAll(list);
        }
        clickClose = intent.getBooleanExtra(EXTRA_CLICK_CLOSE, true);
        dragClose = intent.getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        upDragClose = intent.getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);
        adapter.notifyDataSetChanged();
        int index = Math.max(0, Math.min(intent.getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        viewPager.setCurrentItem(index, false);
        updateCounter(index);
    }

    private void updateCounter(int position) {
        counter.setText(images.size() > 1 ? (position + 1) + "/" + images.size() : "");
    }

    private void onImageTap(View view) {
        View.OnClickListener listener = ImagePreview.getInstance().getImageClickListener();
        if (listener != null) {
            listener.onClick(view);
        }
        if (clickClose) {
            finish();
        }
    }

    /** One image per page; each page handles its own taps and close drags. */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page here is a plain ImageView filled by Glide, so an image cannot be
            // pinch-zoomed or panned, unlike BigImageViewPager, whose preview pages let the user
            // zoom into an image.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new DragCloseTouch());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setTranslationY(0);
            Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(imageView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Moves the image with a vertical drag (in the allowed directions) and closes the preview
     * when it is released far enough; a touch that hardly moves is a tap.
     */
    private class DragCloseTouch implements View.OnTouchListener {

        private final int touchSlop = ViewConfiguration.get(ImagePreviewActivity.this).getScaledTouchSlop();
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                    }
                    if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                            && (dy > 0 ? dragClose : upDragClose)) {
                        dragging = true;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (dragging) {
                        v.setTranslationY(dy);
                        float fade = Math.min(1f, Math.abs(dy) / Math.max(1, root.getHeight()));
                        root.setBackgroundColor(Color.argb((int) (255 * (1f - fade)), 0, 0, 0));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging && Math.abs(dy) > root.getHeight() / 6f) {
                        finish();
                    } else if (dragging) {
                        restore(v);
                    } else if (!moved) {
                        v.performClick();
                        onImageTap(v);
                    }
                    dragging = false;
                    return true;
                default:
                    if (dragging) {
                        restore(v);
                    }
                    dragging = false;
                    return true;
            }
        }

        private void restore(View v) {
            v.animate().translationY(0).setDuration(200).start();
            root.setBackgroundColor(Color.BLACK);
        }
    }
}
