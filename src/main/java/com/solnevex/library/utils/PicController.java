/*
 * Shows a list of image URLs in a full-screen black dialog with a swipeable pager; Glide loads
 * each page and a tap closes the dialog. A caller sets the URLs with addViewAndImageUrls and the
 * first page with setPosition, then calls start. Each start builds a new dialog and pager over the
 * current list.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: a dialog with a pager of images, starting at the given position.
 * Tapping an image closes it.
 */
public class PicController {

    private final Activity mActivity;
    /**
     * Holds its own copy of the URLs, refilled on each addViewAndImageUrls; the adapter reads it
     * directly for count and pages.
     */
    private final List<String> mUrls = new ArrayList<>();
    /**
     * Index of the first page shown; 0 until setPosition is called.
     */
    private int mPosition;

    public PicController(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Sets the images to show. The view is the one that was tapped; the viewer always opens full
     * screen, so it is not used for positioning.
     */
    public void addViewAndImageUrls(View from, List<String> urls) {
        // Cleared first so a second call replaces the images rather than appending to them; null
        // leaves an empty list.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void start() {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(mActivity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, since instantiateItem returns
                // the view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is final in start so that every page's tap listener can close
                        // it.
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Glide loads the image asynchronously, tied to the activity's lifecycle.
                Glide.with(mActivity).load(mUrls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's range are removed; the pager builds them again
                // through instantiateItem when needed.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index is checked against its count; the pager clamps it,
        // e.g. position 5 with 3 URLs opens the last page.
        pager.setCurrentItem(mPosition);
        dialog.setContentView(pager);
        dialog.show();
    }
}
