/*
 * Binds TitleWithIconsViewHolder's title text and three icon buttons to views found by id in the
 * row, and clears them again in unbind.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TitleWithIconsViewHolder_ViewBinding implements Unbinder {
    private TitleWithIconsViewHolder target;

    public TitleWithIconsViewHolder_ViewBinding(TitleWithIconsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all four views.
        target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.info_icon_url_1, "field 'icon1'", ImageButton.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.info_icon_url_2, "field 'icon2'", ImageButton.class);
        target.icon3 = Utils.findRequiredViewAsType(source, R.id.info_icon_url_3, "field 'icon3'", ImageButton.class);
    }

    @Override
    public void unbind() {
        target.title = null;
        target.icon1 = null;
        target.icon2 = null;
        target.icon3 = null;
        // Clearing target means a second unbind call throws NullPointerException, so call it at
        // most once.
        target = null;
    }
}
