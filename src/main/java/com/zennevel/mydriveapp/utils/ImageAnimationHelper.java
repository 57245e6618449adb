/*
 * Small view animation helpers: a fade-out, swap, fade-in sequence for an ImageButton's image, and
 * a rotation that stands a ProgressBar on end.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.mydrive.axa.drivesave.R;

public final class ImageAnimationHelper {

    /**
     * Returns the fade-out without starting it; the caller starts it on the button. When it ends,
     * the listener swaps in imageResId and starts the fade-in, so the new image never appears
     * before the old one has faded.
     */
    public static Animation animateImageSwap(final Context context, final ImageButton imageButton, final int imageResId) {
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fadein);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageButton.setImageResource(imageResId);
                imageButton.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return fadeOutAnimation;
    }

    public static void rotateBarVertical(final ProgressBar progressBar) {
        // Rotates 90 degrees anticlockwise about the bar's pivot, so a horizontal bar fills from
        // bottom to top.
        progressBar.setRotation((float) -90);
    }
}
