/*
 * Hosts the score-explanation screen and wires its parts by hand. It builds the label and
 * date-format sources, one UnderstandScoreDisplayer for the score comparison, and two
 * UnderstandScoreTripsModifiedDisplayer instances for the removed and added trip groups. It also
 * builds a tracker and a subscription container, and hands everything to an
 * UnderstandScorePresenter. The presenter is created in onCreateView, started in onStart and
 * stopped in onStop, so the impact is fetched again each time the fragment starts.
 */
package com.zennevel.mydriveapp.understandscore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.profile.ProfileTextProvider;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import rx.subscriptions.CompositeSubscription;

public class UnderstandScoreFragment extends BaseFragment {

    private UnderstandScorePresenter presenter;
    private UnderstandScoreLabels labels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because getTitle reads it as well as the displayers.
        labels = new UnderstandScoreStrings.TranslatedLabels(getContext());

        // Every lookup below searches within the view returned by the base class.
        View source = super.onCreateView(inflater, container, savedInstanceState);

        // The removed-trips container goes with the removed labels, and the presenter binds its
        // displayer to the dropped impact. The added-trips container likewise goes with the added
        // labels and the added impact.
        View modifiedTrips = source.findViewById(R.id.understand_score_removed_trips);
        View modifiedDistance = source.findViewById(R.id.understand_score_added_trips);

        ProfileTextProvider profile = new ProfileTextProvider(getResources(), getContext());
        TripImpactRepository repository = new TripImpactRepository();
        DefaultAppLogger errorReporter = new DefaultAppLogger();

        AndroidLocaleProvider localeSettings = new AndroidLocaleProvider(getContext());
        UnderstandScoreStrings.DateFormatStrings dateFormat = new UnderstandScoreStrings.DateFormatStrings(getContext());
        UnderstandScoreDisplayer displayer = new UnderstandScoreDisplayer(profile, dateFormat, labels, localeSettings, source);
        UnderstandScoreTripsModifiedDisplayer modifiedTripsDisplayer = new UnderstandScoreTripsModifiedDisplayer(removedLabels(labels), modifiedTrips);
        UnderstandScoreTripsModifiedDisplayer modifiedDistanceDisplayer = new UnderstandScoreTripsModifiedDisplayer(addedLabels(labels), modifiedDistance);

        UnderstandScoreTracker tracker = new UnderstandScoreTracker(getMyDriveApplication().getAnalyticsManager(), getResources());

        CompositeSubscription subscriptions = new CompositeSubscription();

        // Built here because it needs the views created above. onStart runs after onCreateView, so
        // presenter is set by the time start is called.
        presenter = new UnderstandScorePresenter(repository, errorReporter, displayer, modifiedTripsDisplayer, modifiedDistanceDisplayer, getHomeActivity().getNavigator(), tracker, subscriptions);

        return source;
    }

    /**
     * Adapts the shared labels to the removed-trips group. The impact caption is the same text for
     * both groups.
     */
    private UnderstandScoreTripsModifiedDisplayer.TripsModifiedLabels removedLabels(final UnderstandScoreLabels labels) {

        return new UnderstandScoreTripsModifiedDisplayer.TripsModifiedLabels() {

            @Override
            public String getTripsLabel() {
                return labels.getTripsRemovedLabel();
            }

            @Override
            public String getDistanceLabel() {
                return labels.getDistanceRemovedLabel();
            }

            @Override
            public String getImpactLabel() {
                return labels.getImpactOnScoreLabel();
            }

            @Override
            public String getButtonLabel() {
                return labels.getViewRemovedTripsLabel();
            }
        };
    }

    /**
     * Same as removedLabels, but with the added-trips captions and button text.
     */
    private UnderstandScoreTripsModifiedDisplayer.TripsModifiedLabels addedLabels(final UnderstandScoreLabels labels) {

        return new UnderstandScoreTripsModifiedDisplayer.TripsModifiedLabels() {

            @Override
            public String getTripsLabel() {
                return labels.getTripsAddedLabel();
            }

            @Override
            public String getDistanceLabel() {
                return labels.getDistanceAddedLabel();
            }

            @Override
            public String getImpactLabel() {
                return labels.getImpactOnScoreLabel();
            }

            @Override
            public String getButtonLabel() {
                return labels.getViewAddedTripsLabel();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The subscription is cleared before the base class stops, so trip impact results are no
        // longer delivered once the fragment has stopped.
        presenter.stop();
        super.onStop();
    }

    @Override
    public String getTitle() {
        return labels.getScreenTitle();
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_understand_score;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_understand_score;
    }
}
