/*
 * Implements PictureSelector's ImageEngine with Glide, through one shared instance. Each method
 * starts a Glide request bound to the given context, and grid and folder thumbnails are
 * center-cropped.
 */
package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, through Glide.
 */
public class GlideEnginePic implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and reused on every later call.
     */
    private static GlideEnginePic instance;

    public static GlideEnginePic createGlideEngine() {
        if (instance == null) {
            instance = new GlideEnginePic();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops when the
        // activity or fragment is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads into imageView only, using the same request as the three-argument overload.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still image, so an animated GIF shows only its first frame as the
        // folder cover.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the square cell and trims whatever extends beyond it.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
