package com.zennevel.mydriveapp.home;

/**
 * The options-menu handler of the home screen, as the home module provides it to the activity.
 */
public interface MenuHandler {
}
