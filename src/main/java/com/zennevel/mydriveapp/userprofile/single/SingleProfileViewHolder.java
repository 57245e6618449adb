/*
 * Holds the views of one drawer row and knows whether it is a header or an item. Only item holders
 * bind their icon and title views and take click listeners; header holders leave them null.
 * hasTransparentIcon lets the adapter decide whether to hide the icon and drop the title indent.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.ItemCheckListener;
import com.zennevel.mydriveapp.home.HomeItem;

class SingleProfileViewHolder extends RecyclerView.ViewHolder
{
    private final ProfileViewType viewType;

    @BindView(R.id.rowIcon)
    ImageView icon;

    @BindView(R.id.rowText)
    TextView title;

    SingleProfileViewHolder(View view,  ProfileViewType viewType) {
        super(view);
        this.viewType = viewType;
        // Header layouts are not bound, so icon and title stay null for HEADER holders.
        if(viewType == ProfileViewType.ITEM) {
            ButterKnife.bind(this, view);
        }
    }

    ProfileViewType getViewType() {
        return this.viewType;
    }

    void bind(final ItemCheckListener clickListener, final HomeItem item) {
        if(viewType == ProfileViewType.ITEM) {
            // getAdapterPosition is read at click time, while the source and enabled flag come
            // from the item captured when bound.
            this.itemView.setOnClickListener(view -> {
                clickListener.onCheckChanged(getAdapterPosition(), item.getSource(), item.isEnabled());
            });
        }
    }

    boolean hasTransparentIcon(Context context) {
        // Returns false when the icon has no drawable or its drawable is not a ColorDrawable; only
        // a flat colour equal to the platform transparent colour counts.
        return icon.getDrawable() instanceof ColorDrawable
                && ((ColorDrawable)icon.getDrawable()).getColor() ==  ContextCompat.getColor(context, android.R.color.transparent);
    }
}
