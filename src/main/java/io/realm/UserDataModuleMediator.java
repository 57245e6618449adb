/*
 * Routes Realm operations for sixteen model classes to their matching proxy classes. Each dispatch
 * method takes a class, either given or derived from an object, and compares it with equals
 * against the model classes, one per branch in the same order. It then forwards to a static method
 * or the constructor of that class's proxy, and a class outside the chain ends in throw c(clazz).
 * The object-creation method fills BaseRealm's object context before building a proxy and calls
 * f() on it in a finally block. The only field is an unmodifiable set of the model classes, filled
 * once at class load.
 */
package io.realm;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.HiddenTrip;
import com.zennevel.drivekit.trip.ImpactDetail;
import com.zennevel.drivekit.trip.NotRecordedTrip;
import com.zennevel.drivekit.trip.ProfileSnapshot;
import com.zennevel.drivekit.trip.ScoreBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripId;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.trip.TripLocation;
import com.zennevel.drivekit.trip.TripMessage;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks this class as a Realm module; its methods read no instance fields, so their
 * results depend only on the arguments, the static set and BaseRealm's object context.
 */
@RealmModule
class UserDataModuleMediator extends RealmProxyMediator {

    /**
     * Holds the sixteen model classes this mediator handles. It must name the same classes tested
     * in every dispatch chain below, because a class listed here but missing from a chain would
     * reach throw c(clazz).
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so code iterating the set must not rely on the order
        // of the add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(ProfileSnapshot.class);
        modelClasses.add(ProfileRank.class);
        modelClasses.add(ScoreBasedMessage.class);
        modelClasses.add(ImpactDetail.class);
        modelClasses.add(EventBasedMessage.class);
        modelClasses.add(TripImpact.class);
        modelClasses.add(ProfileHistory.class);
        modelClasses.add(ProfileDistanceInPeriods.class);
        modelClasses.add(TripId.class);
        modelClasses.add(LatestPeriodicProfileComparison.class);
        modelClasses.add(NotRecordedTrip.class);
        modelClasses.add(HiddenTrip.class);
        modelClasses.add(Trip.class);
        modelClasses.add(TripLocation.class);
        modelClasses.add(TripMessage.class);
        modelClasses.add(UserProfile.class);
        // Wrapping makes b() return one read-only instance on every call; add or remove on it
        // throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    // Schema info of every model class in this module.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // A fresh HashMap is built on each call, so every caller gets its own mutable map of
        // sixteen entries. Each value comes from a static method of that model class's proxy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        infoMap.put(ProfileSnapshot.class, ProfileSnapshotRealmProxy.j());
        infoMap.put(ProfileRank.class, ProfileRankRealmProxy.k());
        infoMap.put(ScoreBasedMessage.class, ScoreBasedMessageRealmProxy.d());
        infoMap.put(ImpactDetail.class, ImpactDetailRealmProxy.h());
        infoMap.put(EventBasedMessage.class, EventBasedMessageRealmProxy.q());
        infoMap.put(TripImpact.class, TripImpactRealmProxy.n());
        infoMap.put(ProfileHistory.class, ProfileHistoryRealmProxy.k());
        infoMap.put(ProfileDistanceInPeriods.class, ProfileDistanceInPeriodsRealmProxy.k());
        infoMap.put(TripId.class, TripIdRealmProxy.c());
        infoMap.put(LatestPeriodicProfileComparison.class, LatestPeriodicProfileComparisonRealmProxy.z());
        // The io.realm prefix here and in later branches names the same proxy class as the
        // unprefixed calls, since this file is itself in package io.realm.
        infoMap.put(NotRecordedTrip.class, io.realm.NotRecordedTripRealmProxy.e());
        infoMap.put(HiddenTrip.class, io.realm.HiddenTripRealmProxy.e());
        infoMap.put(Trip.class, TripRealmProxy.aa());
        infoMap.put(TripLocation.class, TripLocationRealmProxy.v());
        infoMap.put(TripMessage.class, TripMessageRealmProxy.p());
        infoMap.put(UserProfile.class, UserProfileRealmProxy.B());
        return infoMap;
    }

    // Column info for the given model class.
    @Override
    public ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // b(clazz) is called before any comparison, so it runs for every class passed in, matched
        // or not.
        b(clazz);
        // Matching uses Class.equals, which means the exact class. Passing TripRealmProxy.class
        // instead of Trip.class matches no branch and ends at the throw below.
        if (clazz.equals(ProfileSnapshot.class)) {
            // Every branch forwards the same OsSchemaInfo unchanged; only the proxy class that
            // produces the ColumnInfo differs.
            return ProfileSnapshotRealmProxy.a(schemaInfo);
        } else if (clazz.equals(ProfileRank.class)) {
            return ProfileRankRealmProxy.a(schemaInfo);
        } else if (clazz.equals(ScoreBasedMessage.class)) {
            return ScoreBasedMessageRealmProxy.a(schemaInfo);
        } else if (clazz.equals(ImpactDetail.class)) {
            return ImpactDetailRealmProxy.a(schemaInfo);
        } else if (clazz.equals(EventBasedMessage.class)) {
            return EventBasedMessageRealmProxy.a(schemaInfo);
        } else if (clazz.equals(TripImpact.class)) {
            return TripImpactRealmProxy.a(schemaInfo);
        } else if (clazz.equals(ProfileHistory.class)) {
            return ProfileHistoryRealmProxy.a(schemaInfo);
        } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
            return ProfileDistanceInPeriodsRealmProxy.a(schemaInfo);
        } else if (clazz.equals(TripId.class)) {
            return TripIdRealmProxy.a(schemaInfo);
        } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
            return LatestPeriodicProfileComparisonRealmProxy.a(schemaInfo);
        } else if (clazz.equals(NotRecordedTrip.class)) {
            return NotRecordedTripRealmProxy.a(schemaInfo);
        } else if (clazz.equals(HiddenTrip.class)) {
            return HiddenTripRealmProxy.a(schemaInfo);
        } else if (clazz.equals(Trip.class)) {
            return TripRealmProxy.a(schemaInfo);
        } else if (clazz.equals(TripLocation.class)) {
            return TripLocationRealmProxy.a(schemaInfo);
        } else if (clazz.equals(TripMessage.class)) {
            return TripMessageRealmProxy.a(schemaInfo);
        } else if (clazz.equals(UserProfile.class)) {
            return UserProfileRealmProxy.a(schemaInfo);
        } else {
            // The throw statement requires c(clazz) to return a Throwable. It is reached only by a
            // class that is not exactly one of the sixteen.
            throw c(clazz);
        }
    }

    // Table name of the given model class.
    @Override
    public String a(Class<? extends RealmModel> clazz) {
        // Uses the same exact-class chain, in the same order, as the column-info method above.
        b(clazz);
        if (clazz.equals(ProfileSnapshot.class)) {
            // The static method name differs per proxy class (k, m, e, j and others), so a new
            // model class needs its own proxy's method looked up, not copied from a neighbouring
            // branch.
            return ProfileSnapshotRealmProxy.k();
        } else if (clazz.equals(ProfileRank.class)) {
            return ProfileRankRealmProxy.m();
        } else if (clazz.equals(ScoreBasedMessage.class)) {
            return ScoreBasedMessageRealmProxy.e();
        } else if (clazz.equals(ImpactDetail.class)) {
            return ImpactDetailRealmProxy.j();
        } else if (clazz.equals(EventBasedMessage.class)) {
            return EventBasedMessageRealmProxy.r();
        } else if (clazz.equals(TripImpact.class)) {
            return TripImpactRealmProxy.o();
        } else if (clazz.equals(ProfileHistory.class)) {
            return ProfileHistoryRealmProxy.m();
        } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
            return ProfileDistanceInPeriodsRealmProxy.m();
        } else if (clazz.equals(TripId.class)) {
            return TripIdRealmProxy.d();
        } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
            return LatestPeriodicProfileComparisonRealmProxy.A();
        } else if (clazz.equals(NotRecordedTrip.class)) {
            return NotRecordedTripRealmProxy.f();
        } else if (clazz.equals(HiddenTrip.class)) {
            return HiddenTripRealmProxy.f();
        } else if (clazz.equals(Trip.class)) {
            return TripRealmProxy.ab();
        } else if (clazz.equals(TripLocation.class)) {
            return TripLocationRealmProxy.w();
        } else if (clazz.equals(TripMessage.class)) {
            return TripMessageRealmProxy.q();
        } else if (clazz.equals(UserProfile.class)) {
            return UserProfileRealmProxy.C();
        } else {
            throw c(clazz);
        }
    }

    // Creates a new proxy instance bound to the given realm, row and column info.
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors below take no arguments. This context is therefore the only place
        // this method puts the realm, row, column info, default-value flag and excluded fields,
        // and it must be filled before any constructor runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The realm argument is typed Object and cast to BaseRealm here, so a value of another
            // type fails with ClassCastException; because the cast is inside try, the finally
            // block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            b(clazz);
            // Worked case: for Trip.class the first twelve tests fail, the thirteenth matches, and
            // a new TripRealmProxy is returned cast to Trip.
            if (clazz.equals(ProfileSnapshot.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class, and throws ClassCastException if it is not.
                return clazz.cast(new ProfileSnapshotRealmProxy());
            } else if (clazz.equals(ProfileRank.class)) {
                return clazz.cast(new ProfileRankRealmProxy());
            } else if (clazz.equals(ScoreBasedMessage.class)) {
                return clazz.cast(new ScoreBasedMessageRealmProxy());
            } else if (clazz.equals(ImpactDetail.class)) {
                return clazz.cast(new ImpactDetailRealmProxy());
            } else if (clazz.equals(EventBasedMessage.class)) {
                return clazz.cast(new EventBasedMessageRealmProxy());
            } else if (clazz.equals(TripImpact.class)) {
                return clazz.cast(new TripImpactRealmProxy());
            } else if (clazz.equals(ProfileHistory.class)) {
                return clazz.cast(new ProfileHistoryRealmProxy());
            } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
                return clazz.cast(new ProfileDistanceInPeriodsRealmProxy());
            } else if (clazz.equals(TripId.class)) {
                return clazz.cast(new TripIdRealmProxy());
            } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
                return clazz.cast(new LatestPeriodicProfileComparisonRealmProxy());
            } else if (clazz.equals(NotRecordedTrip.class)) {
                return clazz.cast(new NotRecordedTripRealmProxy());
            } else if (clazz.equals(HiddenTrip.class)) {
                return clazz.cast(new HiddenTripRealmProxy());
            } else if (clazz.equals(Trip.class)) {
                return clazz.cast(new TripRealmProxy());
            } else if (clazz.equals(TripLocation.class)) {
                return clazz.cast(new TripLocationRealmProxy());
            } else if (clazz.equals(TripMessage.class)) {
                return clazz.cast(new TripMessageRealmProxy());
            } else if (clazz.equals(UserProfile.class)) {
                return clazz.cast(new UserProfileRealmProxy());
            } else {
                // This throw is still inside try, so f() runs before the exception leaves the
                // method.
                throw c(clazz);
            }
        } finally {
            // Runs on every exit path, including a thrown exception, so each call that enters the
            // try block calls f() exactly once after its set attempt.
            objectContext.f();
        }
    }

    // Model classes of this module.
    @Override
    public Set<Class<? extends RealmModel>> b() {
        // Returns the shared unmodifiable set built in the static block, not a copy.
        return MODEL_CLASSES;
    }

    // Copies or updates the object in the realm.
    @Override
    public <E extends RealmModel> E a(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: a plain new Trip() gives its own class, Trip. A managed TripRealmProxy that
        // extends Trip directly gives its superclass, also Trip. Both take the Trip branch, with
        // the update flag and cache passed on unchanged.
        if (clazz.equals(ProfileSnapshot.class)) {
            // The object is cast to the model type for the static call, and the result is cast
            // back to E; both casts succeed only for an instance of the matched model class.
            return clazz.cast(ProfileSnapshotRealmProxy.a(realm, (ProfileSnapshot) obj, update, cache));
        } else if (clazz.equals(ProfileRank.class)) {
            return clazz.cast(ProfileRankRealmProxy.a(realm, (ProfileRank) obj, update, cache));
        } else if (clazz.equals(ScoreBasedMessage.class)) {
            return clazz.cast(io.realm.ScoreBasedMessageRealmProxy.a(realm, (ScoreBasedMessage) obj, update, cache));
        } else if (clazz.equals(ImpactDetail.class)) {
            return clazz.cast(io.realm.ImpactDetailRealmProxy.a(realm, (ImpactDetail) obj, update, cache));
        } else if (clazz.equals(EventBasedMessage.class)) {
            return clazz.cast(io.realm.EventBasedMessageRealmProxy.a(realm, (EventBasedMessage) obj, update, cache));
        } else if (clazz.equals(TripImpact.class)) {
            return clazz.cast(io.realm.TripImpactRealmProxy.a(realm, (TripImpact) obj, update, cache));
        } else if (clazz.equals(ProfileHistory.class)) {
            return clazz.cast(ProfileHistoryRealmProxy.a(realm, (ProfileHistory) obj, update, cache));
        } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
            return clazz.cast(ProfileDistanceInPeriodsRealmProxy.a(realm, (ProfileDistanceInPeriods) obj, update, cache));
        } else if (clazz.equals(TripId.class)) {
            return clazz.cast(TripIdRealmProxy.a(realm, (TripId) obj, update, cache));
        } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
            return clazz.cast(LatestPeriodicProfileComparisonRealmProxy.a(realm, (LatestPeriodicProfileComparison) obj, update, cache));
        } else if (clazz.equals(NotRecordedTrip.class)) {
            return clazz.cast(io.realm.NotRecordedTripRealmProxy.a(realm, (NotRecordedTrip) obj, update, cache));
        } else if (clazz.equals(HiddenTrip.class)) {
            return clazz.cast(io.realm.HiddenTripRealmProxy.a(realm, (HiddenTrip) obj, update, cache));
        } else if (clazz.equals(Trip.class)) {
            return clazz.cast(io.realm.TripRealmProxy.a(realm, (Trip) obj, update, cache));
        } else if (clazz.equals(TripLocation.class)) {
            return clazz.cast(TripLocationRealmProxy.a(realm, (TripLocation) obj, update, cache));
        } else if (clazz.equals(TripMessage.class)) {
            return clazz.cast(io.realm.TripMessageRealmProxy.a(realm, (TripMessage) obj, update, cache));
        } else if (clazz.equals(UserProfile.class)) {
            return clazz.cast(UserProfileRealmProxy.a(realm, (UserProfile) obj, update, cache));
        } else {
            // Also reached when the derived class is not exactly one of the sixteen, such as a
            // proxy whose direct superclass is some other type.
            throw c(clazz);
        }
    }

    // Writes the object into the realm, recording row indices in the cache.
    @Override
    public void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Derives the class and dispatches as the copy method does, but returns nothing. The
        // Map<RealmModel, Long> cache is handed to each proxy routine as given, so a caller can
        // share one map across several calls.
        if (clazz.equals(ProfileSnapshot.class)) {
            ProfileSnapshotRealmProxy.a(realm, (ProfileSnapshot) object, cache);
        } else if (clazz.equals(ProfileRank.class)) {
            ProfileRankRealmProxy.a(realm, (ProfileRank) object, cache);
        } else if (clazz.equals(ScoreBasedMessage.class)) {
            io.realm.ScoreBasedMessageRealmProxy.a(realm, (ScoreBasedMessage) object, cache);
        } else if (clazz.equals(ImpactDetail.class)) {
            io.realm.ImpactDetailRealmProxy.a(realm, (ImpactDetail) object, cache);
        } else if (clazz.equals(EventBasedMessage.class)) {
            io.realm.EventBasedMessageRealmProxy.a(realm, (EventBasedMessage) object, cache);
        } else if (clazz.equals(TripImpact.class)) {
            io.realm.TripImpactRealmProxy.a(realm, (TripImpact) object, cache);
        } else if (clazz.equals(ProfileHistory.class)) {
            ProfileHistoryRealmProxy.a(realm, (ProfileHistory) object, cache);
        } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
            ProfileDistanceInPeriodsRealmProxy.a(realm, (ProfileDistanceInPeriods) object, cache);
        } else if (clazz.equals(TripId.class)) {
            TripIdRealmProxy.a(realm, (TripId) object, cache);
        } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
            LatestPeriodicProfileComparisonRealmProxy.a(realm, (LatestPeriodicProfileComparison) object, cache);
        } else if (clazz.equals(NotRecordedTrip.class)) {
            io.realm.NotRecordedTripRealmProxy.a(realm, (NotRecordedTrip) object, cache);
        } else if (clazz.equals(HiddenTrip.class)) {
            io.realm.HiddenTripRealmProxy.a(realm, (HiddenTrip) object, cache);
        } else if (clazz.equals(Trip.class)) {
            io.realm.TripRealmProxy.a(realm, (Trip) object, cache);
        } else if (clazz.equals(TripLocation.class)) {
            TripLocationRealmProxy.a(realm, (TripLocation) object, cache);
        } else if (clazz.equals(TripMessage.class)) {
            io.realm.TripMessageRealmProxy.a(realm, (TripMessage) object, cache);
        } else if (clazz.equals(UserProfile.class)) {
            UserProfileRealmProxy.a(realm, (UserProfile) object, cache);
        } else {
            // Reached for an object whose derived class is outside the module; no proxy routine
            // has been called before this throw.
            throw c(clazz);
        }
    }

    // Creates an unmanaged copy of a managed object up to the given depth.
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the two methods above, this takes the superclass with no instanceof test, so the
        // argument is expected to be a proxy instance. For a plain model object the superclass
        // matches no branch unless it is itself one of the listed model classes, and the throw is
        // reached.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ProfileSnapshot.class)) {
            // Each proxy routine starts at depth 0 with maxDepth passed unchanged, and the cache
            // map is forwarded as given.
            return clazz.cast(ProfileSnapshotRealmProxy.a((ProfileSnapshot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileRank.class)) {
            return clazz.cast(ProfileRankRealmProxy.a((ProfileRank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScoreBasedMessage.class)) {
            return clazz.cast(io.realm.ScoreBasedMessageRealmProxy.a((ScoreBasedMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImpactDetail.class)) {
            return clazz.cast(io.realm.ImpactDetailRealmProxy.a((ImpactDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventBasedMessage.class)) {
            return clazz.cast(io.realm.EventBasedMessageRealmProxy.a((EventBasedMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripImpact.class)) {
            return clazz.cast(io.realm.TripImpactRealmProxy.a((TripImpact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileHistory.class)) {
            return clazz.cast(ProfileHistoryRealmProxy.a((ProfileHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileDistanceInPeriods.class)) {
            return clazz.cast(ProfileDistanceInPeriodsRealmProxy.a((ProfileDistanceInPeriods) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripId.class)) {
            return clazz.cast(TripIdRealmProxy.a((TripId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LatestPeriodicProfileComparison.class)) {
            return clazz.cast(LatestPeriodicProfileComparisonRealmProxy.a((LatestPeriodicProfileComparison) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotRecordedTrip.class)) {
            return clazz.cast(io.realm.NotRecordedTripRealmProxy.a((NotRecordedTrip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HiddenTrip.class)) {
            return clazz.cast(io.realm.HiddenTripRealmProxy.a((HiddenTrip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Trip.class)) {
            return clazz.cast(io.realm.TripRealmProxy.a((Trip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripLocation.class)) {
            return clazz.cast(TripLocationRealmProxy.a((TripLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripMessage.class)) {
            return clazz.cast(io.realm.TripMessageRealmProxy.a((TripMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfile.class)) {
            // The last branch, so an unlisted class falls through to the throw on the next path.
            return clazz.cast(UserProfileRealmProxy.a((UserProfile) realmObject, 0, maxDepth, cache));
        } else {
            throw c(clazz);
        }
    }

    /**
     * Returns the constant true; the body reads no argument, field or other state.
     */
    @Override
    public boolean c() {
        return true;
    }
}
