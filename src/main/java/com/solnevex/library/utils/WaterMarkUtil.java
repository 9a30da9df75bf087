/*
 * Builds Drawables that tile a faint watermark of the stored user's name and account over a chosen
 * background colour. The three public factories differ only in that colour. Each one reads the
 * user when called, so a drawable keeps the text of whoever was logged in when it was made.
 * WaterMarkDrawable lays out its rows on each draw, so it fits whatever bounds it is given.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solnevex.library.bean.User;

/**
 * Watermark backgrounds: the logged-in user's name and account (or the app name when nobody is
 * logged in) repeated in slanted rows over a transparent, light grey or white background.
 */
public class WaterMarkUtil {

    /**
     * Off-white fill for drawBackgroundBitmap.
     */
    private static final int LIGHT_GREY = Color.parseColor("#F5F5F5");

    private WaterMarkUtil() {
    }

    public static Drawable drawTransparentBitmap(Context ctx) {
        return new WaterMarkDrawable(ctx, watermarkText(ctx), Color.TRANSPARENT);
    }

    public static Drawable drawBackgroundBitmap(Context ctx) {
        return new WaterMarkDrawable(ctx, watermarkText(ctx), LIGHT_GREY);
    }

    public static Drawable drawWhiteBitmap(Context ctx) {
        return new WaterMarkDrawable(ctx, watermarkText(ctx), Color.WHITE);
    }

    /**
     * E.g. name " Ann " and account "a01" give "Ann a01", and an account alone gives "a01" with no
     * leading space. A name of only spaces adds nothing, so the app label is used when both are
     * blank.
     */
    private static String watermarkText(Context ctx) {
        User user = SharedPreferencesHelper.getUserFromSP(ctx);
        StringBuilder text = new StringBuilder();
        if (user != null) {
            if (user.getUser_name() != null) {
                text.append(user.getUser_name().trim());
            }
            if (user.getUser_account() != null && !user.getUser_account().trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(user.getUser_account().trim());
            }
        }
        if (text.length() == 0) {
            // The label is the application's label from the package manager, appended as text.
            text.append(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
        }
        return text.toString();
    }

    /**
     * Fills its bounds with the background colour, then paints the text in rows rotated by -30
     * degrees, every other row shifted by half a step.
     */
    private static final class WaterMarkDrawable extends Drawable {

        private static final float ANGLE = -30f;
        private static final int TEXT_ALPHA = 40;

        private final String mText;
        private final Paint mBackgroundPaint = new Paint();
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Gaps are in dp, 60 between texts in a row and 80 between rows; e.g. at density 3 they
         * become 180 and 240 pixels.
         */
        private final float mGapX;
        private final float mGapY;

        WaterMarkDrawable(Context ctx, String text, int backgroundColor) {
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            float density = metrics.density;
            mText = text;
            mBackgroundPaint.setColor(backgroundColor);
            // Black at alpha 40 of 255, about 16% opaque.
            mTextPaint.setColor(Color.argb(TEXT_ALPHA, 0, 0, 0));
            // Text size is 14sp, so it follows the user's font-size setting.
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
            mGapX = 60 * density;
            mGapY = 80 * density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // A fully transparent background isn't painted, so the view beneath shows through.
            if (Color.alpha(mBackgroundPaint.getColor()) != 0) {
                canvas.drawRect(bounds, mBackgroundPaint);
            }
            if (mText.isEmpty() || bounds.isEmpty()) {
                return;
            }
            // One step is the text's width plus the gap, so neighbours in a row never overlap.
            float stepX = mTextPaint.measureText(mText) + mGapX;
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            // After rotating, the rows must still cover every corner, so cover a square of the
            // diagonal's size around the centre.
            float half = (float) Math.hypot(bounds.width(), bounds.height()) / 2;

            // save and restore keep the clip and rotation from carrying over into the canvas's
            // later drawing.
            canvas.save();
            // Clipped before rotating, so the oversized square is cut back to the bounds.
            canvas.clipRect(bounds);
            canvas.rotate(ANGLE, centerX, centerY);
            int row = 0;
            // E.g. 1080 by 1920 bounds give half ≈ 1101, so rows run from centreY - 1101 to
            // centreY + 1101: 28 rows at an 80 px gap (density 1).
            for (float y = centerY - half; y <= centerY + half; y += mGapY, row++) {
                // Odd rows start half a step further left, which staggers the texts like bricks
                // while keeping the left end covered.
                float startX = centerX - half - (row % 2 == 0 ? 0 : stepX / 2);
                for (float x = startX; x <= centerX + half; x += stepX) {
                    canvas.drawText(mText, x, y, mTextPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Scales the text's own alpha instead of replacing it: 255 keeps 40, and 128 gives
            // 40*128/255 = 20 with integer division; the background paint is left unchanged.
            mTextPaint.setAlpha(TEXT_ALPHA * alpha / 255);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mTextPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        @SuppressWarnings("deprecation")
        public int getOpacity() {
            // Reported as translucent whatever the background, since the text is always partly
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
