// Stand-in for the outside image picker library (com.yancy.gallerypick), which no registry serves.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Draws one image file into a thumbnail; supplied by the app so the picker needs no image library.
 */
public interface ImageLoader {
    void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height);
}
