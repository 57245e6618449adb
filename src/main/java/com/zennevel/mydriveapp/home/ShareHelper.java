/*
 * Supplies the share title and link for the home menu's share action. Both are read from string
 * resources on each call.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import com.mydrive.axa.drivesave.R;

public class ShareHelper {
    private final Context context;

    ShareHelper(final Context context) {
        this.context = context;
    }

    String getShareTitle() {
        return context.getString(R.string.share_message_title);
    }

    String getShareLink() {
        return context.getString(R.string.share_link);
    }
}
