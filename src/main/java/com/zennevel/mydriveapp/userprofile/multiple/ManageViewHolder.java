/*
 * Shows the drawer's manage-profiles row: a label, and a click that calls
 * ManageProfilesListener.onManageProfiles.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ManageViewHolder extends BaseDrawerViewHolder {

    @BindView(R.id.manage_item_text)
    TextView text;

    ManageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Replaces both the label and the click listener on each bind, so a recycled row never keeps
     * an earlier item's listener.
     */
    void bind(ManageItem item) {
        text.setText(item.getLabel());
        itemView.setOnClickListener(item.getClickListener());
    }

    static class ManageItem {

        private final String label;
        private final View.OnClickListener clickListener;

        /**
         * The lambda ignores the clicked view and captures the listener, which is called on every
         * click of the row.
         */
        static ManageItem create(String text, ManageProfilesListener listener) {
            return new ManageItem(text, view -> listener.onManageProfiles());
        }

        ManageItem(String text, View.OnClickListener listener) {
            this.label = text;
            this.clickListener = listener;
        }

        String getLabel() {
            return label;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
