/*
 * Builds a MenuHelper tied to the HomeActivity from its provider. get and provideMenuHelper build
 * a new helper on each call, while create wraps an activity already in hand.
 */
package com.zennevel.mydriveapp.home;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuHelperFactory implements Factory<MenuHelper> {
    private Provider<HomeActivity> activity;

    public MenuHelperFactory(Provider<HomeActivity> activity) {
        this.activity = activity;
    }

    @Override
    public MenuHelper get() {
        return provideMenuHelper();
    }

    public MenuHelper provideMenuHelper() {
        return new MenuHelper(activity.get());
    }

    public static MenuHelper create(HomeActivity activity) {
        return new MenuHelper(activity);
    }
}
