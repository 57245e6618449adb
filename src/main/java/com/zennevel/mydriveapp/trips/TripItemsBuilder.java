/*
 * Turns a Trip into the ordered TripListItem rows for the trip detail adapter and hands them over
 * with setItems. The rows run as follows: summary with map data (type 2), optional impact (11),
 * title (0), start location (3), one row per event or message (5), then end location (4). Trips
 * eligible for reporting take their title and rows from event-based messages. Other trips use trip
 * messages and a score-based advice text. Addresses go through the unknown-label fallback, and
 * times use the configured footer format.
 */
package com.zennevel.mydriveapp.trips;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.trip.TripMessage;
import com.zennevel.mydriveapp.adapter.TripDetailAdapter;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.tripmap.TripMapper;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class TripItemsBuilder {

    private final TripDetailAdapter listAdapter;
    private final TripConfig tripConfig;
    private final TripStrings tripStrings;
    private final LocaleSettings localeProvider;
    private final TripMapper summaryProvider;
    private final Context context;
    private final String unknownLabel;

    TripItemsBuilder(TripDetailAdapter listAdapter, TripConfig tripConfig, TripStrings tripStrings, LocaleSettings localeProvider, TripMapper summaryProvider, Context context) {
        this.listAdapter = listAdapter;
        this.tripConfig = tripConfig;
        this.tripStrings = tripStrings;
        this.localeProvider = localeProvider;
        this.summaryProvider = summaryProvider;
        this.context = context;
        // The unknown label is read once here, so later changes in TripStrings are not seen by
        // this builder.
        this.unknownLabel = tripStrings.getUnknownLabel();
    }

    /**
     * Used by TripViewRouter only after its impact checks pass; builds the list with the impact
     * row and passes it to the adapter.
     */
    void showTripWithImpact(Trip trip) {
        List<TripListItem> list = buildItems(trip, true);
        listAdapter.setItems(list);
    }

    void showTrip(Trip trip) {
        List<TripListItem> list = buildItems(trip, false);
        listAdapter.setItems(list);
    }

    /**
     * withImpact adds the impact row directly after the summary row and changes nothing else.
     */
    private List<TripListItem> buildItems(Trip trip, boolean withImpact) {
        // Computed once and set on both the summary row and the start row: -1 for
        // reporting-eligible trips, otherwise the trip message count.
        int messageCount = getMessageCount(trip);
        List<TripListItem> arrayList = new ArrayList<>();

        // The summary row goes first, so the impact row, when present, sits at index 1.
        arrayList.add(new TripListItemBuilder()
                .setEventCount(messageCount)
                .setMapUrl(summaryProvider.mapTrip(trip, false))
                .setType(2)
                .build());
        if (withImpact) {
            arrayList.add(new TripListItemBuilder().setStatus(buildImpact(trip)).setType(11).build());
        }
        arrayList.add(new TripListItemBuilder().setTitle(buildTitle(trip)).setType(0).build());
        // The locale is read once and shared by the start and end footers; trip message footers
        // read it again in messageText.
        Locale currentLocale = localeProvider.getLocale();
        String startLocation = localize(trip.getStartAddress());
        arrayList.add(new TripListItemBuilder().setTitle(startLocation).setFooter(StringHelper.formatTime(tripConfig.getFooterDateTimeFormat(), currentLocale, trip.getStartTimeMillis())).setEventCount(messageCount).setType(3).build());
        // This branch matches the ones in buildTitle and getMessageCount, so the title, the count
        // and the rows all come from the same source list.
        if (trip.isEligibleForReporting()) {
            List<EventBasedMessage> eventMessages = trip.getEventBasedMessages();
            for (int i = 0; i < eventMessages.size(); i++) {
                EventBasedMessage eventBasedMessage = eventMessages.get(i);
                // eventType here is levelFromName's 0, 2 or 3, while TripMessage rows use
                // categoryOf's 0, 1 or 2. driveTripsIndex is the position in whichever source list
                // was used. Event footers use TripFormatter.formatTime (HH:mm), not the
                // footer date-time format of the start and end rows.
                arrayList.add(new TripListItemBuilder()
                        .setTitle(eventBasedMessage.getTitle())
                        .setFooter(TripFormatter.formatTime(eventBasedMessage.getStartTime()) + " - " + localize(eventBasedMessage.getAddress()))
                        .setEventType(TripFormatter.levelFromName(eventBasedMessage.getSeverityBand()))
                        .setDriveTripsIndex(i)
                        .setType(5)
                        .build());
            }
        } else {
            List<TripMessage> tripMessages = trip.getTripMessages();
            for (int i = 0; i < tripMessages.size(); i++) {
                TripMessage message = tripMessages.get(i);
                arrayList.add(new TripListItemBuilder().setTitle(context.getString(TripFormatter.messageResId(message.getMessageType())))
                        .setFooter(messageText(trip, message))
                        .setEventType(TripFormatter.categoryOf(message.getMessageType()))
                        .setDriveTripsIndex(i)
                        .setType(5)
                        .build());
            }
        }
        // The end row sets no event count, so it keeps the builder default of 0, unlike the start
        // row.
        String endLocation = localize(trip.getEndAddress());
        arrayList.add(new TripListItemBuilder().setTitle(endLocation).setFooter(StringHelper.formatTime(tripConfig.getFooterDateTimeFormat(), currentLocale, trip.getEndTimeMillis())).setType(4).build());
        return arrayList;
    }

    /**
     * Uses the unknown label read in the constructor as the fallback given to emptyIfNull.
     */
    private String localize(String s) {
        return StringUtilsKt.emptyIfNull(s, unknownLabel);
    }

    /**
     * Reporting trips get the event title or the no-events title, depending on whether the event
     * list is empty. Other trips get the score message body when map summary is on, else the
     * summary title, a blank line and an advice string.
     */
    private String buildTitle(Trip trip) {
        if (trip.isEligibleForReporting()) {
            return trip.getEventBasedMessages().isEmpty() ? tripStrings.getNoEventsTitle() : tripStrings.getEventTitle();
        }
        if (tripConfig.isMapSummaryEnabled()) {
            return trip.getScoreBasedMessage().getBody();
        }
        return context.getString(R.string.trip_summary_title) + "\n\n" + context.getString(adviceResId(trip));
    }

    /**
     * Reporting trips return -1, since their rows come from events rather than trip messages; a
     * null message list counts as 0.
     */
    private int getMessageCount(Trip trip) {
        if (trip.isEligibleForReporting()) {
            return -1;
        }
        return trip.getTripMessages() != null ? trip.getTripMessages().size() : 0;
    }

    /**
     * With no TripImpact the score falls back to 0.0 before TripRating.fromScore; TripViewRouter
     * reaches this path only after confirming the added impact is non-null.
     */
    private TripRating buildImpact(Trip trip) {
        TripImpact tripImpact = trip.getTripImpact();
        return TripRating.fromScore(tripImpact != null ? tripImpact.getAddedImpact().getExpertScore() : 0.0f);
    }

    /**
     * Score bands come from integer resources: below trip_low_score is low, up to and including
     * trip_medium_score is medium, and above that is high. Within a band, braking (type 4) wins
     * over speeding (1), then acceleration (3), then no events. For example, if low were 40 and
     * medium 70, a score of 50 with one type 1 and one type 4 message gives
     * braking_event_score_med.
     */
    private int adviceResId(Trip trip) {
        int countTripMessagesOfType4 = trip.countTripMessagesOfType4();
        int countTripMessagesOfType1 = trip.countTripMessagesOfType1();
        int countTripMessagesOfType3 = trip.countTripMessagesOfType3();
        float score = trip.getScore();
        if (score < context.getResources().getInteger(R.integer.trip_low_score)) {
            return countTripMessagesOfType4 > 0 ? R.string.trip_advice_braking_event_score_low : countTripMessagesOfType1 > 0 ? R.string.trip_advice_speeding_event_score_low : countTripMessagesOfType3 > 0 ? R.string.trip_advice_acceleration_event_score_low : R.string.trip_advice_no_events_score_low;
        }
        if (score <= context.getResources().getInteger(R.integer.trip_medium_score)) {
            return countTripMessagesOfType4 > 0 ? R.string.trip_advice_braking_event_score_med : countTripMessagesOfType1 > 0 ? R.string.trip_advice_speeding_event_score_med : countTripMessagesOfType3 > 0 ? R.string.trip_advice_acceleration_event_score_med : R.string.trip_advice_no_events_score_med;
        }
        return countTripMessagesOfType4 > 0 ? R.string.trip_advice_braking_event_score_high : countTripMessagesOfType1 > 0 ? R.string.trip_advice_speeding_event_score_high : countTripMessagesOfType3 > 0 ? R.string.trip_advice_acceleration_event_score_high : R.string.trip_advice_no_events_score_high;
    }

    /**
     * Footer for a TripMessage row: a time formatted by StringHelper with the footer date-time
     * format and locale, then " - ", then the message's address.
     */
    private String messageText(Trip trip, TripMessage tripMessage) {
        Locale currentLocale = localeProvider.getLocale();
        return StringHelper.formatTime(tripConfig.getFooterDateTimeFormat(), currentLocale, tripMessage.getTimeMillis()) + " - " + localize(tripMessage.getAddress());
    }
}
