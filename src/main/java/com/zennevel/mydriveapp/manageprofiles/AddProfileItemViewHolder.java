/*
 * Holds the views of the trailing "add profile" row and fills them from a model carrying the
 * label, icon tint and click handler. The adapter calls bind each time this row is shown, and
 * every call sets all three values again.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class AddProfileItemViewHolder extends BaseProfileViewHolder {

    @BindView(R.id.add_profile)
    TextView addProfile;

    @BindView(R.id.add_icon)
    ImageView addIcon;

    AddProfileItemViewHolder(View view) {
        super(view);
        // Looks up the annotated fields inside this row's view; bind relies on them being set.
        ButterKnife.bind(this, view);
    }

    void bind(AddProfileItemModel model) {
        addProfile.setText(model.getLabel());
        // The tint goes over the icon image as a color filter rather than replacing it.
        addIcon.setColorFilter(model.getTintColor());
        // The listener is on the whole row, so a tap anywhere on it, not only on the text, runs
        // the model's action.
        this.itemView.setOnClickListener(model.getClickListener());
    }

    static class AddProfileItemModel {

        private final String label;
        private final int tintColor;
        private final View.OnClickListener clickListener;

        AddProfileItemModel(
                String label, int tintColor, View.OnClickListener clickListener) {
            this.label = label;
            this.tintColor = tintColor;
            this.clickListener = clickListener;
        }

        String getLabel() {
            return label;
        }

        int getTintColor() {
            return tintColor;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
