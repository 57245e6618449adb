/*
 * Maps the Trip model onto a Realm table. TripColumnInfo resolves one column index per field, and
 * the proxy's accessors use those indexes to read and write the current row through proxyState.
 * The schema builder, the fieldNames list and TripColumnInfo all list the same 21 fields in the
 * same order, so they must change together. The static helpers move whole object graphs:
 * copyOrUpdate chooses between updating a row found by deviceTripId and copying into a new one,
 * insert writes through native table calls and returns row indexes, and createDetachedCopy builds
 * unmanaged copies down to a depth limit. Each helper passes an identity map through its nested
 * calls to the linked proxies, so an object reached twice is handled once. An instance needs p_ to
 * run before any accessor, because p_ is the only place columnInfo and proxyState are assigned.
 */
package io.realm;

import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.ScoreBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.trip.TripMessage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Subclasses Trip so that a managed row can be returned wherever a Trip is expected; the accessors
 * below read and write storage through proxyState rather than through fields held by this object.
 */
public class TripRealmProxy extends com.zennevel.drivekit.trip.Trip
    implements RealmObjectProxy, TripRealmProxyInterface {

  /**
   * Holds the column index of each persisted Trip field. The indexes are filled once from the
   * object schema registered under "Trip", so the accessors can address cells by index instead of
   * by name.
   */
  static final class TripColumnInfo extends ColumnInfo {
    long subscriptionIdIndex;
    long deviceTripIdIndex;
    long serverTripIdIndex;
    long startTimeIndex;
    long endTimeIndex;
    long distanceInKilometersIndex;
    long scoreIndex;
    long simplifiedGeometryIndex;
    long deletedStateIndex;
    long tripMessagesIndex;
    long eventBasedMessagesIndex;
    long scoreBasedMessageIndex;
    long failureReasonIndex;
    long tripImpactIndex;
    long stateIndex;
    long startAddressIndex;
    long endAddressIndex;
    long tripStartTriggerIndex;
    long tripEndTriggerIndex;
    long tripStartConditionsIndex;
    long tripEndConditionsIndex;

    TripColumnInfo(OsSchemaInfo schemaInfo) {
      // The 21 passed up matches the 21 index fields above, the 21 names in fieldNames and the 21
      // entries in createExpectedObjectSchemaInfo. A field added in one of these places has to be
      // added in all four, and in the copy method below as well.
      super(21);
      // Every index is resolved against this one object schema and keyed by a field name string,
      // so each string here must match the name the schema builder uses exactly.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Trip");
      this.subscriptionIdIndex = a("subscriptionId", objectSchemaInfo);
      this.deviceTripIdIndex = a("deviceTripId", objectSchemaInfo);
      this.serverTripIdIndex = a("serverTripId", objectSchemaInfo);
      this.startTimeIndex = a("startTime", objectSchemaInfo);
      this.endTimeIndex = a("endTime", objectSchemaInfo);
      this.distanceInKilometersIndex = a("distanceInKilometers", objectSchemaInfo);
      this.scoreIndex = a("score", objectSchemaInfo);
      this.simplifiedGeometryIndex = a("simplifiedGeometry", objectSchemaInfo);
      this.deletedStateIndex = a("deletedState", objectSchemaInfo);
      this.tripMessagesIndex = a("tripMessages", objectSchemaInfo);
      this.eventBasedMessagesIndex = a("eventBasedMessages", objectSchemaInfo);
      this.scoreBasedMessageIndex = a("scoreBasedMessage", objectSchemaInfo);
      this.failureReasonIndex = a("failureReason", objectSchemaInfo);
      this.tripImpactIndex = a("tripImpact", objectSchemaInfo);
      this.stateIndex = a("state", objectSchemaInfo);
      this.startAddressIndex = a("startAddress", objectSchemaInfo);
      this.endAddressIndex = a("endAddress", objectSchemaInfo);
      this.tripStartTriggerIndex = a("tripStartTrigger", objectSchemaInfo);
      this.tripEndTriggerIndex = a("tripEndTrigger", objectSchemaInfo);
      this.tripStartConditionsIndex = a("tripStartConditions", objectSchemaInfo);
      this.tripEndConditionsIndex = a("tripEndConditions", objectSchemaInfo);
    }

    /**
     * Copies all 21 indexes from src into dst. Both arguments must really be TripColumnInfo, or
     * the casts throw ClassCastException. A field left out here keeps its old index in dst.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final TripColumnInfo srcInfo = (TripColumnInfo) src;
      final TripColumnInfo dstInfo = (TripColumnInfo) dst;
      dstInfo.subscriptionIdIndex = srcInfo.subscriptionIdIndex;
      dstInfo.deviceTripIdIndex = srcInfo.deviceTripIdIndex;
      dstInfo.serverTripIdIndex = srcInfo.serverTripIdIndex;
      dstInfo.startTimeIndex = srcInfo.startTimeIndex;
      dstInfo.endTimeIndex = srcInfo.endTimeIndex;
      dstInfo.distanceInKilometersIndex = srcInfo.distanceInKilometersIndex;
      dstInfo.scoreIndex = srcInfo.scoreIndex;
      dstInfo.simplifiedGeometryIndex = srcInfo.simplifiedGeometryIndex;
      dstInfo.deletedStateIndex = srcInfo.deletedStateIndex;
      dstInfo.tripMessagesIndex = srcInfo.tripMessagesIndex;
      dstInfo.eventBasedMessagesIndex = srcInfo.eventBasedMessagesIndex;
      dstInfo.scoreBasedMessageIndex = srcInfo.scoreBasedMessageIndex;
      dstInfo.failureReasonIndex = srcInfo.failureReasonIndex;
      dstInfo.tripImpactIndex = srcInfo.tripImpactIndex;
      dstInfo.stateIndex = srcInfo.stateIndex;
      dstInfo.startAddressIndex = srcInfo.startAddressIndex;
      dstInfo.endAddressIndex = srcInfo.endAddressIndex;
      dstInfo.tripStartTriggerIndex = srcInfo.tripStartTriggerIndex;
      dstInfo.tripEndTriggerIndex = srcInfo.tripEndTriggerIndex;
      dstInfo.tripStartConditionsIndex = srcInfo.tripStartConditionsIndex;
      dstInfo.tripEndConditionsIndex = srcInfo.tripEndConditionsIndex;
    }
  }

  /**
   * Built during class initialization, before the static block below runs.
   * createExpectedObjectSchemaInfo never reads fieldNames, so that order causes no problem.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> fieldNames;

  static {
    // Field names in the same order as the schema builder and TripColumnInfo. The list is wrapped
    // unmodifiable, so holders of fieldNames cannot change it.
    List<String> names = new ArrayList<>();
    names.add("subscriptionId");
    names.add("deviceTripId");
    names.add("serverTripId");
    names.add("startTime");
    names.add("endTime");
    names.add("distanceInKilometers");
    names.add("score");
    names.add("simplifiedGeometry");
    names.add("deletedState");
    names.add("tripMessages");
    names.add("eventBasedMessages");
    names.add("scoreBasedMessage");
    names.add("failureReason");
    names.add("tripImpact");
    names.add("state");
    names.add("startAddress");
    names.add("endAddress");
    names.add("tripStartTrigger");
    names.add("tripEndTrigger");
    names.add("tripStartConditions");
    names.add("tripEndConditions");
    fieldNames = Collections.unmodifiableList(names);
  }

  /**
   * Both fields are assigned only in p_. Every accessor dereferences them, so an accessor called
   * before p_ has run ends in a NullPointerException.
   */
  private TripColumnInfo columnInfo;
  private ProxyState<Trip> proxyState;
  /**
   * Lazily built wrappers, returned by getTripMessages2 and getEventBasedMessages2. Once a wrapper
   * is built, later calls return that same instance.
   */
  private RealmList<TripMessage> tripMessagesList;
  private RealmList<EventBasedMessage> eventBasedMessagesList;

  TripRealmProxy() {
    proxyState.f();
  }

  @Override
  public void p_() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    columnInfo = (TripColumnInfo) context.c();
    proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String getSubscriptionId2() {
    // Every getter in this class first calls proxyState.a().e(). Only then does it read the cell
    // at the field's column index from the row returned by proxyState.b().
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.subscriptionIdIndex);
  }

  @Override
  public void setSubscriptionId2(String value) {
    // Setters take one of two paths. When proxyState.e() is true, nothing is written if
    // proxyState.c() is false; otherwise the write goes through the row's table, addressed by the
    // column index and row.c(), with a trailing true flag. On the other path proxyState.a().e()
    // runs first and the value is written on the row itself.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      // Null uses a separate overload that takes no value argument, and this holds on both paths.
      if (value == null) {
        row.b().a(columnInfo.subscriptionIdIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.subscriptionIdIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.subscriptionIdIndex);
      return;
    }
    proxyState.b().a(columnInfo.subscriptionIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getDeviceTripId2() {
    proxyState.a().e();
    // The stored cell is cast to int.
    return (int) proxyState.b().f(columnInfo.deviceTripIdIndex);
  }

  @Override
  public void setDeviceTripId2(int value) {
    // The primary key may only be set while the object is being created.
    if (proxyState.e()) {
      // On the proxyState.e() path the value is dropped silently and nothing is written.
      return;
    }
    // On every other path the method always throws after proxyState.a().e(). deviceTripId can
    // therefore only be given when the row is created, as copy does through realm.a and insert
    // does through createRowWithPrimaryKey.
    proxyState.a().e();
    throw new RealmException("Primary key field 'deviceTripId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String getServerTripId2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.serverTripIdIndex);
  }

  @Override
  public void setServerTripId2(String value) {
    // Same two-path write as setSubscriptionId2, applied to the serverTripId column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.serverTripIdIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.serverTripIdIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.serverTripIdIndex);
      return;
    }
    proxyState.b().a(columnInfo.serverTripIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date getStartTime2() {
    proxyState.a().e();
    // When proxyState.b().b(startTimeIndex) is true the getter returns null without calling j. A
    // date is read only otherwise.
    if (proxyState.b().b(columnInfo.startTimeIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.b().j(columnInfo.startTimeIndex);
  }

  @Override
  public void setStartTime2(java.util.Date value) {
    // Dates follow the same two-path write as strings; null again takes the overload with no value
    // argument.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.startTimeIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.startTimeIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.startTimeIndex);
      return;
    }
    proxyState.b().a(columnInfo.startTimeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date getEndTime2() {
    proxyState.a().e();
    // Same null check as getStartTime2, applied to the end time column.
    if (proxyState.b().b(columnInfo.endTimeIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.b().j(columnInfo.endTimeIndex);
  }

  @Override
  public void setEndTime2(java.util.Date value) {
    // Same two-path write as setStartTime2, applied to the endTime column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.endTimeIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.endTimeIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.endTimeIndex);
      return;
    }
    proxyState.b().a(columnInfo.endTimeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public float getDistanceInKilometers2() {
    proxyState.a().e();
    // The stored cell is cast to float.
    return (float) proxyState.b().h(columnInfo.distanceInKilometersIndex);
  }

  @Override
  public void setDistanceInKilometers2(float value) {
    // There is no null branch here, because the parameter is a primitive float and every write
    // carries a value.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.distanceInKilometersIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.distanceInKilometersIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public float getScore3() {
    proxyState.a().e();
    return (float) proxyState.b().h(columnInfo.scoreIndex);
  }

  @Override
  public void setScore2(float value) {
    // Primitive write with no null case, following the same two paths as setDistanceInKilometers2.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.scoreIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.scoreIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getSimplifiedGeometry2() {
    proxyState.a().e();
    // Read like the other string getters: the cell at simplifiedGeometryIndex, cast to String.
    return (java.lang.String) proxyState.b().k(columnInfo.simplifiedGeometryIndex);
  }

  @Override
  public void setSimplifiedGeometry2(String value) {
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.simplifiedGeometryIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.simplifiedGeometryIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.simplifiedGeometryIndex);
      return;
    }
    proxyState.b().a(columnInfo.simplifiedGeometryIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getDeletedState2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.deletedStateIndex);
  }

  @Override
  public void setDeletedState2(String value) {
    // Same two-path string write, applied to the deletedState column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.deletedStateIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.deletedStateIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.deletedStateIndex);
      return;
    }
    proxyState.b().a(columnInfo.deletedStateIndex, value);
  }

  @Override
  public RealmList<TripMessage> getTripMessages2() {
    // The first call builds a RealmList over the row's list column and caches it. Every later call
    // returns that same RealmList instance.
    proxyState.a().e();
    // use the cached value if available
    if (tripMessagesList != null) {
      return tripMessagesList;
    } else {
      OsList osList = proxyState.b().n(columnInfo.tripMessagesIndex);
      tripMessagesList = new RealmList<TripMessage>(TripMessage.class, osList, proxyState.a());
      return tripMessagesList;
    }
  }

  @Override
  public void setTripMessages(RealmList<TripMessage> value) {
    // On the proxyState.e() path the method returns without writing when proxyState.c() is false,
    // or when the collection from proxyState.d() contains "tripMessages". Otherwise, a list for
    // which value.a() is false is rebuilt into a new RealmList: each element rejected by
    // RealmObject.c is replaced by realm.a of it, and every other element, nulls included, is
    // carried over unchanged.
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("tripMessages")) {
        return;
      }
      if (value != null && !value.a()) {
        // This cast assumes that proxyState.a() is a Realm rather than some other BaseRealm, and
        // throws ClassCastException otherwise.
        final Realm realm = (Realm) proxyState.a();
        final RealmList<TripMessage> originalList = value;
        value = new RealmList<>();
        for (TripMessage linkedObject : originalList) {
          if (linkedObject != null && !RealmObject.c(linkedObject)) {
            // Unmanaged objects are copied to Realm first
            value.a(realm.a(linkedObject));
            continue;
          }
          value.a(linkedObject);
        }
      }
    }

    // Unlike the scalar setters, the proxyState.e() path does not return after preparing value. It
    // falls through to this same write.
    proxyState.a().e();
    OsList osList = proxyState.b().n(columnInfo.tripMessagesIndex);
    // For lists, delete all existing and recreate all persisted objects
    osList.a();
    // A null value stops here, after the native list has already been reset, so null leaves the
    // stored list empty.
    if (value == null) {
      return;
    }
    // Validate each object and add it to the native list
    for (RealmModel linkedObject : value) {
      // An element is accepted only when both RealmObject.c and RealmObject.b accept it, and only
      // when its proxy's q_().a() is the very same Realm instance as this object's. That Realm
      // check compares references with !=.
      if (!RealmObject.c(linkedObject) || !RealmObject.b(linkedObject)) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      RealmObjectProxy linkedProxy = (RealmObjectProxy) linkedObject;
      if (linkedProxy.q_().a() != proxyState.a()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // Only the linked row's value, taken from q_().b().c(), is stored. Because the list was
      // reset before this loop, an exception on the third element leaves the first two already
      // added.
      osList.b(linkedProxy.q_().b().c());
    }
  }

  @Override
  public RealmList<EventBasedMessage> getEventBasedMessages2() {
    // Same caching as getTripMessages2, applied to the eventBasedMessages column.
    proxyState.a().e();
    // use the cached value if available
    if (eventBasedMessagesList != null) {
      return eventBasedMessagesList;
    } else {
      OsList osList = proxyState.b().n(columnInfo.eventBasedMessagesIndex);
      eventBasedMessagesList = new RealmList<EventBasedMessage>(EventBasedMessage.class, osList, proxyState.a());
      return eventBasedMessagesList;
    }
  }

  @Override
  public void setEventBasedMessages(RealmList<EventBasedMessage> value) {
    // Same steps as setTripMessages, applied to the eventBasedMessages column and the
    // "eventBasedMessages" name in proxyState.d().
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("eventBasedMessages")) {
        return;
      }
      if (value != null && !value.a()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<EventBasedMessage> originalList = value;
        value = new RealmList<>();
        for (EventBasedMessage linkedObject : originalList) {
          if (linkedObject != null && !RealmObject.c(linkedObject)) {
            // Unmanaged objects are copied to Realm first
            value.a(realm.a(linkedObject));
            continue;
          }
          value.a(linkedObject);
        }
      }
    }

    proxyState.a().e();
    OsList osList = proxyState.b().n(columnInfo.eventBasedMessagesIndex);
    // For lists, delete all existing and recreate all persisted objects
    osList.a();
    if (value == null) {
      return;
    }
    // Validate each object and add it to the native list
    for (RealmModel linkedObject : value) {
      // Same validity and same-Realm checks as in setTripMessages. A failure partway through
      // leaves the earlier elements already in the list.
      if (!RealmObject.c(linkedObject) || !RealmObject.b(linkedObject)) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      RealmObjectProxy linkedProxy = (RealmObjectProxy) linkedObject;
      if (linkedProxy.q_().a() != proxyState.a()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      osList.b(linkedProxy.q_().b().c());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ScoreBasedMessage getScoreBasedMessage2() {
    proxyState.a().e();
    // When proxyState.b().a(scoreBasedMessageIndex) is true, null is returned. Otherwise the row
    // value from m(scoreBasedMessageIndex) is handed to proxyState.a().a together with the
    // ScoreBasedMessage class, false and an empty name list, and the result is cast back.
    if (proxyState.b().a(columnInfo.scoreBasedMessageIndex)) {
      return null;
    }
    return (ScoreBasedMessage) proxyState.a().a(ScoreBasedMessage.class, proxyState.b().m(columnInfo.scoreBasedMessageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void setScoreBasedMessage(ScoreBasedMessage value) {
    // The two paths treat a value rejected by RealmObject.c differently. The proxyState.e() path
    // first replaces that value with realm.a(value). The other path throws
    // IllegalArgumentException for it.
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("scoreBasedMessage")) {
        return;
      }
      if (value != null && !RealmObject.c(value)) {
        value = ((Realm) proxyState.a()).a(value);
      }
      final Row row = proxyState.b();
      // A null value unlinks through row.o and returns before any validity check.
      if (value == null) {
        row.o(columnInfo.scoreBasedMessageIndex);
        return;
      }
      if (!RealmObject.b(value)) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      // Realm identity is compared by reference, so a managed object from a different Realm
      // instance is rejected here and is not linked.
      if (((RealmObjectProxy) value).q_().a() != proxyState.a()) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      // Stores the linked object's row value, from q_().b().c(), in this row's link column, using
      // the trailing true flag of this path.
      row.b().b(columnInfo.scoreBasedMessageIndex, row.c(), ((RealmObjectProxy) value).q_().b().c(), true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().o(columnInfo.scoreBasedMessageIndex);
      return;
    }
    // On this path both RealmObject.c and RealmObject.b must accept the value; unlike the branch
    // above, an object rejected by RealmObject.c is not converted first.
    if (!RealmObject.c(value) || !RealmObject.b(value)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
    if (((RealmObjectProxy) value).q_().a() != proxyState.a()) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
    proxyState.b().b(columnInfo.scoreBasedMessageIndex, ((RealmObjectProxy) value).q_().b().c());
  }

  @Override
  @SuppressWarnings("cast")
  public String getFailureReason2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.failureReasonIndex);
  }

  @Override
  public void setFailureReason2(String value) {
    // Same two-path string write, applied to the failureReason column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.failureReasonIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.failureReasonIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.failureReasonIndex);
      return;
    }
    proxyState.b().a(columnInfo.failureReasonIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public TripImpact getTripImpact2() {
    proxyState.a().e();
    // Same null test and lookup as getScoreBasedMessage2, applied to the tripImpact link and the
    // TripImpact class.
    if (proxyState.b().a(columnInfo.tripImpactIndex)) {
      return null;
    }
    return (TripImpact) proxyState.a().a(TripImpact.class, proxyState.b().m(columnInfo.tripImpactIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void setTripImpact2(TripImpact value) {
    // Same rules as setScoreBasedMessage, applied to the tripImpact link and the "tripImpact" name
    // in proxyState.d().
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("tripImpact")) {
        return;
      }
      if (value != null && !RealmObject.c(value)) {
        value = ((Realm) proxyState.a()).a(value);
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.o(columnInfo.tripImpactIndex);
        return;
      }
      if (!RealmObject.b(value)) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      if (((RealmObjectProxy) value).q_().a() != proxyState.a()) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      row.b().b(columnInfo.tripImpactIndex, row.c(), ((RealmObjectProxy) value).q_().b().c(), true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().o(columnInfo.tripImpactIndex);
      return;
    }
    if (!RealmObject.c(value) || !RealmObject.b(value)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
    if (((RealmObjectProxy) value).q_().a() != proxyState.a()) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
    proxyState.b().b(columnInfo.tripImpactIndex, ((RealmObjectProxy) value).q_().b().c());
  }

  @Override
  @SuppressWarnings("cast")
  public int getState2() {
    proxyState.a().e();
    // The stored cell is cast to int.
    return (int) proxyState.b().f(columnInfo.stateIndex);
  }

  @Override
  public void setState2(int value) {
    // Primitive int write with no null branch, following the same two paths as the other setters.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.stateIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.stateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getStartAddress2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.startAddressIndex);
  }

  @Override
  public void setStartAddress2(String value) {
    // Same two-path string write, applied to the startAddress column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.startAddressIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.startAddressIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.startAddressIndex);
      return;
    }
    proxyState.b().a(columnInfo.startAddressIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getEndAddress2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.endAddressIndex);
  }

  @Override
  public void setEndAddress2(String value) {
    // Same two-path string write, applied to the endAddress column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.endAddressIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.endAddressIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.endAddressIndex);
      return;
    }
    proxyState.b().a(columnInfo.endAddressIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getTripStartTrigger2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.tripStartTriggerIndex);
  }

  @Override
  public void setTripStartTrigger(String value) {
    // Unlike most setters this one has no 2 suffix; copy, update and createDetachedCopy all call
    // it by this name. The write itself follows the usual two string paths.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.tripStartTriggerIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.tripStartTriggerIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.tripStartTriggerIndex);
      return;
    }
    proxyState.b().a(columnInfo.tripStartTriggerIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getTripEndTrigger2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.tripEndTriggerIndex);
  }

  @Override
  public void setTripEndTrigger(String value) {
    // Same as setTripStartTrigger, applied to the tripEndTrigger column, and also named without
    // the 2 suffix.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.tripEndTriggerIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.tripEndTriggerIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.tripEndTriggerIndex);
      return;
    }
    proxyState.b().a(columnInfo.tripEndTriggerIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getTripStartConditions2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.tripStartConditionsIndex);
  }

  @Override
  public void setTripStartConditions2(String value) {
    // Same two-path string write, applied to the tripStartConditions column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.tripStartConditionsIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.tripStartConditionsIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.tripStartConditionsIndex);
      return;
    }
    proxyState.b().a(columnInfo.tripStartConditionsIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getTripEndConditions2() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.tripEndConditionsIndex);
  }

  @Override
  public void setTripEndConditions2(String value) {
    // Same two-path string write, applied to the tripEndConditions column.
    if (proxyState.e()) {
      // Propagate setter to native Realm.
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.tripEndConditionsIndex, row.c(), true);
        return;
      }
      row.b().a(columnInfo.tripEndConditionsIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.tripEndConditionsIndex);
      return;
    }
    proxyState.b().a(columnInfo.tripEndConditionsIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Describes the table layout the proxy expects, with fields in the same order as fieldNames.
    // Among plain fields, the last flag is true only for deviceTripId, distanceInKilometers, score
    // and state, which are held as Java primitives. It is false for the strings and dates, which
    // the setters can write as null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Trip");
    builder.a("subscriptionId", RealmFieldType.STRING, false, false, false);
    // deviceTripId is the only field with all three flags true, and it is the field
    // setDeviceTripId2 refuses to change. serverTripId is the only field that sets just the middle
    // flag.
    builder.a("deviceTripId", RealmFieldType.INTEGER, true, true, true);
    builder.a("serverTripId", RealmFieldType.STRING, false, true, false);
    builder.a("startTime", RealmFieldType.DATE, false, false, false);
    builder.a("endTime", RealmFieldType.DATE, false, false, false);
    builder.a("distanceInKilometers", RealmFieldType.FLOAT, false, false, true);
    builder.a("score", RealmFieldType.FLOAT, false, false, true);
    builder.a("simplifiedGeometry", RealmFieldType.STRING, false, false, false);
    builder.a("deletedState", RealmFieldType.STRING, false, false, false);
    // List and object fields name the simple class name of the linked model instead of taking
    // flags.
    builder.a("tripMessages", RealmFieldType.LIST, "TripMessage");
    builder.a("eventBasedMessages", RealmFieldType.LIST, "EventBasedMessage");
    builder.a("scoreBasedMessage", RealmFieldType.OBJECT, "ScoreBasedMessage");
    builder.a("failureReason", RealmFieldType.STRING, false, false, false);
    builder.a("tripImpact", RealmFieldType.OBJECT, "TripImpact");
    builder.a("state", RealmFieldType.INTEGER, false, false, true);
    builder.a("startAddress", RealmFieldType.STRING, false, false, false);
    builder.a("endAddress", RealmFieldType.STRING, false, false, false);
    builder.a("tripStartTrigger", RealmFieldType.STRING, false, false, false);
    builder.a("tripEndTrigger", RealmFieldType.STRING, false, false, false);
    builder.a("tripStartConditions", RealmFieldType.STRING, false, false, false);
    builder.a("tripEndConditions", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the instance built once during class initialization, so every caller gets the same
    // object.
    return expectedObjectSchemaInfo;
  }

  @SuppressWarnings("cast")
  public static TripColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Builds new column info from the given schema on each call; nothing is cached here.
    return new TripColumnInfo(schemaInfo);
  }

  public static Trip copyOrUpdate(Realm realm, Trip object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object that is already a proxy attached to a Realm is checked first. A Realm whose c
    // field differs from the target's is rejected. A Realm whose h() equals the target's causes
    // the object to be returned unchanged, with no copy made.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy oldProxy = (RealmObjectProxy) object;
      if (oldProxy.q_().a() != null) {
        final BaseRealm otherRealm = oldProxy.q_().a();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h().equals(realm.h())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    // An object already handled earlier in the same graph walk comes back from the identity map,
    // so a Trip reachable twice becomes one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Trip) cachedRealmObject;
    }

    com.zennevel.drivekit.trip.Trip realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      // With update requested, the row is searched for in the table's primary key column by
      // deviceTripId, and -1 means none was found. For example, with update true and no row
      // holding deviceTripId 42, the search gives -1, canUpdate becomes false, and copy creates
      // the row with 42 while still receiving update true for its nested objects.
      Table table = realm.b(Trip.class);
      long pkColumnIndex = table.d();
      long rowIndex = table.b(pkColumnIndex,((TripRealmProxyInterface) object).getDeviceTripId2());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The new proxy is built between context.a(...) and context.f(). Because f sits in
          // finally, it runs even when construction throws. The proxy is put into the cache before
          // update runs, so nested references back to object resolve to it.
          context.a(realm, table.f(rowIndex), realm.k().c(Trip.class), false, Collections.<String> emptyList());
          realmObject = new TripRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.f();
        }
      }
    }

    if (canUpdate) {
      // update overwrites the found row's fields from object. copy is used whenever no row was
      // found or no update was requested.
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static Trip copy(Realm realm, Trip newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Returns the earlier result when newObject was already copied in this call tree.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Trip) cachedRealmObject;
    }

    // The managed object is created up front with deviceTripId as its key, which is why that field
    // is not set among the copies below.
    Trip realmObject = (Trip) realm.a(Trip.class, ((TripRealmProxyInterface) newObject).getDeviceTripId2(), false, Collections.<String>emptyList());
    // Registered before any nested copy, so a linked object that refers back to newObject reuses
    // this object and the recursion does not repeat forever.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    TripRealmProxyInterface realmObjectSource = (TripRealmProxyInterface) newObject;
    TripRealmProxyInterface realmObjectCopy = (TripRealmProxyInterface) realmObject;

    realmObjectCopy.setSubscriptionId2(realmObjectSource.getSubscriptionId2());
    realmObjectCopy.setServerTripId2(realmObjectSource.getServerTripId2());
    realmObjectCopy.setStartTime2(realmObjectSource.getStartTime2());
    realmObjectCopy.setEndTime2(realmObjectSource.getEndTime2());
    realmObjectCopy.setDistanceInKilometers2(realmObjectSource.getDistanceInKilometers2());
    realmObjectCopy.setScore2(realmObjectSource.getScore3());
    realmObjectCopy.setSimplifiedGeometry2(realmObjectSource.getSimplifiedGeometry2());
    realmObjectCopy.setDeletedState2(realmObjectSource.getDeletedState2());
    RealmList<TripMessage> tripMessagesManagedList = realmObjectSource.getTripMessages2();
    // A null source list leaves the new object's list untouched. update, by contrast, clears its
    // target list before the null check.
    if (tripMessagesManagedList != null) {
      RealmList<TripMessage> tripMessagesRealmList = realmObjectCopy.getTripMessages2();
      tripMessagesRealmList.clear();
      // Each element is taken from the cache when it has already been copied; otherwise it is
      // copied through TripMessageRealmProxy.copyOrUpdate with the same update flag this method
      // received.
      for (int i = 0; i < tripMessagesManagedList.size(); i++) {
        TripMessage tripMessagesItem = tripMessagesManagedList.b(i);
        TripMessage cachetripMessages = (TripMessage) cache.get(tripMessagesItem);
        if (cachetripMessages != null) {
          tripMessagesRealmList.a(cachetripMessages);
        } else {
          tripMessagesRealmList.a(TripMessageRealmProxy.copyOrUpdate(realm, tripMessagesItem, update, cache));
        }
      }
    }
    RealmList<EventBasedMessage> eventBasedMessagesManagedList = realmObjectSource.getEventBasedMessages2();
    // Same per-element cache lookup or recursive copyOrUpdate, applied to the event-based
    // messages.
    if (eventBasedMessagesManagedList != null) {
      RealmList<EventBasedMessage> eventBasedMessagesRealmList = realmObjectCopy.getEventBasedMessages2();
      eventBasedMessagesRealmList.clear();
      for (int i = 0; i < eventBasedMessagesManagedList.size(); i++) {
        EventBasedMessage eventBasedMessagesItem = eventBasedMessagesManagedList.b(i);
        EventBasedMessage cacheeventBasedMessages = (EventBasedMessage) cache.get(eventBasedMessagesItem);
        if (cacheeventBasedMessages != null) {
          eventBasedMessagesRealmList.a(cacheeventBasedMessages);
        } else {
          eventBasedMessagesRealmList.a(EventBasedMessageRealmProxy.copyOrUpdate(realm, eventBasedMessagesItem, update, cache));
        }
      }
    }

    ScoreBasedMessage scoreBasedMessageObj = realmObjectSource.getScoreBasedMessage2();
    // A missing link is written explicitly as null. Otherwise the cached or freshly copied
    // ScoreBasedMessage is linked, so it always belongs to this Realm before the setter checks it.
    if (scoreBasedMessageObj == null) {
      realmObjectCopy.setScoreBasedMessage(null);
    } else {
      ScoreBasedMessage cachescoreBasedMessage = (ScoreBasedMessage) cache.get(scoreBasedMessageObj);
      if (cachescoreBasedMessage != null) {
        realmObjectCopy.setScoreBasedMessage(cachescoreBasedMessage);
      } else {
        realmObjectCopy.setScoreBasedMessage(ScoreBasedMessageRealmProxy.copyOrUpdate(realm, scoreBasedMessageObj, update, cache));
      }
    }
    realmObjectCopy.setFailureReason2(realmObjectSource.getFailureReason2());

    TripImpact tripImpactObj = realmObjectSource.getTripImpact2();
    // Same handling as the score-based message, applied to the TripImpact link.
    if (tripImpactObj == null) {
      realmObjectCopy.setTripImpact2(null);
    } else {
      TripImpact cachetripImpact = (TripImpact) cache.get(tripImpactObj);
      if (cachetripImpact != null) {
        realmObjectCopy.setTripImpact2(cachetripImpact);
      } else {
        realmObjectCopy.setTripImpact2(TripImpactRealmProxy.copyOrUpdate(realm, tripImpactObj, update, cache));
      }
    }
    realmObjectCopy.setState2(realmObjectSource.getState2());
    realmObjectCopy.setStartAddress2(realmObjectSource.getStartAddress2());
    realmObjectCopy.setEndAddress2(realmObjectSource.getEndAddress2());
    realmObjectCopy.setTripStartTrigger(realmObjectSource.getTripStartTrigger2());
    realmObjectCopy.setTripEndTrigger(realmObjectSource.getTripEndTrigger2());
    realmObjectCopy.setTripStartConditions2(realmObjectSource.getTripStartConditions2());
    realmObjectCopy.setTripEndConditions2(realmObjectSource.getTripEndConditions2());
    return realmObject;
  }

  public static long insert(Realm realm, Trip object, Map<RealmModel, Long> cache) {
    // Writes the object directly into the table through native calls and returns its row index,
    // without creating a proxy. An object already managed by a Realm whose h() equals this one's
    // is not written again; its existing row index is returned instead.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).q_().a() != null && ((RealmObjectProxy)object).q_().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)object).q_().b().c();
    }
    Table table = realm.b(Trip.class);
    long tableNativePtr = table.getNativePtr();
    TripColumnInfo columnInfo = (TripColumnInfo) realm.k().c(Trip.class);
    long pkColumnIndex = table.d();
    // The row is looked up by deviceTripId and created only when the search gives -1. Inserting a
    // Trip whose deviceTripId already exists therefore overwrites that row's other fields and does
    // not add a second row.
    long rowIndex = -1L;
    Object primaryKeyValue = ((TripRealmProxyInterface) object).getDeviceTripId2();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripRealmProxyInterface) object).getDeviceTripId2());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, ((TripRealmProxyInterface) object).getDeviceTripId2());
    }
    // Recorded before any nested insert, so a linked object that points back to this Trip finds
    // its row index in the cache.
    cache.put(object, rowIndex);
    String realmGet$subscriptionId = ((TripRealmProxyInterface) object).getSubscriptionId2();
    if (realmGet$subscriptionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, realmGet$subscriptionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionIdIndex, rowIndex, false);
    }
    String realmGet$serverTripId = ((TripRealmProxyInterface) object).getServerTripId2();
    if (realmGet$serverTripId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serverTripIdIndex, rowIndex, realmGet$serverTripId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.serverTripIdIndex, rowIndex, false);
    }
    java.util.Date realmGet$startTime = ((TripRealmProxyInterface) object).getStartTime2();
    if (realmGet$startTime != null) {
      // Dates are stored as the millisecond value from getTime(). A null date takes the null
      // setter instead.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
    }
    java.util.Date realmGet$endTime = ((TripRealmProxyInterface) object).getEndTime2();
    if (realmGet$endTime != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
    }
    // Primitive fields have no null branch and are written as they are.
    Table.nativeSetFloat(tableNativePtr, columnInfo.distanceInKilometersIndex, rowIndex, ((TripRealmProxyInterface) object).getDistanceInKilometers2(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((TripRealmProxyInterface) object).getScore3(), false);
    String realmGet$simplifiedGeometry = ((TripRealmProxyInterface) object).getSimplifiedGeometry2();
    if (realmGet$simplifiedGeometry != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.simplifiedGeometryIndex, rowIndex, realmGet$simplifiedGeometry, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.simplifiedGeometryIndex, rowIndex, false);
    }
    String realmGet$deletedState = ((TripRealmProxyInterface) object).getDeletedState2();
    if (realmGet$deletedState != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deletedStateIndex, rowIndex, realmGet$deletedState, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deletedStateIndex, rowIndex, false);
    }

    OsList tripMessagesOsList = new OsList(table.f(rowIndex), columnInfo.tripMessagesIndex);
    // osList.a() is called before anything is appended, the same call the list setters make to
    // start the list over. An item not yet in the cache is inserted first, and its returned row
    // index is then appended.
    tripMessagesOsList.a();
    RealmList<TripMessage> tripMessagesManagedList = ((TripRealmProxyInterface) object).getTripMessages2();
    if (tripMessagesManagedList != null) {
      for (TripMessage tripMessagesItem : tripMessagesManagedList) {
        Long cacheItemIndextripMessages = cache.get(tripMessagesItem);
        if (cacheItemIndextripMessages == null) {
          cacheItemIndextripMessages = TripMessageRealmProxy.insert(realm, tripMessagesItem, cache);
        }
        tripMessagesOsList.b(cacheItemIndextripMessages);
      }
    }

    OsList eventBasedMessagesOsList = new OsList(table.f(rowIndex), columnInfo.eventBasedMessagesIndex);
    // Same reset-then-append sequence, applied to the event-based messages column.
    eventBasedMessagesOsList.a();
    RealmList<EventBasedMessage> eventBasedMessagesManagedList = ((TripRealmProxyInterface) object).getEventBasedMessages2();
    if (eventBasedMessagesManagedList != null) {
      for (EventBasedMessage eventBasedMessagesItem : eventBasedMessagesManagedList) {
        Long cacheItemIndexeventBasedMessages = cache.get(eventBasedMessagesItem);
        if (cacheItemIndexeventBasedMessages == null) {
          cacheItemIndexeventBasedMessages = EventBasedMessageRealmProxy.insert(realm, eventBasedMessagesItem, cache);
        }
        eventBasedMessagesOsList.b(cacheItemIndexeventBasedMessages);
      }
    }

    ScoreBasedMessage scoreBasedMessageObj = ((TripRealmProxyInterface) object).getScoreBasedMessage2();
    // A present link stores the linked row index, after inserting the linked object when the cache
    // has none. An absent link is nullified, so a link left by an earlier insert with the same
    // deviceTripId does not remain.
    if (scoreBasedMessageObj != null) {
      Long cachescoreBasedMessage = cache.get(scoreBasedMessageObj);
      if (cachescoreBasedMessage == null) {
        cachescoreBasedMessage = ScoreBasedMessageRealmProxy.insert(realm, scoreBasedMessageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.scoreBasedMessageIndex, rowIndex, cachescoreBasedMessage, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.scoreBasedMessageIndex, rowIndex);
    }
    String realmGet$failureReason = ((TripRealmProxyInterface) object).getFailureReason2();
    if (realmGet$failureReason != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.failureReasonIndex, rowIndex, realmGet$failureReason, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.failureReasonIndex, rowIndex, false);
    }

    TripImpact tripImpactObj = ((TripRealmProxyInterface) object).getTripImpact2();
    // Same link handling, applied to the TripImpact link.
    if (tripImpactObj != null) {
      Long cachetripImpact = cache.get(tripImpactObj);
      if (cachetripImpact == null) {
        cachetripImpact = TripImpactRealmProxy.insert(realm, tripImpactObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.tripImpactIndex, rowIndex, cachetripImpact, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.tripImpactIndex, rowIndex);
    }
    // state is written as a long from the int getter, with no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((TripRealmProxyInterface) object).getState2(), false);
    String realmGet$startAddress = ((TripRealmProxyInterface) object).getStartAddress2();
    if (realmGet$startAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.startAddressIndex, rowIndex, realmGet$startAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startAddressIndex, rowIndex, false);
    }
    String realmGet$endAddress = ((TripRealmProxyInterface) object).getEndAddress2();
    if (realmGet$endAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.endAddressIndex, rowIndex, realmGet$endAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endAddressIndex, rowIndex, false);
    }
    String realmGet$tripStartTrigger = ((TripRealmProxyInterface) object).getTripStartTrigger2();
    if (realmGet$tripStartTrigger != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tripStartTriggerIndex, rowIndex, realmGet$tripStartTrigger, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tripStartTriggerIndex, rowIndex, false);
    }
    String realmGet$tripEndTrigger = ((TripRealmProxyInterface) object).getTripEndTrigger2();
    if (realmGet$tripEndTrigger != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tripEndTriggerIndex, rowIndex, realmGet$tripEndTrigger, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tripEndTriggerIndex, rowIndex, false);
    }
    String realmGet$tripStartConditions = ((TripRealmProxyInterface) object).getTripStartConditions2();
    if (realmGet$tripStartConditions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tripStartConditionsIndex, rowIndex, realmGet$tripStartConditions, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tripStartConditionsIndex, rowIndex, false);
    }
    String realmGet$tripEndConditions = ((TripRealmProxyInterface) object).getTripEndConditions2();
    if (realmGet$tripEndConditions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tripEndConditionsIndex, rowIndex, realmGet$tripEndConditions, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tripEndConditionsIndex, rowIndex, false);
    }
    // This is either the existing row that matched deviceTripId or the row just created for it.
    return rowIndex;
  }

  public static Trip createDetachedCopy(Trip realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
    // Produces an unmanaged Trip graph from a managed one, following links down to maxDepth
    // levels. It returns null when currentDepth exceeds maxDepth or when realmObject is null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache.
    RealmObjectProxy.CacheEntry<RealmModel> cachedEntry = cache.get(realmObject);
    Trip unmanagedObject;
    if (cachedEntry == null) {
      unmanagedObject = new Trip();
      // Reference to an unmanaged object needs to be added to the cache before recursing,
      // so other references can point to it.
      cache.put(realmObject, new RealmObjectProxy.CacheEntry<>(currentDepth, unmanagedObject));
    } else {
      // Reuse already existing object.
      if (currentDepth >= cachedEntry.a) {
        // In case an object is present multiple times in the object graph with different depths,
        // we do not want to update the object again, if the current object is deeper in the
        // object graph than the cached object.
        return (Trip) cachedEntry.b;
      } else {
        // If the last one was more deeper in the graph we update it.
        unmanagedObject = (Trip) cachedEntry.b;
        // For example, an object first reached at depth 2 and reached again at depth 1 is
        // refilled, and its entry is lowered to 1, so its links get one more level. Reached again
        // at depth 3, it is returned as cached.
        cachedEntry.a = currentDepth;
      }
    }
    TripRealmProxyInterface unmanagedCopy = (TripRealmProxyInterface) unmanagedObject;
    TripRealmProxyInterface realmSource = (TripRealmProxyInterface) realmObject;
    unmanagedCopy.setSubscriptionId2(realmSource.getSubscriptionId2());
    // Unlike copy and update, this method also copies deviceTripId, because the target is a new
    // unmanaged Trip and not a managed row.
    unmanagedCopy.setDeviceTripId2(realmSource.getDeviceTripId2());
    unmanagedCopy.setServerTripId2(realmSource.getServerTripId2());
    unmanagedCopy.setStartTime2(realmSource.getStartTime2());
    unmanagedCopy.setEndTime2(realmSource.getEndTime2());
    unmanagedCopy.setDistanceInKilometers2(realmSource.getDistanceInKilometers2());
    unmanagedCopy.setScore2(realmSource.getScore3());
    unmanagedCopy.setSimplifiedGeometry2(realmSource.getSimplifiedGeometry2());
    unmanagedCopy.setDeletedState2(realmSource.getDeletedState2());

    // Deep copy of tripMessages
    if (currentDepth == maxDepth) {
      // At the depth limit both lists become null rather than empty. The two single links below
      // are handed on with currentDepth + 1 without this check.
      unmanagedCopy.setTripMessages(null);
    } else {
      RealmList<TripMessage> managedtripMessagesList = realmSource.getTripMessages2();
      RealmList<TripMessage> unmanagedtripMessagesList = new RealmList<TripMessage>();
      unmanagedCopy.setTripMessages(unmanagedtripMessagesList);
      int nextDepth = currentDepth + 1;
      // The size is read once. Each element's detached copy is built at nextDepth with the same
      // shared cache, so repeated elements map to one unmanaged object.
      int size = managedtripMessagesList.size();
      for (int i = 0; i < size; i++) {
        TripMessage item = TripMessageRealmProxy.createDetachedCopy(managedtripMessagesList.b(i), nextDepth, maxDepth, cache);
        unmanagedtripMessagesList.a(item);
      }
    }

    // Deep copy of eventBasedMessages
    if (currentDepth == maxDepth) {
      unmanagedCopy.setEventBasedMessages(null);
    } else {
      RealmList<EventBasedMessage> managedeventBasedMessagesList = realmSource.getEventBasedMessages2();
      RealmList<EventBasedMessage> unmanagedeventBasedMessagesList = new RealmList<EventBasedMessage>();
      unmanagedCopy.setEventBasedMessages(unmanagedeventBasedMessagesList);
      int nextDepth = currentDepth + 1;
      // Same per-element detached copy at nextDepth, applied to the event-based messages.
      int size = managedeventBasedMessagesList.size();
      for (int i = 0; i < size; i++) {
        EventBasedMessage item = EventBasedMessageRealmProxy.createDetachedCopy(managedeventBasedMessagesList.b(i), nextDepth, maxDepth, cache);
        unmanagedeventBasedMessagesList.a(item);
      }
    }

    // Deep copy of scoreBasedMessage
    unmanagedCopy.setScoreBasedMessage(ScoreBasedMessageRealmProxy.createDetachedCopy(realmSource.getScoreBasedMessage2(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.setFailureReason2(realmSource.getFailureReason2());

    // Deep copy of tripImpact
    unmanagedCopy.setTripImpact2(TripImpactRealmProxy.createDetachedCopy(realmSource.getTripImpact2(), currentDepth + 1, maxDepth, cache));
    // The remaining plain fields are copied directly, with no depth check.
    unmanagedCopy.setState2(realmSource.getState2());
    unmanagedCopy.setStartAddress2(realmSource.getStartAddress2());
    unmanagedCopy.setEndAddress2(realmSource.getEndAddress2());
    unmanagedCopy.setTripStartTrigger(realmSource.getTripStartTrigger2());
    unmanagedCopy.setTripEndTrigger(realmSource.getTripEndTrigger2());
    unmanagedCopy.setTripStartConditions2(realmSource.getTripStartConditions2());
    unmanagedCopy.setTripEndConditions2(realmSource.getTripEndConditions2());

    // Returns the object that was filled in, whether it was new or reused from the cache at a
    // shallower depth.
    return unmanagedObject;
  }

  static Trip update(Realm realm, Trip realmObject, Trip newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Overwrites every field of an existing managed Trip from newObject, except deviceTripId,
    // which was used to find the row. Nested objects go through copyOrUpdate with update fixed to
    // true.
    TripRealmProxyInterface realmObjectTarget = (TripRealmProxyInterface) realmObject;
    TripRealmProxyInterface realmObjectSource = (TripRealmProxyInterface) newObject;
    realmObjectTarget.setSubscriptionId2(realmObjectSource.getSubscriptionId2());
    realmObjectTarget.setServerTripId2(realmObjectSource.getServerTripId2());
    realmObjectTarget.setStartTime2(realmObjectSource.getStartTime2());
    realmObjectTarget.setEndTime2(realmObjectSource.getEndTime2());
    realmObjectTarget.setDistanceInKilometers2(realmObjectSource.getDistanceInKilometers2());
    realmObjectTarget.setScore2(realmObjectSource.getScore3());
    realmObjectTarget.setSimplifiedGeometry2(realmObjectSource.getSimplifiedGeometry2());
    realmObjectTarget.setDeletedState2(realmObjectSource.getDeletedState2());
    RealmList<TripMessage> tripMessagesManagedList = realmObjectSource.getTripMessages2();
    RealmList<TripMessage> tripMessagesRealmList = realmObjectTarget.getTripMessages2();
    // The target list is cleared before the null check, so a null source list leaves the target
    // empty, unlike in copy.
    tripMessagesRealmList.clear();
    if (tripMessagesManagedList != null) {
      for (int i = 0; i < tripMessagesManagedList.size(); i++) {
        TripMessage tripMessagesItem = tripMessagesManagedList.b(i);
        TripMessage cachetripMessages = (TripMessage) cache.get(tripMessagesItem);
        if (cachetripMessages != null) {
          tripMessagesRealmList.a(cachetripMessages);
        } else {
          tripMessagesRealmList.a(TripMessageRealmProxy.copyOrUpdate(realm, tripMessagesItem, true, cache));
        }
      }
    }
    RealmList<EventBasedMessage> eventBasedMessagesManagedList = realmObjectSource.getEventBasedMessages2();
    RealmList<EventBasedMessage> eventBasedMessagesRealmList = realmObjectTarget.getEventBasedMessages2();
    // Same clear-then-refill as the trip messages, so a null source list empties the event-based
    // messages too.
    eventBasedMessagesRealmList.clear();
    if (eventBasedMessagesManagedList != null) {
      for (int i = 0; i < eventBasedMessagesManagedList.size(); i++) {
        EventBasedMessage eventBasedMessagesItem = eventBasedMessagesManagedList.b(i);
        EventBasedMessage cacheeventBasedMessages = (EventBasedMessage) cache.get(eventBasedMessagesItem);
        if (cacheeventBasedMessages != null) {
          eventBasedMessagesRealmList.a(cacheeventBasedMessages);
        } else {
          eventBasedMessagesRealmList.a(EventBasedMessageRealmProxy.copyOrUpdate(realm, eventBasedMessagesItem, true, cache));
        }
      }
    }
    ScoreBasedMessage scoreBasedMessageObj = realmObjectSource.getScoreBasedMessage2();
    // A null source link unlinks the target. Otherwise the cached or updated ScoreBasedMessage
    // replaces whatever was linked before.
    if (scoreBasedMessageObj == null) {
      realmObjectTarget.setScoreBasedMessage(null);
    } else {
      ScoreBasedMessage cachescoreBasedMessage = (ScoreBasedMessage) cache.get(scoreBasedMessageObj);
      if (cachescoreBasedMessage != null) {
        realmObjectTarget.setScoreBasedMessage(cachescoreBasedMessage);
      } else {
        realmObjectTarget.setScoreBasedMessage(ScoreBasedMessageRealmProxy.copyOrUpdate(realm, scoreBasedMessageObj, true, cache));
      }
    }
    realmObjectTarget.setFailureReason2(realmObjectSource.getFailureReason2());
    TripImpact tripImpactObj = realmObjectSource.getTripImpact2();
    // Same replace-or-unlink handling, applied to the TripImpact link.
    if (tripImpactObj == null) {
      realmObjectTarget.setTripImpact2(null);
    } else {
      TripImpact cachetripImpact = (TripImpact) cache.get(tripImpactObj);
      if (cachetripImpact != null) {
        realmObjectTarget.setTripImpact2(cachetripImpact);
      } else {
        realmObjectTarget.setTripImpact2(TripImpactRealmProxy.copyOrUpdate(realm, tripImpactObj, true, cache));
      }
    }
    realmObjectTarget.setState2(realmObjectSource.getState2());
    realmObjectTarget.setStartAddress2(realmObjectSource.getStartAddress2());
    realmObjectTarget.setEndAddress2(realmObjectSource.getEndAddress2());
    realmObjectTarget.setTripStartTrigger(realmObjectSource.getTripStartTrigger2());
    realmObjectTarget.setTripEndTrigger(realmObjectSource.getTripEndTrigger2());
    realmObjectTarget.setTripStartConditions2(realmObjectSource.getTripStartConditions2());
    realmObjectTarget.setTripEndConditions2(realmObjectSource.getTripEndConditions2());
    return realmObject;
  }

  @Override
  public ProxyState<?> q_() {
    // Exposes proxyState to other code. The setters in this class compare q_().a() against their
    // own Realm and store q_().b().c() as the link target.
    return proxyState;
  }

  public static String getTableName() {
    // The table name is the model's simple name with a class_ prefix.
    return "class_Trip";
  }
}
