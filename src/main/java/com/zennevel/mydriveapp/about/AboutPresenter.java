/*
 * Hands title requests to a TitleSource fixed at construction, which here is the
 * configuration-backed AboutTitle.
 */
package com.zennevel.mydriveapp.about;

import android.content.Context;

/**
 * Backing logic for the about screen
 */
class AboutPresenter {

    private final TitleSource titleSource;

    AboutPresenter(final Context context) {
        titleSource = new AboutScreens.AboutTitle(context);
    }

    public String getTitle() {
        return titleSource.getTitle();
    }
}
