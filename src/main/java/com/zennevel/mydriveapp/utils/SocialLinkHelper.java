/*
 * Opens and decorates links to social pages. The link text picks the target: containing "facebook"
 * routes to the Facebook app when installed, containing "twitter" or anything else opens a plain
 * view intent. getLinkIcon makes the same tests in the same order, so a button's icon matches the
 * action bindLink attaches to it.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.mydrive.axa.drivesave.R;

public final class SocialLinkHelper {

    /**
     * Checks the type of social network and launches the app or displays a web page
     */
    public static void openLink(final Context context, String link) {

        // The match is case-sensitive, and the Facebook test comes first, so a link containing
        // both names goes to Facebook.
        if ((link.contains("facebook"))) {
            openFacebook(context, link);

        } else if ((link.contains("twitter"))) {
            openTwitter(context, link);

        } else {
            openWebsite(context, link);
        }
    }

    /**
     * Depending on the type of social network, get the icon
     */
    public static int getLinkIcon(String link) {
        if ((link.contains("facebook"))) {
            return R.drawable.ico_media_facebook;
        } else if ((link.contains("twitter"))) {
            return R.drawable.ico_media_twitter;
        }
        return R.drawable.ico_media_mydrive;
    }

    /**
     * Get the social link, find the appropriate icon and bind the image to the button and associate a click handler
     */
    public static void bindLink(final Context context, final String link, final View socialButton) {
        // An empty link leaves the button as it was, including its visibility.
        if (!link.isEmpty()) {
            socialButton.setBackgroundResource(getLinkIcon(link));
            socialButton.setOnClickListener(clicked -> openLink(context, link));
            socialButton.setVisibility(View.VISIBLE);
        }
    }


    private static void openFacebook(Context context, String link) {
        // The tail from the last slash is kept with the slash included. A link with no slash makes
        // lastIndexOf return -1 and substring throw, before the try block.
        final String urlPageName = link.substring(link.lastIndexOf("/"));

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // An installed versionCode at or above 3002850 gets the facewebmodal URI with the
            // whole link; lower versions get the page URI built from urlPageName.
            if (packageInfo.versionCode >= 3002850) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + link)));
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + urlPageName)));
            }
        } catch
                (PackageManager.NameNotFoundException e) {
            // Thrown when the package is not installed, so the link opens through any app that
            // handles its URI.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    private static void openTwitter(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void openWebsite(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
