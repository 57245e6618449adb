/*
 * Unchecked error for an adapter view-type int with no matching ViewType.
 */
package com.zennevel.mydriveapp.manageprofiles;

class ViewTypeNotFoundException extends IllegalArgumentException {
    ViewTypeNotFoundException(int viewType) {
        super("Could not find view with type " + viewType);
    }
}
