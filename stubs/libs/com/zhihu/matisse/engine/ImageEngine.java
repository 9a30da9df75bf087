// Stand-in for com.zhihu.android:matisse (engine.ImageEngine), written for this project;
// members limited to the two loads an engine needs.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads picker images into ImageViews. */
public interface ImageEngine {

    /** A square thumbnail of side resize px. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A full image at resizeX x resizeY px. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
