// Stand-in for com.youth.banner:banner 1.4 (BannerConfig), written for this project;
// members limited to the values the project passes (style 1, gravity 6) and their siblings.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
