/*
 * Controls one trips-modified panel: three GroupViewHolder circles for trip count, distance and
 * score impact, plus a button. Captions come from TripsModifiedLabels, so the same class serves
 * both the removed and the added panels. The presenter calls the show methods, sets the click
 * action, and then shows or hides the button.
 */
package com.zennevel.mydriveapp.understandscore;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class UnderstandScoreTripsModifiedDisplayer {

    private final TripsModifiedLabels labels;

    private final GroupViewHolder modifiedTrips;
    private final GroupViewHolder modifiedDistance;
    private final GroupViewHolder impact;
    /**
     * Package-private for the binding class; it is assigned by the ButterKnife.bind call at the
     * end of the constructor.
     */
    @BindView(R.id.understand_score_view_modified_trips_button) Button buttonView;

    UnderstandScoreTripsModifiedDisplayer(TripsModifiedLabels labels, View source) {

        this.labels = labels;

        // Each holder is scoped to its own group container, which keeps the number and label ids
        // repeated inside each group apart.
        modifiedTrips = new GroupViewHolder(source.findViewById(R.id.understand_score_modified_trips));
        modifiedDistance = new GroupViewHolder(source.findViewById(R.id.understand_score_modified_distance));
        impact = new GroupViewHolder(source.findViewById(R.id.understand_score_impact));
        ButterKnife.bind(this, source);
    }

    void showTripsCount(int tripsCount) {

        modifiedTrips.bind(GroupViewHolder.GroupViewModel.forScore(tripsCount, labels.getTripsLabel()));
    }

    void showDistanceCount(int distanceCount) {

        modifiedDistance.bind(GroupViewHolder.GroupViewModel.forDistance(distanceCount, labels.getDistanceLabel()));
    }

    void showGoodImpact(String impactString) {

        impact.bind(GroupViewHolder.GroupViewModel.forGoodImpact(impactString, labels.getImpactLabel()));
    }

    void showSameImpact(String impactString) {

        impact.bind(GroupViewHolder.GroupViewModel.forSameImpact(impactString, labels.getImpactLabel()));
    }

    void showBadImpact(String impactString) {

        impact.bind(GroupViewHolder.GroupViewModel.forBadImpact(impactString, labels.getImpactLabel()));
    }

    void showButton() {

        buttonView.setText(labels.getButtonLabel());
        buttonView.setVisibility(View.VISIBLE);
    }

    void hideButton() {

        buttonView.setVisibility(View.GONE);
    }

    void setOnClickAction(final ClickAction clickAction) {

        // Setting a listener replaces any earlier one, so only the last action passed in runs.
        buttonView.setOnClickListener(v -> clickAction.onClick());
    }

    interface ClickAction {

        void onClick();
    }

    interface TripsModifiedLabels {

        String getTripsLabel();
        String getDistanceLabel();
        String getImpactLabel();
        String getButtonLabel();
    }
}
