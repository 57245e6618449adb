package com.zennevel.sdk.notification;

/**
 * Title, text and small icon of one SDK notification or notification action, as the app's
 * receiver supplies them.
 */
public class NotificationContent {
    private final String title;
    private final String text;
    private final int icon;

    public NotificationContent(String title, String text, int icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
