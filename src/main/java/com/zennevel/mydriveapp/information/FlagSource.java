/*
 * Single boolean switch that InformationItemsFactory checks before adding the car rows and the
 * personalised title.
 */
package com.zennevel.mydriveapp.information;

interface FlagSource {
    boolean isEnabled();
}
