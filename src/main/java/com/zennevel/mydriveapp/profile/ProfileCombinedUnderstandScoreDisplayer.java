/*
 * Builds and shows a dialog that compares two profile scores taken from a ProfileScoreSnapshot.
 * Each score appears in a tinted circle with its date, followed by counts of added and removed
 * trips. show inflates the layout, binds the views and fills them. Callers then use the set or
 * clear methods to make each trip row clickable or inert. A clickable row dismisses the dialog
 * before passing the click on, and every dismissal reaches the callback given to show.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.StringHelper;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

class ProfileCombinedUnderstandScoreDisplayer implements ProfileNavigator {
  @BindView(R.id.current_score_previous_score) TextView previousScore;
  @BindView(R.id.current_score_previous_date) TextView previousDate;
  @BindView(R.id.current_score_current_score) TextView currentScore;
  @BindView(R.id.current_score_current_date) TextView currentDate;
  @BindView(R.id.current_score_added_trips) TextView addedTrips;
  @BindView(R.id.current_score_added_trips_group) View addedTripsGroup;
  @BindView(R.id.current_score_removed_trips) TextView removedTrips;
  @BindView(R.id.current_score_removed_trips_group) View removedTripsGroup;
  @BindView(R.id.added_trips_chevron) View addedTripsChevron;
  @BindView(R.id.removed_trips_chevron) View removedTripsChevron;
  @BindView(R.id.profile_understand_score_right_arrow) ImageView addedTripsArrow;
  @BindView(R.id.profile_understand_score_left_arrow) ImageView removedTripsArrow;

  private final Context context;
  /**
   * Passed to ProfileScoreHelper.scoreColor, which turns each snapshot level into the tint for its
   * score circle.
   */
  private final ProfileScoreSource scoreStyler;
  /**
   * Day without padding, full month name and four-digit year, with month names in the locale from
   * LocaleSettings.
   */
  private final DateTimeFormatter dateFormatter;
  /**
   * Supplies the dialog title and every template used for the dates and the trip counts.
   */
  private final ProfileTextSource scoreSource;
  
  /**
   * Set by show. The row click handlers dismiss it, so they rely on show having run.
   */
  private MaterialDialog dialog;

  ProfileCombinedUnderstandScoreDisplayer(
      Context context, ProfileTextSource scoreSource,
      ProfileScoreSource scoreStyler,
      LocaleSettings localeSettings
  ) {
    this.context = context;
    this.scoreStyler = scoreStyler;
    this.dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(localeSettings.getLocale());
    this.scoreSource = scoreSource;
  }

  @Override
  public void show(ProfileScoreSnapshot snapshot, NavigationErrorCallback dismissCallback) {
    // Views are bound only here. setAddedTripsListener, clearAddedTripsListener,
    // setRemovedTripsListener and clearRemovedTripsListener all touch them, so they must follow
    // show. Each call inflates a fresh layout and repoints every field at it.
    View view = View.inflate(context, R.layout.dialog_current_score, null);
    ButterKnife.bind(this, view);
    // The views are filled before the dialog is built, so the dialog opens already populated.
    bindScores(snapshot);
    
    // The dismiss listener fires for each way the dialog closes, including the OK button and the
    // row taps below. So dismissCallback.onDismiss runs once per close.
    dialog = new MaterialDialog.Builder(context)
      .title(scoreSource.getUnderstandScore())
      .customView(view, true)
      .positiveText(R.string.ok)
      .dismissListener(di -> dismissCallback.onDismiss())
      .show();
  }

  private void bindScores(ProfileScoreSnapshot snapshot) {
    Resources resources = context.getResources();
    // mutate gives this circle its own drawable state, so tinting it does not recolour the other
    // circle or other users of the same resource.
    Drawable previousDrawable = resources.getDrawable(R.drawable.score_circle).mutate();
    DrawableCompat.setTint(previousDrawable, ProfileScoreHelper.scoreColor(scoreStyler, snapshot.getPreviousColor()));
    previousScore.setBackgroundDrawable(previousDrawable);
    previousScore.setText(String.valueOf(snapshot.getPreviousScore()));

    // Only the #{start_date} token in the template is replaced, here with the formatted period
    // start. Other text stays as it is.
    previousDate.setText(
        scoreSource.getUnderstandScoreAtDate().replace("#{start_date}",
        snapshot.getPeriodStart().toString(dateFormatter)));

    // A second mutated copy, so the two circles can take different tints.
    Drawable currentDrawable = resources.getDrawable(R.drawable.score_circle).mutate();
    DrawableCompat.setTint(currentDrawable, ProfileScoreHelper.scoreColor(scoreStyler, snapshot.getCurrentColor()));
    currentScore.setBackgroundDrawable(currentDrawable);
    currentScore.setText(String.valueOf(snapshot.getCurrentScore()));

    // Same template as previousDate, this time filled with the period end.
    currentDate.setText(
        scoreSource.getUnderstandScoreAtDate().replace("#{start_date}",
            snapshot.getPeriodEnd().toString(dateFormatter)));
    
    bindAddedTrips(snapshot.getAddedTrips());
    bindRemovedTrips(snapshot.getRemovedTrips());
  }

  private void bindAddedTrips(int count) {
    // A count of 0 uses the zero text as it is. Any other count, for example 1 or 3, is passed
    // with the zero, one and many texts to StringHelper.getConfigQuantityString, which builds the
    // text.
    if (count == 0) {
      addedTrips.setText(scoreSource.getUnderstandScoreZeroAddedTrips());
    } else {
      addedTrips.setText(StringHelper.getConfigQuantityString(scoreSource.getUnderstandScoreZeroAddedTrips(), scoreSource.getUnderstandScoreOneAddedTrip(), scoreSource.getUnderstandScoreMoreAddedTrips(), count));
    }
  }

  private void bindRemovedTrips(int count) {
    // Same rule as bindAddedTrips, using the removed-trip texts.
    if (count == 0) {
      removedTrips.setText(scoreSource.getUnderstandScoreZeroRemovedTrips());
    } else {
      removedTrips.setText(StringHelper.getConfigQuantityString(scoreSource.getUnderstandScoreZeroRemovedTrips(), scoreSource.getUnderstandScoreOneRemovedTrip(), scoreSource.getUnderstandScoreMoreRemovedTrips(), count));
    }
  }

  @Override public void setAddedTripsListener(NavigationSuccessCallback listener) {
    // Makes the added-trips row active. A tap dismisses the dialog, then calls onAddedTripsClick.
    addedTripsChevron.setVisibility(View.VISIBLE);
    // SRC_IN paints the arrow's visible pixels in the active colour and keeps its shape and
    // transparency.
    addedTripsArrow.setColorFilter(ContextCompat.getColor(context, R.color.current_score_arrow), PorterDuff.Mode.SRC_IN);
    addedTripsGroup.setOnClickListener(view -> {
      // Dismissing first also fires the dismiss callback from show, so that callback runs before
      // the listener does.
      dialog.dismiss();
      listener.onAddedTripsClick();
    });
  }

  @Override public void clearAddedTripsListener() {
    // Makes the row inactive. The empty listener replaces any earlier click handler.
    addedTripsChevron.setVisibility(View.GONE);
    // Switches the arrow to the no-trips-update colour, with the same SRC_IN tinting as the active
    // state.
    addedTripsArrow.setColorFilter(ContextCompat.getColor(context, R.color.current_score_arrow_no_trips_update), PorterDuff.Mode.SRC_IN);
    addedTripsGroup.setOnClickListener(view -> {});
  }

  /**
   * Removed-trips counterpart of setAddedTripsListener: it shows the chevron and sets the active
   * arrow colour. A tap dismisses the dialog, then calls onRemovedTripsClick.
   */
  @Override public void setRemovedTripsListener(NavigationCancelCallback listener) {
    removedTripsChevron.setVisibility(View.VISIBLE);
    removedTripsArrow.setColorFilter(ContextCompat.getColor(context, R.color.current_score_arrow), PorterDuff.Mode.SRC_IN);
    removedTripsGroup.setOnClickListener(view -> {
      dialog.dismiss();
      listener.onRemovedTripsClick();
    });
  }

  @Override
  public void clearRemovedTripsListener() {
    // Makes the removed-trips row inactive, the mirror of clearAddedTripsListener for the
    // added-trips row.
    removedTripsChevron.setVisibility(View.GONE);
    removedTripsArrow.setColorFilter(ContextCompat.getColor(context, R.color.current_score_arrow_no_trips_update), PorterDuff.Mode.SRC_IN);
    // Setting even an empty listener leaves the view clickable, so taps on the row are taken in
    // and ignored.
    removedTripsGroup.setOnClickListener(view -> {});
  }
}
