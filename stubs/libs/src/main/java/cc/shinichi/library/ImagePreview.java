// Stand-in for BigImageViewPager (cc.shinichi.library), which Maven does not serve: only the members this app calls.
package cc.shinichi.library;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Settings of the full-screen image preview, filled in a chain and then started:
 * ImagePreview.getInstance().setContext(..).setImageList(..).setIndex(..).start(..).
 * There is one shared instance; start() opens ImagePreviewActivity with these settings.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> context = new WeakReference<>(null);
    private final ArrayList<String> imageList = new ArrayList<>();
    private int index;
    private boolean enableClickClose = true;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private View.OnClickListener imageClickListener;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The context the preview is started from. */
    public ImagePreview setContext(Context context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    /** Whether a tap on an image closes the preview. */
    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** Whether dragging an image down closes the preview. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** Whether dragging an image up closes the preview. */
    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    /**
     * Whether to show a download button. This stand-in's preview never has one, so the value is
     * not used (the app passes false).
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        // The library's preview shows a download button when this is true.
        return this;
    }

    /** The image addresses (URLs or file paths) to page through; copied. */
    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    /** The index of the image shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Opens the preview. onImageClick, when not null, is called with the tapped image view each
     * time an image in the preview is tapped.
     */
    public void start(View.OnClickListener onImageClick) {
        if (context.get() == null) {
            throw new IllegalStateException("ImagePreview: setContext must be called before start");
        }
        if (imageList.isEmpty()) {
            throw new IllegalStateException("ImagePreview: the image list is empty");
        }
        imageClickListener = onImageClick;
        ImagePreviewActivity.activityStart(context.get());
    }

    public List<String> getImageList() {
        return new ArrayList<>(imageList);
    }

    /** The start index, kept inside the image list. */
    public int getIndex() {
        return Math.max(0, Math.min(index, imageList.size() - 1));
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public boolean isEnableUpDragClose() {
        return enableUpDragClose;
    }

    public View.OnClickListener getImageClickListener() {
        return imageClickListener;
    }
}
