package com.zennevel.mydriveapp.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the widgets profile screen; it shows the view model of its widget type.
 */
public abstract class WidgetViewHolder extends RecyclerView.ViewHolder {

    WidgetViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bind(WidgetViewModel viewModel);
}
