/*
 * Holds one recorded trip as an object that Realm persists and that Gson fills from server JSON,
 * with @SerializedName mapping snake_case keys onto the fields. Each field that has a
 * realmGet$/realmSet$ pair is read and written through that pair, and the public fluent setters
 * call those pairs instead of touching fields. A few getters create an empty message list or score
 * message the first time they are read. getTripLocations parses the simplified geometry once and
 * caches the result in a plain field. equals and hashCode cover the same subset of fields, and
 * compareTo orders trips by start time with the latest first.
 */
package com.zennevel.drivekit.trip;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.support.EqualityUtils;
import com.zennevel.telematics.support.TripUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TripRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Comparable is used raw, so compareTo receives Object and casts it; passing anything other than a
 * Trip throws ClassCastException.
 */
public class Trip extends RealmObject implements TripRealmProxyInterface, Comparable
{
    @Expose
    @SerializedName(value = "id")
    private String          serverTripId;
    
    /**
     * Stored in kilometres as received under the key distance; getDistanceInMiles derives miles
     * each time it is called.
     */
    @Expose
    @SerializedName(value = "distance")
    private float           distanceInKilometers;
    
    @Expose
    @SerializedName(value = "score")
    private float           score;
    
    /**
     * Local identifier that the constructor starts at -1; it takes part in both equals and
     * hashCode.
     */
    private int             deviceTripId;
    
    @Expose
    @SerializedName(value = "start_time")
    private Date            startTime;
    
    @Expose
    @SerializedName(value = "end_time")
    private Date            endTime;
    
    /**
     * Text form of the route geometry; getTripLocations turns it into LatLng points through
     * TripUtils.parseLatLngs.
     */
    @Expose
    @SerializedName(value = "simplified_geometry")
    private String          simplifiedGeometry;
    
    @Expose
    @SerializedName(value = "deleted_state")
    private String          deletedState;
    
    /**
     * Neither exposed to Gson nor compared in equals, so two trips that differ only here are
     * equal.
     */
    private String          subscriptionId;
    
    @Expose
    @SerializedName(value = "messages")
    private RealmList<TripMessage> tripMessages;
    
    @Expose
    @SerializedName(value = "event_based_messages")
    private RealmList<EventBasedMessage> eventBasedMessages;
    
    @Expose
    @SerializedName(value = "score_based_message")
    private ScoreBasedMessage scoreBasedMessage;
    
    @Expose
    @SerializedName(value = "failure_reason")
    private String          failureReason;
    
    /**
     * Nested Realm object; it is compared in equals and mixed into hashCode.
     */
    @Expose
    @SerializedName(value = "trip_impact")
    private TripImpact      tripImpact;
    
    private int             state;
    
    @Expose
    @SerializedName(value = "start_address")
    private String          startAddress;
    
    @Expose
    @SerializedName(value = "end_address")
    private String          endAddress;
    
    /**
     * Holds the string value of a RecordingReason, since the setter takes the enum and keeps only
     * its getValue() result.
     */
    @Expose
    @SerializedName(value = "trip_start_trigger")
    private String          tripStartTrigger;
    
    @Expose
    @SerializedName(value = "trip_end_trigger")
    private String          tripEndTrigger;
    
    @Expose
    @SerializedName(value = "trip_start_conditions")
    private String          tripStartConditions;
    
    @Expose
    @SerializedName(value = "trip_end_conditions")
    private String          tripEndConditions;
    
    /**
     * route and tripLocations have no realmGet$/realmSet$ accessors, are read and written
     * directly, and are left out of equals and hashCode. tripLocations also serves as the cache
     * for getTripLocations.
     */
    private String          route;
    
    private List<LatLng>    tripLocations;
    
    @Override
    public int compareTo(Object another)
    {
        // Delegates to compareByStartTime, so sorting a list of trips puts the latest start first
        // and the earliest start last.
        return compareByStartTime((Trip) another);
    }
    
