/*
 * Holds title sources for the rewards screen. ScreenTitleProvider reads its title from
 * configuration by key, using the stored context, each time getTitle is called.
 */
package com.zennevel.mydriveapp.rewards;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class RewardsProviders {

    public static class ScreenTitleProvider implements TitleSource {

        private final Context context;

        public ScreenTitleProvider(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return ConfigLoader.getHtmlString(context, "rewards_screen.translations.screen_title");
        }
    }
}
