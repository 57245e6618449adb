/*
 * Tells the Realm library how to handle a fixed list of model classes from the trip, profile, user
 * and telematics packages. Each overridden method tests the incoming class with equals, always in
 * the same order, and hands the work to a static method or constructor of the matching
 * ...RealmProxy class. A class outside the list ends in throw c(...). The only shared state is the
 * static modelClasses set. Copy and insert find an object's model class through getSuperclass()
 * when it implements io.realm.internal.l. Instance creation fills the thread's object context
 * before building the proxy and calls f() on it afterwards.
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
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;
import com.zennevel.telematics.data.LegacyUser;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class AllTripsModuleMediator extends io.realm.internal.m {
   /**
    * Built once in the static initializer and returned as is by b(). Adding a model class means
    * adding it here and also to every dispatch chain below, since each chain has its own branch
    * per class.
    */
   private static final Set<Class<? extends t>> modelClasses;

   static {
      // The set is raw, so the compiler does not check that each added entry is a model class
      // type; only the field's declared type constrains what callers see.
      Set set = new HashSet();
      set.add(ProfileSnapshot.class);
      set.add(ProfileRank.class);
      set.add(ScoreBasedMessage.class);
      set.add(ImpactDetail.class);
      set.add(EventBasedMessage.class);
      set.add(TripImpact.class);
      set.add(ProfileHistory.class);
      set.add(ProfileDistanceInPeriods.class);
      set.add(TripId.class);
      set.add(LatestPeriodicProfileComparison.class);
      set.add(LegacyUser.class);
      set.add(User.class);
      set.add(BluetoothTag.class);
      set.add(NotRecordedTrip.class);
      set.add(HiddenTrip.class);
      set.add(Trip.class);
      set.add(TripLocation.class);
      set.add(TripMessage.class);
      set.add(UserProfile.class);
      // Wrapping the HashSet makes it read-only for every caller of b(), and add or remove throws
      // UnsupportedOperationException. Iteration follows HashSet order, not the order of the add
      // calls above.
      modelClasses = Collections.unmodifiableSet(set);
   }

   /**
    * Package-private, so it is visible only within io.realm.
    */
   AllTripsModuleMediator() {
   }

   @Override
   public boolean c() {
      return true;
   }

   /**
    * Builds a fresh, mutable HashMap on each call, with one entry per model class, by asking each
    * proxy class for its OsObjectSchemaInfo. A caller that changes the map does not affect later
    * calls. The proxy method names differ per class (j, k, d and so on), so each entry has to be
    * paired with its own method.
    */
   @Override
   public Map<Class<? extends t>, OsObjectSchemaInfo> a() {
      HashMap schemaInfos = new HashMap();
      schemaInfos.put(ProfileSnapshot.class, ProfileSnapshotRealmProxy.j());
      schemaInfos.put(ProfileRank.class, ProfileRankRealmProxy.k());
      schemaInfos.put(ScoreBasedMessage.class, ScoreBasedMessageRealmProxy.d());
      schemaInfos.put(ImpactDetail.class, ImpactDetailRealmProxy.h());
      schemaInfos.put(EventBasedMessage.class, EventBasedMessageRealmProxy.q());
      schemaInfos.put(TripImpact.class, TripImpactRealmProxy.n());
      schemaInfos.put(ProfileHistory.class, ProfileHistoryRealmProxy.k());
      schemaInfos.put(ProfileDistanceInPeriods.class, ProfileDistanceInPeriodsRealmProxy.k());
      schemaInfos.put(TripId.class, TripIdRealmProxy.c());
      schemaInfos.put(LatestPeriodicProfileComparison.class, LatestPeriodicProfileComparisonRealmProxy.z());
      schemaInfos.put(LegacyUser.class, LegacyUserRealmProxy.e());
      schemaInfos.put(User.class, UserRealmProxy.Y());
      schemaInfos.put(BluetoothTag.class, BluetoothTagRealmProxy.j());
      schemaInfos.put(NotRecordedTrip.class, NotRecordedTripRealmProxy.e());
      schemaInfos.put(HiddenTrip.class, HiddenTripRealmProxy.e());
      schemaInfos.put(Trip.class, TripRealmProxy.aa());
      schemaInfos.put(TripLocation.class, TripLocationRealmProxy.v());
      schemaInfos.put(TripMessage.class, TripMessageRealmProxy.p());
      schemaInfos.put(UserProfile.class, UserProfileRealmProxy.B());
      return schemaInfos;
   }

   /**
    * Resolves column info for one model class against schemaInfo. b(clazz) runs first. The equals
    * chain then picks the proxy whose static a(OsSchemaInfo) builds the result. UserProfile is the
    * last branch, and any class that matches no earlier test and is not UserProfile reaches throw
    * c(clazz), so an unlisted class never yields a value.
    */
   @Override
   public io.realm.internal.c_2 a(Class<? extends t> clazz, OsSchemaInfo schemaInfo) {
      b(clazz);
      Object columnInfo;
      if(clazz.equals(ProfileSnapshot.class)) {
         columnInfo = ProfileSnapshotRealmProxy.a(schemaInfo);
      } else if(clazz.equals(ProfileRank.class)) {
         columnInfo = ProfileRankRealmProxy.a(schemaInfo);
      } else if(clazz.equals(ScoreBasedMessage.class)) {
         columnInfo = ScoreBasedMessageRealmProxy.a(schemaInfo);
      } else if(clazz.equals(ImpactDetail.class)) {
         columnInfo = ImpactDetailRealmProxy.a(schemaInfo);
      } else if(clazz.equals(EventBasedMessage.class)) {
         columnInfo = EventBasedMessageRealmProxy.a(schemaInfo);
      } else if(clazz.equals(TripImpact.class)) {
         columnInfo = TripImpactRealmProxy.a(schemaInfo);
      } else if(clazz.equals(ProfileHistory.class)) {
         columnInfo = ProfileHistoryRealmProxy.a(schemaInfo);
      } else if(clazz.equals(ProfileDistanceInPeriods.class)) {
         columnInfo = ProfileDistanceInPeriodsRealmProxy.a(schemaInfo);
      } else if(clazz.equals(TripId.class)) {
         columnInfo = TripIdRealmProxy.a(schemaInfo);
      } else if(clazz.equals(LatestPeriodicProfileComparison.class)) {
         columnInfo = LatestPeriodicProfileComparisonRealmProxy.a(schemaInfo);
      } else if(clazz.equals(LegacyUser.class)) {
         columnInfo = LegacyUserRealmProxy.a(schemaInfo);
      } else if(clazz.equals(User.class)) {
         columnInfo = UserRealmProxy.a(schemaInfo);
      } else if(clazz.equals(BluetoothTag.class)) {
         columnInfo = BluetoothTagRealmProxy.a(schemaInfo);
      } else if(clazz.equals(NotRecordedTrip.class)) {
         columnInfo = NotRecordedTripRealmProxy.a(schemaInfo);
      } else if(clazz.equals(HiddenTrip.class)) {
         columnInfo = HiddenTripRealmProxy.a(schemaInfo);
      } else if(clazz.equals(Trip.class)) {
         columnInfo = TripRealmProxy.a(schemaInfo);
      } else if(clazz.equals(TripLocation.class)) {
         columnInfo = TripLocationRealmProxy.a(schemaInfo);
      } else if(clazz.equals(TripMessage.class)) {
         columnInfo = TripMessageRealmProxy.a(schemaInfo);
      } else {
         // The final else serves both as the UserProfile case and as the rejection path, so a new
         // class needs its own else-if above rather than a place here.
         if(!clazz.equals(UserProfile.class)) {
            throw c(clazz);
         }

         columnInfo = UserProfileRealmProxy.a(schemaInfo);
      }

      // Each branch assigns an Object, so this cast is where a proxy result that is not an
      // io.realm.internal.c_2 would fail with ClassCastException.
      return (io.realm.internal.c_2)columnInfo;
   }

   /**
    * Returns the table name that the matching proxy reports for clazz, using the same b(clazz)
    * call and equals chain as the column-info method. The mediator itself holds no names.
    */
   @Override
   public String a(Class<? extends t> clazz) {
      b(clazz);
      String tableName;
      if(clazz.equals(ProfileSnapshot.class)) {
         tableName = ProfileSnapshotRealmProxy.k();
      } else if(clazz.equals(ProfileRank.class)) {
         tableName = ProfileRankRealmProxy.m();
      } else if(clazz.equals(ScoreBasedMessage.class)) {
         tableName = ScoreBasedMessageRealmProxy.e();
      } else if(clazz.equals(ImpactDetail.class)) {
         tableName = ImpactDetailRealmProxy.j();
      } else if(clazz.equals(EventBasedMessage.class)) {
         tableName = EventBasedMessageRealmProxy.r();
      } else if(clazz.equals(TripImpact.class)) {
         tableName = TripImpactRealmProxy.o();
      } else if(clazz.equals(ProfileHistory.class)) {
         tableName = ProfileHistoryRealmProxy.m();
      } else if(clazz.equals(ProfileDistanceInPeriods.class)) {
         tableName = ProfileDistanceInPeriodsRealmProxy.m();
      } else if(clazz.equals(TripId.class)) {
         tableName = TripIdRealmProxy.d();
      } else if(clazz.equals(LatestPeriodicProfileComparison.class)) {
         tableName = LatestPeriodicProfileComparisonRealmProxy.A();
      } else if(clazz.equals(LegacyUser.class)) {
         tableName = LegacyUserRealmProxy.f();
      } else if(clazz.equals(User.class)) {
         tableName = UserRealmProxy.aa();
      } else if(clazz.equals(BluetoothTag.class)) {
         tableName = BluetoothTagRealmProxy.k();
      } else if(clazz.equals(NotRecordedTrip.class)) {
         tableName = NotRecordedTripRealmProxy.f();
      } else if(clazz.equals(HiddenTrip.class)) {
         tableName = HiddenTripRealmProxy.f();
      } else if(clazz.equals(Trip.class)) {
         tableName = TripRealmProxy.ab();
      } else if(clazz.equals(TripLocation.class)) {
         tableName = TripLocationRealmProxy.w();
      } else if(clazz.equals(TripMessage.class)) {
         tableName = TripMessageRealmProxy.q();
      } else {
         if(!clazz.equals(UserProfile.class)) {
            throw c(clazz);
         }

         tableName = UserProfileRealmProxy.C();
      }

      return tableName;
   }

   /**
    * Creates a new proxy object for clazz bound to row. The thread's object context is loaded with
    * realm, row, columnInfo, acceptDefaultValue and excludeFields. Then the matching proxy's
    * no-argument constructor runs, and its result is checked with clazz.cast.
    */
   @Override
   public <E extends t> E a(Class<E> clazz, Object realm, io.realm.internal.n row, io.realm.internal.c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
      // a_2.f.get() supplies the context object that this method fills before construction and
      // passes to f() afterwards. The cast assumes it holds an a_2.a_3.
      a_2.a_3 objectContext = (a_2.a_3)a_2.f.get();

      E result;
      try {
         // The proxy constructors read their state from the thread's object context.
         objectContext.a((a_2)realm, row, columnInfo, acceptDefaultValue, excludeFields);
         // b(clazz) runs only after the context is filled, so if it throws, the finally block
         // still calls f() on that filled context.
         b(clazz);
         Object instance;
         // Each matching branch returns from inside try. Java runs the finally block before the
         // value leaves the method, so f() follows the constructor on every path.
         if(clazz.equals(ProfileSnapshot.class)) {
            instance = clazz.cast(new ProfileSnapshotRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(ProfileRank.class)) {
            instance = clazz.cast(new ProfileRankRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(ScoreBasedMessage.class)) {
            instance = clazz.cast(new ScoreBasedMessageRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(ImpactDetail.class)) {
            instance = clazz.cast(new ImpactDetailRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(EventBasedMessage.class)) {
            instance = clazz.cast(new EventBasedMessageRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(TripImpact.class)) {
            instance = clazz.cast(new TripImpactRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(ProfileHistory.class)) {
            instance = clazz.cast(new ProfileHistoryRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(ProfileDistanceInPeriods.class)) {
            instance = clazz.cast(new ProfileDistanceInPeriodsRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(TripId.class)) {
            instance = clazz.cast(new TripIdRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(LatestPeriodicProfileComparison.class)) {
            instance = clazz.cast(new LatestPeriodicProfileComparisonRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(LegacyUser.class)) {
            instance = clazz.cast(new LegacyUserRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(User.class)) {
            instance = clazz.cast(new UserRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(BluetoothTag.class)) {
            instance = clazz.cast(new BluetoothTagRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(NotRecordedTrip.class)) {
            instance = clazz.cast(new NotRecordedTripRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(HiddenTrip.class)) {
            instance = clazz.cast(new HiddenTripRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(Trip.class)) {
            instance = clazz.cast(new TripRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(TripLocation.class)) {
            instance = clazz.cast(new TripLocationRealmProxy());
            return (E)instance;
         }

         if(clazz.equals(TripMessage.class)) {
            instance = clazz.cast(new TripMessageRealmProxy());
            return (E)instance;
         }

         // Only the UserProfile case falls through to the assignment of result. An unlisted class
         // throws here, and f() still runs before the exception propagates.
         if(!clazz.equals(UserProfile.class)) {
            throw c(clazz);
         }

         result = (E)clazz.cast(new UserProfileRealmProxy());
      } finally {
         objectContext.f();
      }

      return result;
   }

   /**
    * Returns the same read-only set object on every call. It lists the same classes that the
    * dispatch chains accept.
    */
   @Override
   public Set<Class<? extends t>> b() {
      return modelClasses;
   }

   /**
    * Copies object into realm through the matching proxy's static a(realm, object, update, cache)
    * and returns what that call gives back, checked with cast against the resolved model class.
    * update and cache are passed through unchanged, and the mediator does not read them.
    */
   @Override
   public <E extends t> E a(n realm, E object, boolean update, Map<t, io.realm.internal.l> cache) {
      // Proxies subclass the model class, so the model class is their superclass.
      Object modelClass;
      // Example: an unmanaged Trip has getClass() equal to Trip and goes to TripRealmProxy.a. An
      // object that implements l and whose class extends Trip gets Trip from getSuperclass() and
      // lands in the same branch. A plain subclass of a model class that does not implement l
      // keeps its own class, matches no branch and throws.
      if(object instanceof io.realm.internal.l) {
         modelClass = object.getClass().getSuperclass();
      } else {
         modelClass = object.getClass();
      }

      Object copy;
      // The tests are exact equals on the resolved class, so at most one branch matches and branch
      // order does not change the outcome. The cast on each result checks that the proxy returned
      // an instance of that class.
      if(((Class)modelClass).equals(ProfileSnapshot.class)) {
         copy = ((Class)modelClass).cast(ProfileSnapshotRealmProxy.a(realm, (ProfileSnapshot)object, update, cache));
      } else if(((Class)modelClass).equals(ProfileRank.class)) {
         copy = ((Class)modelClass).cast(ProfileRankRealmProxy.a(realm, (ProfileRank)object, update, cache));
      } else if(((Class)modelClass).equals(ScoreBasedMessage.class)) {
         copy = ((Class)modelClass).cast(ScoreBasedMessageRealmProxy.a(realm, (ScoreBasedMessage)object, update, cache));
      } else if(((Class)modelClass).equals(ImpactDetail.class)) {
         copy = ((Class)modelClass).cast(ImpactDetailRealmProxy.a(realm, (ImpactDetail)object, update, cache));
      } else if(((Class)modelClass).equals(EventBasedMessage.class)) {
         copy = ((Class)modelClass).cast(EventBasedMessageRealmProxy.a(realm, (EventBasedMessage)object, update, cache));
      } else if(((Class)modelClass).equals(TripImpact.class)) {
         copy = ((Class)modelClass).cast(TripImpactRealmProxy.a(realm, (TripImpact)object, update, cache));
      } else if(((Class)modelClass).equals(ProfileHistory.class)) {
         copy = ((Class)modelClass).cast(ProfileHistoryRealmProxy.a(realm, (ProfileHistory)object, update, cache));
      } else if(((Class)modelClass).equals(ProfileDistanceInPeriods.class)) {
         copy = ((Class)modelClass).cast(ProfileDistanceInPeriodsRealmProxy.a(realm, (ProfileDistanceInPeriods)object, update, cache));
      } else if(((Class)modelClass).equals(TripId.class)) {
         copy = ((Class)modelClass).cast(TripIdRealmProxy.a(realm, (TripId)object, update, cache));
      } else if(((Class)modelClass).equals(LatestPeriodicProfileComparison.class)) {
         copy = ((Class)modelClass).cast(LatestPeriodicProfileComparisonRealmProxy.a(realm, (LatestPeriodicProfileComparison)object, update, cache));
      } else if(((Class)modelClass).equals(LegacyUser.class)) {
         copy = ((Class)modelClass).cast(LegacyUserRealmProxy.a(realm, (LegacyUser)object, update, cache));
      } else if(((Class)modelClass).equals(User.class)) {
         copy = ((Class)modelClass).cast(UserRealmProxy.a(realm, (User)object, update, cache));
      } else if(((Class)modelClass).equals(BluetoothTag.class)) {
         copy = ((Class)modelClass).cast(BluetoothTagRealmProxy.a(realm, (BluetoothTag)object, update, cache));
      } else if(((Class)modelClass).equals(NotRecordedTrip.class)) {
         copy = ((Class)modelClass).cast(NotRecordedTripRealmProxy.a(realm, (NotRecordedTrip)object, update, cache));
      } else if(((Class)modelClass).equals(HiddenTrip.class)) {
         copy = ((Class)modelClass).cast(HiddenTripRealmProxy.a(realm, (HiddenTrip)object, update, cache));
      } else if(((Class)modelClass).equals(Trip.class)) {
         copy = ((Class)modelClass).cast(TripRealmProxy.a(realm, (Trip)object, update, cache));
      } else if(((Class)modelClass).equals(TripLocation.class)) {
         copy = ((Class)modelClass).cast(TripLocationRealmProxy.a(realm, (TripLocation)object, update, cache));
      } else if(((Class)modelClass).equals(TripMessage.class)) {
         copy = ((Class)modelClass).cast(TripMessageRealmProxy.a(realm, (TripMessage)object, update, cache));
      } else {
         // The thrown value is built from the resolved class, so for an object implementing l, c()
         // receives its superclass rather than object.getClass().
         if(!((Class)modelClass).equals(UserProfile.class)) {
            throw c((Class)modelClass);
         }

         copy = ((Class)modelClass).cast(UserProfileRealmProxy.a(realm, (UserProfile)object, update, cache));
      }

      return (E)copy;
   }

   /**
    * Inserts object into realm through the matching proxy's static a(realm, object, cache) and
    * returns nothing. The model class is found the same way as in the copy method above. The
    * Map<t, Long> cache is handed on as a raw Map, so its key and value types are not checked
    * here.
    */
   @Override
   public void a(n realm, t object, Map<t, Long> cache) {
      Object modelClass;
      if(object instanceof io.realm.internal.l) {
         modelClass = object.getClass().getSuperclass();
      } else {
         modelClass = object.getClass();
      }

      if(((Class)modelClass).equals(ProfileSnapshot.class)) {
         ProfileSnapshotRealmProxy.a(realm, (ProfileSnapshot)object, (Map)cache);
      } else if(((Class)modelClass).equals(ProfileRank.class)) {
         ProfileRankRealmProxy.a(realm, (ProfileRank)object, (Map)cache);
      } else if(((Class)modelClass).equals(ScoreBasedMessage.class)) {
         ScoreBasedMessageRealmProxy.a(realm, (ScoreBasedMessage)object, (Map)cache);
      } else if(((Class)modelClass).equals(ImpactDetail.class)) {
         ImpactDetailRealmProxy.a(realm, (ImpactDetail)object, (Map)cache);
      } else if(((Class)modelClass).equals(EventBasedMessage.class)) {
         EventBasedMessageRealmProxy.a(realm, (EventBasedMessage)object, (Map)cache);
      } else if(((Class)modelClass).equals(TripImpact.class)) {
         TripImpactRealmProxy.a(realm, (TripImpact)object, (Map)cache);
      } else if(((Class)modelClass).equals(ProfileHistory.class)) {
         ProfileHistoryRealmProxy.a(realm, (ProfileHistory)object, (Map)cache);
      } else if(((Class)modelClass).equals(ProfileDistanceInPeriods.class)) {
         ProfileDistanceInPeriodsRealmProxy.a(realm, (ProfileDistanceInPeriods)object, (Map)cache);
      } else if(((Class)modelClass).equals(TripId.class)) {
         TripIdRealmProxy.a(realm, (TripId)object, (Map)cache);
      } else if(((Class)modelClass).equals(LatestPeriodicProfileComparison.class)) {
         LatestPeriodicProfileComparisonRealmProxy.a(realm, (LatestPeriodicProfileComparison)object, (Map)cache);
      } else if(((Class)modelClass).equals(LegacyUser.class)) {
         LegacyUserRealmProxy.a(realm, (LegacyUser)object, (Map)cache);
      } else if(((Class)modelClass).equals(User.class)) {
         UserRealmProxy.a(realm, (User)object, (Map)cache);
      } else if(((Class)modelClass).equals(BluetoothTag.class)) {
         BluetoothTagRealmProxy.a(realm, (BluetoothTag)object, (Map)cache);
      } else if(((Class)modelClass).equals(NotRecordedTrip.class)) {
         NotRecordedTripRealmProxy.a(realm, (NotRecordedTrip)object, (Map)cache);
      } else if(((Class)modelClass).equals(HiddenTrip.class)) {
         HiddenTripRealmProxy.a(realm, (HiddenTrip)object, (Map)cache);
      } else if(((Class)modelClass).equals(Trip.class)) {
         TripRealmProxy.a(realm, (Trip)object, (Map)cache);
      } else if(((Class)modelClass).equals(TripLocation.class)) {
         TripLocationRealmProxy.a(realm, (TripLocation)object, (Map)cache);
      } else if(((Class)modelClass).equals(TripMessage.class)) {
         TripMessageRealmProxy.a(realm, (TripMessage)object, (Map)cache);
      } else {
         if(!((Class)modelClass).equals(UserProfile.class)) {
            throw c((Class)modelClass);
         }

         UserProfileRealmProxy.a(realm, (UserProfile)object, (Map)cache);
      }

   }

   /**
    * Builds a detached copy of realmObject through the matching proxy's static a(object, 0,
    * maxDepth, cache), passing the literal 0 ahead of maxDepth and the cache unchanged. Unlike
    * copy and insert, the model class always comes from getSuperclass(), with no check for l. The
    * argument's class must therefore directly extend a listed class. For an unmanaged Trip the
    * lookup uses Trip's superclass, not Trip, so it never reaches the Trip branch.
    */
   @Override
   public <E extends t> E a(E realmObject, int maxDepth, Map<t, io.realm.internal.l.a_2<t>> cache) {
      Class modelClass = realmObject.getClass().getSuperclass();
      Object detachedCopy;
      if(modelClass.equals(ProfileSnapshot.class)) {
         // Each result is checked with modelClass.cast, so the returned copy must be an instance
         // of the model class or one of its subclasses.
         detachedCopy = modelClass.cast(ProfileSnapshotRealmProxy.a((ProfileSnapshot)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(ProfileRank.class)) {
         detachedCopy = modelClass.cast(ProfileRankRealmProxy.a((ProfileRank)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(ScoreBasedMessage.class)) {
         detachedCopy = modelClass.cast(ScoreBasedMessageRealmProxy.a((ScoreBasedMessage)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(ImpactDetail.class)) {
         detachedCopy = modelClass.cast(ImpactDetailRealmProxy.a((ImpactDetail)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(EventBasedMessage.class)) {
         detachedCopy = modelClass.cast(EventBasedMessageRealmProxy.a((EventBasedMessage)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(TripImpact.class)) {
         detachedCopy = modelClass.cast(TripImpactRealmProxy.a((TripImpact)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(ProfileHistory.class)) {
         detachedCopy = modelClass.cast(ProfileHistoryRealmProxy.a((ProfileHistory)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(ProfileDistanceInPeriods.class)) {
         detachedCopy = modelClass.cast(ProfileDistanceInPeriodsRealmProxy.a((ProfileDistanceInPeriods)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(TripId.class)) {
         detachedCopy = modelClass.cast(TripIdRealmProxy.a((TripId)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(LatestPeriodicProfileComparison.class)) {
         detachedCopy = modelClass.cast(LatestPeriodicProfileComparisonRealmProxy.a((LatestPeriodicProfileComparison)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(LegacyUser.class)) {
         detachedCopy = modelClass.cast(LegacyUserRealmProxy.a((LegacyUser)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(User.class)) {
         detachedCopy = modelClass.cast(UserRealmProxy.a((User)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(BluetoothTag.class)) {
         detachedCopy = modelClass.cast(BluetoothTagRealmProxy.a((BluetoothTag)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(NotRecordedTrip.class)) {
         detachedCopy = modelClass.cast(NotRecordedTripRealmProxy.a((NotRecordedTrip)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(HiddenTrip.class)) {
         detachedCopy = modelClass.cast(HiddenTripRealmProxy.a((HiddenTrip)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(Trip.class)) {
         detachedCopy = modelClass.cast(TripRealmProxy.a((Trip)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(TripLocation.class)) {
         detachedCopy = modelClass.cast(TripLocationRealmProxy.a((TripLocation)realmObject, 0, maxDepth, cache));
      } else if(modelClass.equals(TripMessage.class)) {
         detachedCopy = modelClass.cast(TripMessageRealmProxy.a((TripMessage)realmObject, 0, maxDepth, cache));
      } else {
         // Same fallback shape as the other chains: UserProfile is matched here, and anything else
         // throws before any proxy is called.
         if(!modelClass.equals(UserProfile.class)) {
            throw c(modelClass);
         }

         detachedCopy = modelClass.cast(UserProfileRealmProxy.a((UserProfile)realmObject, 0, maxDepth, cache));
      }

      return (E)detachedCopy;
   }
}
