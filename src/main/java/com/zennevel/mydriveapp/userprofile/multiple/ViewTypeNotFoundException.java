/*
 * An IllegalArgumentException whose message names the view type number that was not matched.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

class ViewTypeNotFoundException extends IllegalArgumentException {
    ViewTypeNotFoundException(int type) {
        super("Could not find view with type " + type);
    }
}
