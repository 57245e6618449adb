/*
 * Builds MenuBinder for dependency injection from a menu helper and an emergency helper supplied
 * by providers. get builds a new binder on each call.
 */
package com.zennevel.mydriveapp.home;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuBinderFactory implements Factory<MenuBinder> {
    private Provider<MenuHelper> menuHelperProvider;

    private Provider<EmergencyHelper> emergencyHelperProvider;

    public MenuBinderFactory(Provider<MenuHelper> menuHelperProvider, Provider<EmergencyHelper> emergencyHelperProvider) {
        this.menuHelperProvider = menuHelperProvider;
        this.emergencyHelperProvider = emergencyHelperProvider;
    }

    @Override
    public MenuBinder get() {
        return provideMenuBinder();
    }

    public MenuBinder provideMenuBinder() {
        return new MenuBinder(menuHelperProvider.get(), emergencyHelperProvider.get());
    }

    /**
     * The arguments are typed Object and cast, so wrong types throw ClassCastException at run time
     * instead of failing to compile.
     */
    public static MenuBinder create(Object menuHelper, Object emergencyHelper) {
        return new MenuBinder((MenuHelper) menuHelper, (EmergencyHelper) emergencyHelper);
    }
}
