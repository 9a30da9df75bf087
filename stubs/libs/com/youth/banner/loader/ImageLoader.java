// Stand-in for com.youth.banner:banner 1.4 (loader.ImageLoader), written for this project;
// members limited to what the project calls plus what the stand-in needs to work.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image into the ImageView the banner made for it. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the ImageView of one page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
