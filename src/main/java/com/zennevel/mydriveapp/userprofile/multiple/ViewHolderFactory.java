/*
 * Builds a row holder from an inflated view. DrawerViewType supplies one per row type.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;

interface ViewHolderFactory {

    BaseDrawerViewHolder create(View view);
}
