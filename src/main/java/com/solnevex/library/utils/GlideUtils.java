package com.solnevex.library.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide, shown in grey scale.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Loads a server URL or a local path into the view in grey scale. A null value lets Glide
     * clear the view.
     */
    public static void loadImageViewGray(Context ctx, String urlOrPath, ImageView iv) {
        setGray(iv);
        Glide.with(ctx).load(urlOrPath).into(iv);
    }

    /**
     * Like {@link #loadImageViewGray}, with the image scaled to fit inside the view.
     */
    public static void loadImageViewGrayFitCenter(Context ctx, String url, ImageView iv) {
        setGray(iv);
        Glide.with(ctx).load(url).apply(RequestOptions.fitCenterTransform()).into(iv);
    }

    private static void setGray(ImageView iv) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
