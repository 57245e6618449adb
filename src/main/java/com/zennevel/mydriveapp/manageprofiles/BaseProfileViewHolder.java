/*
 * Common holder supertype, so one adapter can create and bind both row kinds.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class BaseProfileViewHolder extends RecyclerView.ViewHolder {

    BaseProfileViewHolder(View view) {
        super(view);
    }
}
