/*
 * Builds a row holder for an inflated view; ViewType stores constructor references.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;

interface ViewHolderFactory {
    BaseProfileViewHolder createViewHolder(View view);
}
