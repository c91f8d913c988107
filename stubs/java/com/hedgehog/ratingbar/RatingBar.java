/*
 * Stand-in for the hedgehog RatingBar library (no registry here serves it), written from the app's
 * call: five stars showing a float as full, half and empty stars, clamped to the star count.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // Plain coloured squares stand for stars here, unlike the library, which draws star
            // images.
            star.setImageDrawable(new LayerDrawable(new Drawable[]{new ColorDrawable(0xFFDDDDDD),
                    new ClipDrawable(new ColorDrawable(0xFFF5B041), Gravity.LEFT, ClipDrawable.HORIZONTAL)}));
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(star, lp);
        }
        setStar(0);
    }

    public void setStar(float star) {
        float value = Math.max(0, Math.min(STAR_COUNT, star));
        int full = (int) value;
        boolean half = value - full >= 0.5f;
        for (int i = 0; i < STAR_COUNT; i++) {
            int level = i < full ? 10000 : (i == full && half ? 5000 : 0);
            ((ImageView) getChildAt(i)).getDrawable().setLevel(level);
        }
    }
}
