/*
 * Connects the drawer item source to the drawer display for one profile. create wires a
 * DrawerItemHandler into a new SingleProfileDisplayer, which registers itself with that handler.
 * Callers run setup first to bind views, then start to load items from HomeNavItems into the list.
 * Drawer open and close requests are passed straight to the displayer.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.app.Activity;

import com.zennevel.mydriveapp.home.HomeItem;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.home.HomeNavItems;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;

import java.util.List;

/*
Presenter - coordinates data retrieval and UI updates - forming a bridge between the two.
 */
public final class SingleProfilePresenter implements ProfileEvents
{

    private final HomeNavItems profileSource;
    private final SingleProfileDisplayer displayer;

    public static SingleProfilePresenter create(final HomeNavItems profileSource, Activity activity, HomeNavigator navigator) {
        // The handler is built first because the displayer's constructor registers itself on it.
        final DrawerItemHandler navigationHandler = new DrawerItemHandler(navigator);
        final SingleProfileDisplayer displayer = new SingleProfileDisplayer(activity, navigationHandler);
        return new SingleProfilePresenter(profileSource, displayer);
    }

    private SingleProfilePresenter(final HomeNavItems profileSource, SingleProfileDisplayer displayer) {
        this.profileSource = profileSource;
        this.displayer = displayer;
    }

    @Override
    public void setup() {
        this.displayer.setup();
    }

    @Override
    public void start() {
        // Items are rebuilt from the source on every start and replace the list shown.
        final List<HomeItem> profileList = this.profileSource.buildItems();
        this.displayer.setProfiles(profileList);
    }

    /**
     * @return true if the close action performed, false otherwise.
     */
    @Override
    public boolean closeDrawerIfOpen() {
        // Nothing happens when the drawer is already closed, and the caller gets false.
        if(this.displayer.isDrawerOpen()) {
            this.displayer.closeDrawer();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openDrawer() {
        this.displayer.openDrawer();
    }

    @Override
    public void stop() {

    }
}
