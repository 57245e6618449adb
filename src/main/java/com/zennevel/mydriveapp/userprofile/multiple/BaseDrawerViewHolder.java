/*
 * Common supertype that lets the drawer adapter and the view holder factories treat every row
 * holder alike.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class BaseDrawerViewHolder extends RecyclerView.ViewHolder {

    BaseDrawerViewHolder(View itemView) {
        super(itemView);
    }
}
