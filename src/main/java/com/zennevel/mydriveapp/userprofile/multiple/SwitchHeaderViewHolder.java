/*
 * Renders the drawer header that shows the current profile's car name and contract id with an
 * arrow, in a collapsed or an expanded form. A collapsed header shows a drop-down arrow, and its
 * click calls LoadingListener.showLoading. An expanded header shows a drop-up arrow, and its click
 * calls hideLoading.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

class SwitchHeaderViewHolder extends BaseDrawerViewHolder {

    /**
     * A plain View rather than a typed widget, because only its click listener is used.
     */
    @BindView(R.id.drawer_header_profile)
    View headerView;
    @BindView(R.id.drawer_header_car_name)
    TextView carName;
    @BindView(R.id.drawer_header_contract_id)
    TextView contractId;
    @BindView(R.id.navigation_header_arrow)
    ImageView arrow;

    SwitchHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(SwitchHeader header) {
        carName.setText(header.getCarName());
        contractId.setText(header.getContractId());
        arrow.setImageResource(header.getArrowRes());
        // The listener goes on the header profile area, not on itemView, so only that part of the
        // row reacts to clicks.
        headerView.setOnClickListener(header.getClickListener());
    }

    static final class SwitchHeader {

        private final String carName;
        private final String contractId;
        private final int arrowRes;
        private final View.OnClickListener clickListener;

        /**
         * Car name and contract id come from the profile's name and contractId; the two factories
         * differ only in the arrow and the click action.
         */
        static SwitchHeader createCollapsed(UserProfile2 profile, LoadingListener listener) {
            return new SwitchHeader(
                    profile.getName(),
                    profile.getContractId(),
                    R.drawable.ic_arrow_drop_down,
                    v -> listener.showLoading()
            );
        }

        static SwitchHeader createExpanded(UserProfile2 profile, LoadingListener listener) {
            return new SwitchHeader(
                    profile.getName(),
                    profile.getContractId(),
                    R.drawable.ic_arrow_drop_up,
                    v -> listener.hideLoading()
            );
        }

        private SwitchHeader(
                String carName,
                String contractId,
                int arrowRes,
                View.OnClickListener clickListener
        ) {
            this.carName = carName;
            this.contractId = contractId;
            this.arrowRes = arrowRes;
            this.clickListener = clickListener;
        }

        String getCarName() {
            return carName;
        }

        String getContractId() {
            return contractId;
        }

        int getArrowRes() {
            return arrowRes;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
