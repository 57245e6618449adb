/*
 * Context-backed adapters that read record screen settings and the screen title from ConfigLoader,
 * using the same keys RecordFragment reads directly. Nothing is cached, so each call reflects the
 * config as it stands. RecordFragment passes ContextRecordSettings to the notification receiver
 * when it opens the snooze screen.
 */
package com.zennevel.mydriveapp.drive;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public final class RecordScreenFactories {

    public static class ContextRecordSettings implements RecordSettings {
        private final Context context;

        public ContextRecordSettings(Context context) {
            this.context = context;
        }

        @Override
        public boolean isPauseAutostartEnabled() {
            return ConfigLoader.getBoolean(this.context, "record_screen.settings.has_pause_autostart");
        }

        @Override
        public boolean isRecordButtonEnabled() {
            return ConfigLoader.getBoolean(this.context, "record_screen.settings.has_record_button");
        }
    }

    public static class ContextScreenTitle implements ScreenTitleSource {
        private final Context context;

        public ContextScreenTitle(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return ConfigLoader.getHtmlString(this.context, "record_screen.translations.screen_title");
        }
    }
}
