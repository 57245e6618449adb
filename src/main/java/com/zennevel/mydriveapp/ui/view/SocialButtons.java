package com.zennevel.mydriveapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zennevel.mydriveapp.utils.SocialLinkHelper;

/**
 * A row of social network buttons, one per link.
 */
public class SocialButtons extends LinearLayout {

    public SocialButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each button shows its network's icon and opens its link.
     */
    public void setUrls(CharSequence[] urls) {
        removeAllViews();
        for (CharSequence url : urls) {
            ImageButton button = new ImageButton(getContext());
            SocialLinkHelper.bindLink(getContext(), url.toString(), button);
            addView(button);
        }
    }
}
