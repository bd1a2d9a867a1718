/*
 * Thin wrappers around Glide that load a resource id or URL into an ImageView, optionally with a
 * placeholder, an error image or rounded corners. Also converts between Base64 strings and
 * Bitmaps. Each load call starts a Glide request tied to the given context.
 */
package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

public class ImageUtil {
    public static void loadImage(Context context, ImageView iv, int id) {
        Glide.with(context)
                .load(id)
                .into(iv);
    }

    public static void loadImage(Context context, ImageView iv, String url) {
        Glide.with(context)
                .load(url)
                .into(iv);
    }

    /**
     * placeId is shown while the URL loads.
     */
    public static void loadImage(Context context, ImageView iv, int placeId, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(placeId)
                .into(iv);
    }

    /**
     * errorId is shown in place of the image when the load fails.
     */
    public static void loadImage(Context context, ImageView iv, String url, int errorId) {
        Glide.with(context)
                .load(url)
                .error(errorId)
                .into(iv);
    }

    public static void loadImage(Context context, ImageView iv, int placeId, String url, int errorId) {
        Glide.with(context)
                .load(url)
                .placeholder(placeId)
                .error(errorId)
                .into(iv);
    }
    public static void loadImageWithRadius(Context context, ImageView iv, String url, int radius) {
        // RoundedCorners takes its radius in pixels and rounds the loaded bitmap itself, not the
        // view's bounds.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void loadImageWithRadius(Context context, ImageView iv, int resId, int radius) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(iv);
    }
    public static Bitmap stringToBitmap(String string){
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws IllegalArgumentException, which is caught here so the method
            // returns null. decodeByteArray also returns null for bytes that are not an image.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public static String bitmapToString(Bitmap bitmap){
        // 将Bitmap类型转换成字符串
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. A null bitmap throws
        // NullPointerException here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bOut);
        byte[] bytes = bOut.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
