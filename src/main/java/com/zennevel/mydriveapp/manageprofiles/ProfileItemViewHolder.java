/*
 * Displays one profile row: icon, car name, contract ID, extra info and an active marker. Each
 * row's values sit in a model built by one of three factories, and bind copies every value onto
 * the views, both listeners included. Because of this, a recycled row keeps nothing from the
 * profile it showed before. The factories differ only in the two visibilities they set and in
 * whether a click listener is supplied.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ProfileItemViewHolder extends BaseProfileViewHolder {

    @BindView(R.id.manage_profile_icon)
    ImageView icon;

    @BindView(R.id.car_name)
    TextView carName;

    @BindView(R.id.contract_id)
    TextView contractId;

    @BindView(R.id.extra_info)
    TextView extraInfo;

    @BindView(R.id.active_profile)
    ImageView activeProfile;

    ProfileItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void bind(ProfileItemModel model) {
        // iconRes is a drawable resource ID passed to setImageResource.
        icon.setImageResource(model.iconRes);
        carName.setText(model.carName);
        contractId.setText(model.contractId);
        extraInfo.setText(model.extraInfo);
        // Visibility values are View constants (VISIBLE, INVISIBLE or GONE) chosen by the factory
        // that built the model.
        extraInfo.setVisibility(model.extraInfoVisibility);
        extraInfo.setTextColor(model.extraInfoColor);
        activeProfile.setVisibility(model.activeVisibility);
        // The tint colors the marker through a color filter and is applied even when the marker is
        // gone.
        activeProfile.setColorFilter(model.activeTint);
        // createHidden and createVisible pass null here, which clears any click listener left from
        // an earlier bind; only createGone supplies one.
        this.itemView.setOnClickListener(model.clickListener);
        // All three factories forward the caller's long-click listener.
        this.itemView.setOnLongClickListener(model.longClickListener);
    }

    static class ProfileItemModel {

        private final int iconRes;
        private final String carName;
        private final String contractId;
        private final String extraInfo;
        private final int extraInfoColor;
        private final int extraInfoVisibility;
        private final int activeVisibility;
        private final int activeTint;
        private final View.OnClickListener clickListener;
        private final View.OnLongClickListener longClickListener;

        /**
         * Extra info is INVISIBLE, so it keeps its space in the layout; the active marker is
         * VISIBLE and there is no click listener.
         */
        static ProfileItemModel createHidden(
                int iconRes,
                String carName,
                String contractId,
                String extraInfo,
                int extraInfoColor,
                int activeTint,
                View.OnLongClickListener longClickListener
        ) {
            return new ProfileItemModel(
                    iconRes,
                    carName,
                    contractId,
                    extraInfo,
                    extraInfoColor,
                    View.INVISIBLE,
                    View.VISIBLE,
                    activeTint,
                    null,
                    longClickListener
            );
        }

        /**
         * Extra info and the active marker are both VISIBLE; there is no click listener.
         */
        static ProfileItemModel createVisible(
                int iconRes,
                String carName,
                String contractId,
                String extraInfo,
                int extraInfoColor,
                int activeTint,
                View.OnLongClickListener longClickListener
        ) {
            return new ProfileItemModel(
                    iconRes,
                    carName,
                    contractId,
                    extraInfo,
                    extraInfoColor,
                    View.VISIBLE,
                    View.VISIBLE,
                    activeTint,
                    null,
                    longClickListener
            );
        }

        /**
         * Extra info is VISIBLE and the active marker GONE, so the marker takes no space; this is
         * the only factory that sets a click listener.
         */
        static ProfileItemModel createGone(
                int iconRes,
                String carName,
                String contractId,
                String extraInfo,
                int extraInfoColor,
                int activeTint,
                View.OnClickListener clickListener,
                View.OnLongClickListener longClickListener
        ) {
            return new ProfileItemModel(
                    iconRes,
                    carName,
                    contractId,
                    extraInfo,
                    extraInfoColor,
                    View.VISIBLE,
                    View.GONE,
                    activeTint,
                    clickListener,
                    longClickListener
            );
        }

        /**
         * Takes every value directly. The factories above fix the two visibilities and decide
         * whether a click listener is present.
         */
        ProfileItemModel(
                int iconRes,
                String carName,
                String contractId,
                String extraInfo,
                int extraInfoColor,
                int extraInfoVisibility,
                int activeVisibility,
                int activeTint,
                View.OnClickListener clickListener,
                View.OnLongClickListener longClickListener
        ) {
            this.iconRes = iconRes;
            this.carName = carName;
            this.contractId = contractId;
            this.extraInfo = extraInfo;
            this.extraInfoColor = extraInfoColor;
            this.extraInfoVisibility = extraInfoVisibility;
            this.activeVisibility = activeVisibility;
            this.activeTint = activeTint;
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
        }
    }
}
