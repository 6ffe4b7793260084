/*
 * Adapts the picker's ImageLoader callback to one Glide request that loads the given path straight
 * into the supplied view.
 */
package com.qualatro.moequest.MyGlideImage;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * Lets the image picker draw its thumbnails with Glide.
 */
public class MyGlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
        // The view is filled by cropping, and the image is decoded at exactly the width and height
        // the picker asks for.
        Glide.with(context)
                .load(path)
                .centerCrop()
                .override(width, height)
                .into(imageView);
    }
}
