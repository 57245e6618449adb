/*
 * Draws one profile row of the drawer from a ProfileItem: an icon, the car name, extra info text
 * in a given color, and a click listener.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ProfileItemViewHolder extends BaseDrawerViewHolder {

    @BindView(R.id.profile_icon)
    ImageView icon;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.extra_info)
    TextView extraInfo;

    ProfileItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(ProfileItem item) {
        // The outer class reads ProfileItem's private fields directly, which Java allows between a
        // class and the classes nested in it.
        icon.setImageResource(item.iconRes);
        carName.setText(item.carName);
        extraInfo.setText(item.extraInfo);
        // extraInfoColor is a color value, not a resource id, because setTextColor(int) takes the
        // color itself.
        extraInfo.setTextColor(item.extraInfoColor);

        // Every property and the listener are set on each bind, so a recycled row keeps nothing
        // from its previous item.
        itemView.setOnClickListener(item.clickListener);
    }

    static final class ProfileItem {

        private final int iconRes;
        private final String carName;
        private final String extraInfo;
        private final int extraInfoColor;
        private final View.OnClickListener clickListener;

        /**
         * A plain pass-through; the caller supplies the finished listener.
         */
        static ProfileItem create(
                int icon,
                String carName,
                String extraInfo,
                int extraInfoColor,
                View.OnClickListener listener
        ) {
            return new ProfileItem(icon, carName, extraInfo, extraInfoColor, listener);
        }

        private ProfileItem(
                int iconRes,
                String carName,
                String extraInfo,
                int extraInfoColor,
                View.OnClickListener clickListener
        ) {
            this.iconRes = iconRes;
            this.carName = carName;
            this.extraInfo = extraInfo;
            this.extraInfoColor = extraInfoColor;
            this.clickListener = clickListener;
        }
    }
}
