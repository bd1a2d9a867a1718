/*
 * Loads the two tween resources used when dialogs appear and disappear, inflating a new animation
 * on each call.
 */
package com.brilario.zeersheng_t.utils;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.brilario.zeersheng_t.R;

/**
 * The dialogs' show and hide animations.
 */
public class AnimationLoader {

    public static AnimationSet getInAnimation(Context context) {
        // The cast requires the resource's root to be a set element; a single tween root would
        // throw ClassCastException.
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.dialog_in);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.dialog_out);
    }
}