    public Trip()
    {
        // Set up the Realm context when this is a managed proxy
        if(this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are written through the Realm setters: deviceTripId -1, deletedState an empty
        // string instead of null, and state 1. Anything constructed with the no-arg constructor
        // carries these values until a setter replaces them.
        realmSet$deviceTripId(-1);
        realmSet$deletedState("");
        realmSet$state(1);
    }
    
    public int getDeviceTripId()
    {
        return realmGet$deviceTripId();
    }
    
    /**
     * Setters return this so calls can be chained, e.g. new Trip().setDeviceTripId(7).setState(2).
     */
    public Trip setDeviceTripId(int deviceTripId)
    {
        realmSet$deviceTripId(deviceTripId);
        return this;
    }
    
    public int getState()
    {
        return realmGet$state();
    }
    
    public Trip setState(int state)
    {
        realmSet$state(state);
        return this;
    }
    
    public long getStartTimeMillis()
    {
        // An unset start time yields 0 rather than throwing, so callers see the epoch.
        if(realmGet$startTime() != null)
        {
            return realmGet$startTime().getTime();
        }
        return 0;
    }
    
    public Date getStartTime()
    {
        return realmGet$startTime();
    }
    
    public Trip setStartTime(Date startTime)
    {
        realmSet$startTime(startTime);
        return this;
    }
    
    public long getEndTimeMillis()
    {
        // Same rule as getStartTimeMillis: a missing end time gives 0.
        if(realmGet$endTime() != null)
        {
            return realmGet$endTime().getTime();
        }
        return 0;
    }
    
    public Date getEndTime()
    {
        return realmGet$endTime();
    }
    
    public Trip setEndTime(Date endTime)
    {
        realmSet$endTime(endTime);
        return this;
    }
    
    public String getServerTripId()
    {
        return realmGet$serverTripId();
    }
    
    public Trip setServerTripId(String serverTripId)
    {
        realmSet$serverTripId(serverTripId);
        return this;
    }
    
    public float getDistanceInKilometers()
    {
        return realmGet$distanceInKilometers();
    }
    
    public Trip setDistanceInKilometers(float distanceInKilometers)
    {
        realmSet$distanceInKilometers(distanceInKilometers);
        return this;
    }
    
    public float getDistanceInMiles()
    {
        // Multiplies by the kilometre-to-mile factor, so 10 km gives 6.213712 miles. Only
        // kilometres are stored.
        return 0.6213712f * realmGet$distanceInKilometers();
    }
    
    public float getScore()
    {
        return realmGet$score();
    }
    
    public Trip setScore(float score)
    {
        realmSet$score(score);
        return this;
    }
    
    public List<TripMessage> getTripMessages()
    {
        // Creates and stores an empty RealmList on the first read, so callers get a list rather
        // than null and the counters below can iterate it directly.
        if(realmGet$tripMessages() == null)
        {
            realmSet$tripMessages(new RealmList<>());
        }
        return realmGet$tripMessages();
    }
    
    public List<EventBasedMessage> getEventBasedMessages()
    {
        if(realmGet$eventBasedMessages() == null)
        {
            // Same lazy creation as getTripMessages, which is why isEligibleForReporting can call
            // isEmpty() without a null check.
            realmSet$eventBasedMessages(new RealmList<>());
        }
        return realmGet$eventBasedMessages();
    }
    
    public ScoreBasedMessage getScoreBasedMessage()
    {
        if(realmGet$scoreBasedMessage() == null)
        {
            // Attaches a new ScoreBasedMessage on the first read, so this getter changes the trip
            // when no message was set.
            realmSet$scoreBasedMessage(new ScoreBasedMessage());
        }
        return realmGet$scoreBasedMessage();
    }
    
    public String getDeletedState()
    {
        return realmGet$deletedState();
    }
    
    public Trip setDeletedState(String deletedState)
    {
        realmSet$deletedState(deletedState);
        return this;
    }
    
    public String getSimplifiedGeometry()
    {
        return realmGet$simplifiedGeometry();
    }
    
    public Trip setSimplifiedGeometry(String simplifiedGeometry)
    {
        realmSet$simplifiedGeometry(simplifiedGeometry);
        return this;
    }
    
    public String getStartAddress()
    {
        return realmGet$startAddress();
    }
    
    public Trip setStartAddress(String startAddress)
    {
        realmSet$startAddress(startAddress);
        return this;
    }
    
    public String getEndAddress()
    {
        return realmGet$endAddress();
    }
    
    public Trip setEndAddress(String endAddress)
    {
        realmSet$endAddress(endAddress);
        return this;
    }
    
    public String getTripStartTrigger()
    {
        return realmGet$tripStartTrigger();
    }
    
    public Trip setTripStartTrigger(RecordingReason tripStartTrigger)
    {
        // Stores the reason's string value, not the enum. getTripStartTrigger therefore returns
        // that string, and equals compares it as text; the end trigger works the same way.
        realmSet$tripStartTrigger(tripStartTrigger.getValue());
        return this;
    }
    
    public String getTripEndTrigger()
    {
        return realmGet$tripEndTrigger();
    }
    
    public Trip setTripEndTrigger(RecordingReason tripEndTrigger)
    {
        realmSet$tripEndTrigger(tripEndTrigger.getValue());
        return this;
    }
    
    public String getTripStartConditions()
    {
        return realmGet$tripStartConditions();
    }
    
    public Trip setTripStartConditions(String tripStartConditions)
    {
        realmSet$tripStartConditions(tripStartConditions);
        return this;
    }
    
    public String getTripEndConditions()
    {
        return realmGet$tripEndConditions();
    }
    
    public Trip setTripEndConditions(String tripEndConditions)
    {
        realmSet$tripEndConditions(tripEndConditions);
        return this;
    }
    
    public Trip setRoute(String route)
    {
        this.route = route;
        return this;
    }
    
    public List<LatLng> getTripLocations()
    {
        // Parses simplifiedGeometry only while the cache is null. A later setSimplifiedGeometry
        // does not refresh it; passing null to setTripLocations makes the next call parse again.
        if(tripLocations == null)
        {
            this.tripLocations = TripUtils.parseLatLngs(getSimplifiedGeometry());
        }
        return tripLocations;
    }
    
    public Trip setTripLocations(List<LatLng> tripLocations)
    {
        this.tripLocations = tripLocations;
        return this;
    }
    
    /**
     * Counts through TripMetrics over getTripMessages, which may first attach an empty list. The
     * three counters differ only in the type code they pass.
     */
    public int countTripMessagesOfType3()
    {
        return TripMetrics.countMessagesOfType(getTripMessages(), 3);
    }
    
    public int countTripMessagesOfType4()
    {
        return TripMetrics.countMessagesOfType(getTripMessages(), 4);
    }
    
    public int countTripMessagesOfType1()
    {
        return TripMetrics.countMessagesOfType(getTripMessages(), 1);
    }
    
    public String getFailureReason()
    {
        return realmGet$failureReason();
    }
    
    public Trip setFailureReason(String failureReason)
    {
        realmSet$failureReason(failureReason);
        return this;
    }
    
    public int computeTripRating()
    {
        // The rating is computed entirely by TripMetrics.ratingFor, which receives this whole
        // trip.
        return TripMetrics.ratingFor(this);
    }
    
    public TripImpact getTripImpact()
    {
        return realmGet$tripImpact();
    }
    
    public Trip setTripImpact(TripImpact tripImpact)
    {
        realmSet$tripImpact(tripImpact);
        return this;
    }
    
    public boolean isEligibleForReporting()
    {
        // The cutoff is parsed from a fixed day/month/year string on every call.
        DateTime startReportingFrom = DateTime.parse("06/07/2016", DateTimeFormat.forPattern("dd/MM/yyyy"));
        // Eligible only when DriveSdk reports that reporting is enabled and the trip either has
        // event-based messages or ended after the cutoff. A missing end time reads as 0, the
        // epoch, which falls before the cutoff, so such a trip qualifies only through its
        // event-based messages. Calling getEventBasedMessages here can attach an empty list as a
        // side effect.
        return DriveSdk.isReportingEnabled()
            && (!getEventBasedMessages().isEmpty() || new DateTime(getEndTimeMillis()).isAfter(startReportingFrom));
    }
    
    public String getSubscriptionId()
    {
        return realmGet$subscriptionId();
    }
    
    public Trip setSubscriptionId(String subscriptionId)
    {
        realmSet$subscriptionId(subscriptionId);
        return this;
    }
    
    @Override
    public String toString()
    {
        // Reads fields straight through realmGet$, so the lazy getters never run here and unset
        // lists or the score message print as null.
        return "Trip{" + "subscriptionId='" + realmGet$subscriptionId() + '\'' + ", deviceTripId=" + realmGet$deviceTripId()
            + ", serverTripId='" + realmGet$serverTripId() + '\'' + ", startTime=" + realmGet$startTime() + ", endTime="
            + realmGet$endTime() + ", distanceInKilometers=" + realmGet$distanceInKilometers() + ", score=" + realmGet$score()
            + ", simplifiedGeometry='" + realmGet$simplifiedGeometry() + '\'' + ", deletedState='" + realmGet$deletedState() + '\''
            + ", tripMessages=" + realmGet$tripMessages() + ", eventBasedMessages=" + realmGet$eventBasedMessages() + ", scoreBasedMessage="
            + realmGet$scoreBasedMessage() + ", failureReason='" + realmGet$failureReason() + '\'' + ", tripImpact='" + realmGet$tripImpact() + '\''
            + ", state=" + realmGet$state() + ", startAddress='" + realmGet$startAddress() + '\'' + ", endAddress='" + realmGet$endAddress()
            + '\'' + ", tripStartTrigger='" + realmGet$tripStartTrigger() + '\'' + ", tripEndTrigger='" + realmGet$tripEndTrigger()
            + '\'' + ", tripStartConditions='" + realmGet$tripStartConditions() + '\'' + ", tripEndConditions='"
            + realmGet$tripEndConditions() + '\'' + ", route='" + route + '\'' + ", tripLocations=" + tripLocations + '}';
    }
    
    /**
     * Compares fields one at a time in a fixed order and returns false at the first mismatch,
     * logging at debug level through Timber. Start and end times, subscriptionId, the message
     * lists, scoreBasedMessage, route and tripLocations are not compared.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        
        Trip that = (Trip) o;
        // Distance and score go through EqualityUtils.nearlyEqual instead of ==, which leaves the
        // float tolerance to that helper.
        if(!EqualityUtils.nearlyEqual(that.realmGet$distanceInKilometers(), realmGet$distanceInKilometers()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: distanceInKilometers");
            return false;
        }
        
        if(!EqualityUtils.nearlyEqual(that.realmGet$score(), realmGet$score()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: score");
            return false;
        }
        
        // Strings and tripImpact are compared through EqualityUtils.safeEquals, in the same order
        // as the log messages.
        if(!EqualityUtils.safeEquals(realmGet$serverTripId(), that.realmGet$serverTripId()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: serverTripId");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$simplifiedGeometry(), that.realmGet$simplifiedGeometry()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: simplifiedGeometry");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$deletedState(), that.realmGet$deletedState()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: state");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$failureReason(), that.realmGet$failureReason()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: failureReason");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$tripImpact(), that.realmGet$tripImpact()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: tripImpact");
            return false;
        }
        
        // state and deviceTripId are ints and must match exactly.
        if(realmGet$state() != that.realmGet$state())
        {
            timber.log.Timber.d("trip comparison: doesn't match: state");
            return false;
        }
        
        if(realmGet$deviceTripId() != that.realmGet$deviceTripId())
        {
            timber.log.Timber.d("trip comparison: doesn't match: deviceTripId");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$startAddress(), that.realmGet$startAddress()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: startAddress");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$endAddress(), that.realmGet$endAddress()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: andAddress");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$tripStartTrigger(), that.realmGet$tripStartTrigger()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: tripStartTrigger");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$tripEndTrigger(), that.realmGet$tripEndTrigger()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: tripEndTrigger");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$tripStartConditions(), that.realmGet$tripStartConditions()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: tripStartConditions");
            return false;
        }
        
        if(!EqualityUtils.safeEquals(realmGet$tripEndConditions(), that.realmGet$tripEndConditions()))
        {
            timber.log.Timber.d("trip comparison: doesn't match: tripEndConditions");
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode()
    {
        // Folds in the same fields that equals compares, chaining with the usual multiply-by-31
        // step; a null reference adds 0.
        int result = realmGet$serverTripId() != null ? realmGet$serverTripId().hashCode() : 0;
        // A distance or score that nearlyEqual judges equal to 0 contributes 0 instead of its
        // float bits.
        result = 31 * result
            + (!EqualityUtils.nearlyEqual(realmGet$distanceInKilometers(), 0) ? Float.floatToIntBits(realmGet$distanceInKilometers())
                : 0);
        result = 31 * result + (!EqualityUtils.nearlyEqual(realmGet$score(), 0) ? Float.floatToIntBits(realmGet$score()) : 0);
        result = 31 * result + (realmGet$simplifiedGeometry() != null ? realmGet$simplifiedGeometry().hashCode() : 0);
        result = 31 * result + (realmGet$deletedState() != null ? realmGet$deletedState().hashCode() : 0);
        result = 31 * result + (realmGet$failureReason() != null ? realmGet$failureReason().hashCode() : 0);
        result = 31 * result + (realmGet$tripImpact() != null ? realmGet$tripImpact().hashCode() : 0);
        result = 31 * result + realmGet$state();
        result = 31 * result + realmGet$deviceTripId();
        result = 31 * result + (realmGet$startAddress() != null ? realmGet$startAddress().hashCode() : 0);
        result = 31 * result + (realmGet$endAddress() != null ? realmGet$endAddress().hashCode() : 0);
        result = 31 * result + (realmGet$tripStartTrigger() != null ? realmGet$tripStartTrigger().hashCode() : 0);
        result = 31 * result + (realmGet$tripEndTrigger() != null ? realmGet$tripEndTrigger().hashCode() : 0);
        result = 31 * result + (realmGet$tripStartConditions() != null ? realmGet$tripStartConditions().hashCode() : 0);
        result = 31 * result + (realmGet$tripEndConditions() != null ? realmGet$tripEndConditions().hashCode() : 0);
        return result;
    }
    
    /**
     * Reverses the natural date order: the result is -1 when another started earlier, so this trip
     * sorts first. For example, this at 10:00 and another at 09:00 gives -1, and equal times give
     * 0. Both start times must be set, because another's is dereferenced and this one's is passed
     * to before/after.
     */
    public int compareByStartTime(Trip another)
    {
        if(another.realmGet$startTime().before(realmGet$startTime()))
        {
            return -1;
        }
        else if(another.realmGet$startTime().after(realmGet$startTime()))
        {
            return 1;
        }
        return 0;
    }
    
    /**
     * These pairs implement TripRealmProxyInterface, and on an unmanaged Trip they simply read and
     * write the fields. The public getters and setters above, except those for route and
     * tripLocations, all go through them.
     */
    @Override
    public String realmGet$subscriptionId()
    {
        return subscriptionId;
    }
    
    @Override
    public int realmGet$deviceTripId()
    {
        return deviceTripId;
    }
    
    @Override
    public String realmGet$serverTripId()
    {
        return serverTripId;
    }
    
    @Override
    public Date realmGet$startTime()
    {
        return startTime;
    }
    
    @Override
    public Date realmGet$endTime()
    {
        return endTime;
    }
    
    @Override
    public float realmGet$distanceInKilometers()
    {
        return distanceInKilometers;
    }
    
    @Override
    public float realmGet$score()
    {
        return score;
    }
    
    @Override
    public String realmGet$simplifiedGeometry()
    {
        return simplifiedGeometry;
    }
    
    @Override
    public String realmGet$deletedState()
    {
        return deletedState;
    }
    
    @Override
    public RealmList realmGet$tripMessages()
    {
        return tripMessages;
    }
    
    @Override
    public RealmList realmGet$eventBasedMessages()
    {
        return eventBasedMessages;
    }
    
    @Override
    public ScoreBasedMessage realmGet$scoreBasedMessage()
    {
        return scoreBasedMessage;
    }
    
    @Override
    public String realmGet$failureReason()
    {
        return failureReason;
    }
    
    @Override
    public TripImpact realmGet$tripImpact()
    {
        return tripImpact;
    }
    
    @Override
    public int realmGet$state()
    {
        return state;
    }
    
    @Override
    public String realmGet$startAddress()
    {
        return startAddress;
    }
    
    @Override
    public String realmGet$endAddress()
    {
        return endAddress;
    }
    
    @Override
    public String realmGet$tripStartTrigger()
    {
        return tripStartTrigger;
    }
    
    @Override
    public String realmGet$tripEndTrigger()
    {
        return tripEndTrigger;
    }
    
    @Override
    public String realmGet$tripStartConditions()
    {
        return tripStartConditions;
    }
    
    @Override
    public String realmGet$tripEndConditions()
    {
        return tripEndConditions;
    }
    
    @Override
    public void realmSet$scoreBasedMessage(ScoreBasedMessage scoreBasedMessage)
    {
        this.scoreBasedMessage = scoreBasedMessage;
    }
    
    @Override
    public void realmSet$tripMessages(RealmList tripMessages)
    {
        this.tripMessages = tripMessages;
    }
    
    @Override
    public void realmSet$tripImpact(TripImpact tripImpact)
    {
        this.tripImpact = tripImpact;
    }
    
    @Override
    public void realmSet$eventBasedMessages(RealmList eventBasedMessages)
    {
        this.eventBasedMessages = eventBasedMessages;
    }
    
    @Override
    public void realmSet$distanceInKilometers(float distanceInKilometers)
    {
        this.distanceInKilometers = distanceInKilometers;
    }
    
    @Override
    public void realmSet$deviceTripId(int deviceTripId)
    {
        this.deviceTripId = deviceTripId;
    }
    
    @Override
    public void realmSet$startTime(Date startTime)
    {
        this.startTime = startTime;
    }
    
    @Override
    public void realmSet$score(float score)
    {
        this.score = score;
    }
    
    @Override
    public void realmSet$state(int state)
    {
        this.state = state;
    }
    
    @Override
    public void realmSet$endTime(Date endTime)
    {
        this.endTime = endTime;
    }
    
    @Override
    public void realmSet$subscriptionId(String subscriptionId)
    {
        this.subscriptionId = subscriptionId;
    }
    
    @Override
    public void realmSet$serverTripId(String serverTripId)
    {
        this.serverTripId = serverTripId;
    }
    
    @Override
    public void realmSet$simplifiedGeometry(String simplifiedGeometry)
    {
        this.simplifiedGeometry = simplifiedGeometry;
    }
    
    @Override
    public void realmSet$deletedState(String deletedState)
    {
        this.deletedState = deletedState;
    }
    
    @Override
    public void realmSet$failureReason(String failureReason)
    {
        this.failureReason = failureReason;
    }
    
    @Override
    public void realmSet$startAddress(String startAddress)
    {
        this.startAddress = startAddress;
    }
    
    @Override
    public void realmSet$endAddress(String endAddress)
    {
        this.endAddress = endAddress;
    }
    
    @Override
    public void realmSet$tripStartTrigger(String tripStartTrigger)
    {
        this.tripStartTrigger = tripStartTrigger;
    }
    
    @Override
    public void realmSet$tripEndTrigger(String tripEndTrigger)
    {
        this.tripEndTrigger = tripEndTrigger;
    }
    
    @Override
    public void realmSet$tripStartConditions(String tripStartConditions)
    {
        this.tripStartConditions = tripStartConditions;
    }
    
    @Override
    public void realmSet$tripEndConditions(String tripEndConditions)
    {
        this.tripEndConditions = tripEndConditions;
    }
}
