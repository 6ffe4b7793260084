package com.qualatro.moequest.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns images into text that can travel in a form field.
 */
public class FileUtils {

    /**
     * Compresses the bitmap as JPEG (quality 80) and returns it Base64-encoded on a single line.
     */
    public static String getBase64ToBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
