/*
 * Backs a Realm model class with a proxy whose 13 persisted properties live as columns of one
 * table, keyed by the dateInMillis column. The nested column-info class resolves each property's
 * column index from the live schema, and p_ fills columnInfo and proxyState from the context held
 * in BaseRealm.f before any accessor runs. Getters and setters then read or write the current row
 * at those indices, mapping stored nulls to Java nulls. The static helpers move data between
 * unmanaged objects and the database: copyOrUpdate picks update or copy, insert writes a row
 * straight through native setters, and createDetachedCopy builds an unmanaged copy.
 */
package io.realm;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Subclasses the model so that each realmGet$ and realmSet$ call is served from a database row
 * instead of Java fields, once p_ has set columnInfo and proxyState.
 */
@SuppressWarnings("all")
public class LatestPeriodicProfileComparisonRealmProxy extends LatestPeriodicProfileComparison
    implements RealmObjectProxy, LatestPeriodicProfileComparisonRealmProxyInterface {

    /**
     * Maps each property to its column index in the table for this model; the indices come from
     * the schema passed in, not from a fixed order, so they follow whatever column layout the open
     * file has.
     */
    static final class LatestPeriodicProfileComparisonColumnInfo extends c_2 {
        /**
         * One long index per persisted property, 13 in all, matching the 13 names in FIELD_NAMES
         * and the 13 properties in createExpectedObjectSchemaInfo; adding a property means
         * updating all three places plus the accessors and copy helpers.
         */
        long dateInMillisIndex;
        long tripsCountAddedIndex;
        long tripsDistanceAddedIndex;
        long tripsCountDroppedIndex;
        long tripsDistanceDroppedIndex;
        long profileExpertScoreIndex;
        long comparisonProfileExpertScoreIndex;
        long scoreChangeIndex;
        long profileEndDateIndex;
        long comparisonProfileEndDateIndex;
        long profileTripIdIndex;
        long comparisonDistanceIndex;
        long profileDistanceIndex;

        /**
         * The 13 passed to super is the column count and must equal the number of lookups that
         * follow. Each lookup is by property name inside the object schema named
         * "LatestPeriodicProfileComparison", so renaming a property requires changing the string
         * here too.
         */
        LatestPeriodicProfileComparisonColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LatestPeriodicProfileComparison");
            this.dateInMillisIndex = a("dateInMillis", objectSchemaInfo);
            this.tripsCountAddedIndex = a("tripsCountAdded", objectSchemaInfo);
            this.tripsDistanceAddedIndex = a("tripsDistanceAdded", objectSchemaInfo);
            this.tripsCountDroppedIndex = a("tripsCountDropped", objectSchemaInfo);
            this.tripsDistanceDroppedIndex = a("tripsDistanceDropped", objectSchemaInfo);
            this.profileExpertScoreIndex = a("profileExpertScore", objectSchemaInfo);
            this.comparisonProfileExpertScoreIndex = a("comparisonProfileExpertScore", objectSchemaInfo);
            this.scoreChangeIndex = a("scoreChange", objectSchemaInfo);
            this.profileEndDateIndex = a("profileEndDate", objectSchemaInfo);
            this.comparisonProfileEndDateIndex = a("comparisonProfileEndDate", objectSchemaInfo);
            this.profileTripIdIndex = a("profileTripId", objectSchemaInfo);
            this.comparisonDistanceIndex = a("comparisonDistance", objectSchemaInfo);
            this.profileDistanceIndex = a("profileDistance", objectSchemaInfo);
        }

        /**
         * Copies all 13 indices from rawSrc into rawDst. Both arguments are cast to this nested
         * class, so passing column info built for any other model fails with ClassCastException
         * before any field is copied.
         */
        @Override
        protected final void a(c_2 rawSrc, c_2 rawDst) {
            final LatestPeriodicProfileComparisonColumnInfo src = (LatestPeriodicProfileComparisonColumnInfo) rawSrc;
            final LatestPeriodicProfileComparisonColumnInfo dst = (LatestPeriodicProfileComparisonColumnInfo) rawDst;
            dst.dateInMillisIndex = src.dateInMillisIndex;
            dst.tripsCountAddedIndex = src.tripsCountAddedIndex;
            dst.tripsDistanceAddedIndex = src.tripsDistanceAddedIndex;
            dst.tripsCountDroppedIndex = src.tripsCountDroppedIndex;
            dst.tripsDistanceDroppedIndex = src.tripsDistanceDroppedIndex;
            dst.profileExpertScoreIndex = src.profileExpertScoreIndex;
            dst.comparisonProfileExpertScoreIndex = src.comparisonProfileExpertScoreIndex;
            dst.scoreChangeIndex = src.scoreChangeIndex;
            dst.profileEndDateIndex = src.profileEndDateIndex;
            dst.comparisonProfileEndDateIndex = src.comparisonProfileEndDateIndex;
            dst.profileTripIdIndex = src.profileTripIdIndex;
            dst.comparisonDistanceIndex = src.comparisonDistanceIndex;
            dst.profileDistanceIndex = src.profileDistanceIndex;
        }
    }

    /**
     * Built once when the class is loaded; as a field initializer written above the static block,
     * it runs before FIELD_NAMES is filled.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Wrapped as unmodifiable in the static block, so a caller that tries to add or remove a name
     * gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The names are added in the same order as the column-info fields and the schema builder
        // calls, which keeps the three lists easy to compare line by line.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("dateInMillis");
        fieldNames.add("tripsCountAdded");
        fieldNames.add("tripsDistanceAdded");
        fieldNames.add("tripsCountDropped");
        fieldNames.add("tripsDistanceDropped");
        fieldNames.add("profileExpertScore");
        fieldNames.add("comparisonProfileExpertScore");
        fieldNames.add("scoreChange");
        fieldNames.add("profileEndDate");
        fieldNames.add("comparisonProfileEndDate");
        fieldNames.add("profileTripId");
        fieldNames.add("comparisonDistance");
        fieldNames.add("profileDistance");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by p_; every accessor reads column indices from it, so calling an accessor before
     * p_ throws NullPointerException.
     */
    private LatestPeriodicProfileComparisonColumnInfo columnInfo;
    /**
     * Null until p_ runs; q_ returns it as is, so callers can see null on a proxy that p_ has not
     * filled yet.
     */
    private ProxyState<LatestPeriodicProfileComparison> proxyState;

    LatestPeriodicProfileComparisonRealmProxy() {
        proxyState.f();
    }

    /**
     * A non-null proxyState makes a second call return at once, so the realm, row and column info
     * from the first call are kept. The cast of context.c() requires the context to carry column
     * info built for this model, otherwise it throws ClassCastException; the four setters then
     * copy the realm, the row and the default-value and excluded-field settings from that same
     * context.
     */
    @Override
    public void p_() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (LatestPeriodicProfileComparisonColumnInfo) context.c();
        this.proxyState = new ProxyState<LatestPeriodicProfileComparison>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.b());
        proxyState.setAcceptDefaultValue$realm(context.d());
        proxyState.setExcludeFields$realm(context.e());
    }

    /**
     * The key column is read as a primitive long with no null test, unlike the nullable properties
     * below, because the schema declares dateInMillis with all three flags true.
     */
    @SuppressWarnings("cast")
    public long realmGet$dateInMillis() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.dateInMillisIndex);
    }

    /**
     * When proxyState.e() is true the value is dropped without an error; otherwise the method
     * throws after proxyState.a().e(), so this setter never writes the key into the row.
     */
    public void realmSet$dateInMillis(long value) {
        if (proxyState.e()) {
            // the primary key is left as it is while the object is being constructed
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'dateInMillis' cannot be changed after object was created.");
    }

    /**
     * Tests proxyState.b().b(index) first and returns null when it is true, so a stored null comes
     * back as null instead of 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$tripsCountAdded() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.tripsCountAddedIndex)) {
            return null;
        }
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits: a
        // stored 4294967301 (2^32 + 5) comes back as 5, while any value within int range is
        // returned unchanged.
        return (int) proxyState.b().f(columnInfo.tripsCountAddedIndex);
    }

    /**
     * Takes one of two write paths depending on proxyState.e(); in both paths a null argument
     * stores null in the column instead of being unboxed, so no NullPointerException arises from a
     * null Integer.
     */
    public void realmSet$tripsCountAdded(Integer value) {
        if (proxyState.e()) {
            // When proxyState.e() is true but proxyState.c() is false, the value is dropped and
            // the column keeps its current content.
            if (!proxyState.c()) {
                return;
            }
            // On this path the write goes through the Row's b() with row.c() as the row argument
            // and a trailing true, rather than through the proxyState.b().a and c calls used on
            // the other path.
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.tripsCountAddedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.tripsCountAddedIndex, row.c(), value, true);
            }
            return;
        }

        // On this path proxyState.a().e() runs before the row is touched, so any exception it
        // raises stops the method before anything is written.
        proxyState.a().e();
        if (value == null) {
            // Null is written by a separate call on the row instead of the value setter, and the
            // method returns at once so the value setter below is never reached with null.
            proxyState.b().c(columnInfo.tripsCountAddedIndex);
            return;
        }
        proxyState.b().a(columnInfo.tripsCountAddedIndex, value);
    }

    /**
     * Same null test as the Integer getters; the stored double is returned boxed with no
     * narrowing, so the value read equals the value written.
     */
    @SuppressWarnings("cast")
    public Double realmGet$tripsDistanceAdded() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.tripsDistanceAddedIndex)) {
            return null;
        }
        return (double) proxyState.b().i(columnInfo.tripsDistanceAddedIndex);
    }

    /**
     * Follows the same two paths as realmSet$tripsCountAdded, with a Double in place of an
     * Integer.
     */
    public void realmSet$tripsDistanceAdded(Double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.tripsDistanceAddedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.tripsDistanceAddedIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.tripsDistanceAddedIndex);
            return;
        }
        proxyState.b().a(columnInfo.tripsDistanceAddedIndex, value);
    }

    /**
     * Same shape as realmSet$tripsCountAdded's getter, including the narrowing from long to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$tripsCountDropped() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.tripsCountDroppedIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.tripsCountDroppedIndex);
    }

    /**
     * Same two write paths as the other nullable setters; only the column index differs.
     */
    public void realmSet$tripsCountDropped(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.tripsCountDroppedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.tripsCountDroppedIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.tripsCountDroppedIndex);
            return;
        }
        proxyState.b().a(columnInfo.tripsCountDroppedIndex, value);
    }

    /**
     * Same null test and double read as realmGet$tripsDistanceAdded.
     */
    @SuppressWarnings("cast")
    public Double realmGet$tripsDistanceDropped() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.tripsDistanceDroppedIndex)) {
            return null;
        }
        return (double) proxyState.b().i(columnInfo.tripsDistanceDroppedIndex);
    }

    public void realmSet$tripsDistanceDropped(Double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.tripsDistanceDroppedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.tripsDistanceDroppedIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.tripsDistanceDroppedIndex);
            return;
        }
        proxyState.b().a(columnInfo.tripsDistanceDroppedIndex, value);
    }

    /**
     * Same null test and long-to-int narrowing as realmGet$tripsCountAdded.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$profileExpertScore() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.profileExpertScoreIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.profileExpertScoreIndex);
    }

    public void realmSet$profileExpertScore(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.profileExpertScoreIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.profileExpertScoreIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.profileExpertScoreIndex);
            return;
        }
        proxyState.b().a(columnInfo.profileExpertScoreIndex, value);
    }

    /**
     * Same null test and long-to-int narrowing as realmGet$tripsCountAdded.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$comparisonProfileExpertScore() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.comparisonProfileExpertScoreIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.comparisonProfileExpertScoreIndex);
    }

    public void realmSet$comparisonProfileExpertScore(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.comparisonProfileExpertScoreIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.comparisonProfileExpertScoreIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.comparisonProfileExpertScoreIndex);
            return;
        }
        proxyState.b().a(columnInfo.comparisonProfileExpertScoreIndex, value);
    }

    /**
     * Reads the stored scoreChange value from its own column; nothing here derives it from the two
     * expert-score columns. Same null test and narrowing as the other Integer getters.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$scoreChange() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.scoreChangeIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.scoreChangeIndex);
    }

    public void realmSet$scoreChange(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.scoreChangeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.scoreChangeIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.scoreChangeIndex);
            return;
        }
        proxyState.b().a(columnInfo.scoreChangeIndex, value);
    }

    /**
     * Date columns use proxyState.b().j instead of f or i; a stored null is mapped to null before
     * that read.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$profileEndDate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.profileEndDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.profileEndDateIndex);
    }

    /**
     * Same two write paths as the other nullable setters, passing the Date object itself; insert,
     * by contrast, writes dates as getTime() milliseconds.
     */
    public void realmSet$profileEndDate(java.util.Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.profileEndDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.profileEndDateIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.profileEndDateIndex);
            return;
        }
        proxyState.b().a(columnInfo.profileEndDateIndex, value);
    }

    /**
     * Same null test and Date read as realmGet$profileEndDate.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$comparisonProfileEndDate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.comparisonProfileEndDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.comparisonProfileEndDateIndex);
    }

    public void realmSet$comparisonProfileEndDate(java.util.Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.comparisonProfileEndDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.comparisonProfileEndDateIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.comparisonProfileEndDateIndex);
            return;
        }
        proxyState.b().a(columnInfo.comparisonProfileEndDateIndex, value);
    }

    /**
     * Unlike every other nullable getter, this one has no separate null test and returns whatever
     * proxyState.b().k yields for the column.
     */
    @SuppressWarnings("cast")
    public String realmGet$profileTripId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.profileTripIdIndex);
    }

    /**
     * Same two write paths as the other nullable setters, with null routed to the null-writing
     * calls.
     */
    public void realmSet$profileTripId(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.profileTripIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.profileTripIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.profileTripIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.profileTripIdIndex, value);
    }

    /**
     * Same null test and double read as realmGet$tripsDistanceAdded.
     */
    @SuppressWarnings("cast")
    public Double realmGet$comparisonDistance() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.comparisonDistanceIndex)) {
            return null;
        }
        return (double) proxyState.b().i(columnInfo.comparisonDistanceIndex);
    }

    public void realmSet$comparisonDistance(Double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.comparisonDistanceIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.comparisonDistanceIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.comparisonDistanceIndex);
            return;
        }
        proxyState.b().a(columnInfo.comparisonDistanceIndex, value);
    }

    /**
     * Same null test and double read as realmGet$tripsDistanceAdded.
     */
    @SuppressWarnings("cast")
    public Double realmGet$profileDistance() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.profileDistanceIndex)) {
            return null;
        }
        return (double) proxyState.b().i(columnInfo.profileDistanceIndex);
    }

    public void realmSet$profileDistance(Double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.profileDistanceIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.profileDistanceIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.profileDistanceIndex);
            return;
        }
        proxyState.b().a(columnInfo.profileDistanceIndex, value);
    }

    /**
     * Describes the model as this code expects it: dateInMillis is the only property added with
     * three true flags and is the column the copy helpers use as the key, while the other 12
     * properties pass false for all three flags and may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LatestPeriodicProfileComparison");
        // Declared as INTEGER even though the Java property is a long; Realm stores integral
        // properties in this one column type.
        builder.addPersistedProperty("dateInMillis", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("tripsCountAdded", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("tripsDistanceAdded", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("tripsCountDropped", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("tripsDistanceDropped", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("profileExpertScore", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("comparisonProfileExpertScore", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("scoreChange", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("profileEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("comparisonProfileEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("profileTripId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comparisonDistance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("profileDistance", RealmFieldType.DOUBLE, false, false, false);
        // The Builder's a() turns the 13 added properties into the schema held by
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    /**
     * Returns the instance built once at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema on each call; nothing is cached here.
     */
    public static LatestPeriodicProfileComparisonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LatestPeriodicProfileComparisonColumnInfo(schemaInfo);
    }

    /**
     * The table name is the model name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_LatestPeriodicProfileComparison";
    }

    /**
     * If the object is already a proxy attached to a realm, a realm with a different c value is
     * rejected and one with an equal h() value makes the object come back unchanged. Otherwise the
     * cache is checked, and with update set, an existing row with the same dateInMillis is updated
     * in place. If no such row exists the call falls through to copy, which creates one; for
     * example, update true with dateInMillis 1000 and no row holding 1000 ends in copy.
     */
    public static LatestPeriodicProfileComparison copyOrUpdate(Realm realm, LatestPeriodicProfileComparison unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (unmanagedObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) unmanagedObject;
            if (cachedRealmObject.q_().a() != null) {
                BaseRealm otherRealm = cachedRealmObject.q_().a();
                // The message text ties a different c value to Realm instances on other threads;
                // such an object is refused rather than copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already attached to a realm whose h() equals this one's is returned
                // without copying or caching it.
                if (otherRealm.h().equals(realm.h())) {
                    return unmanagedObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // A source object copied earlier in the same operation returns the earlier result, so one
        // source never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (LatestPeriodicProfileComparison) cachedRealmObject;
        }
        LatestPeriodicProfileComparison realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Looks up the row whose primary-key column holds the source's dateInMillis.
            Table table = realm.b(LatestPeriodicProfileComparison.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.b(pkColumnIndex, ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmGet$dateInMillis());
            // Table.NO_MATCH means no row holds that key, which sends the call to copy below
            // instead of update.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is filled with the found row and this model's column info just
                    // before the proxy is constructed, so the new proxy is built against that row.
                    objectContext.set(realm, table.f(rowIndex), realm.k().c(LatestPeriodicProfileComparison.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.LatestPeriodicProfileComparisonRealmProxy();
                    cache.put(unmanagedObject, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs in a finally block, so objectContext.f() is called even when
                    // construction or the cache insert throws.
                    objectContext.f();
                }
            } else {
                // Clearing canUpdate sends the call to copy below, which still receives the
                // caller's update flag.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, unmanagedObject, cache);
        } else {
            return copy(realm, unmanagedObject, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's dateInMillis and copies the other 12 properties into
     * it through the proxy setters.
     */
    public static LatestPeriodicProfileComparison copy(Realm realm, LatestPeriodicProfileComparison newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LatestPeriodicProfileComparison) cachedRealmObject;
        } else {
            // The key is passed at creation time, so the copy loop below skips dateInMillis; its
            // setter never writes the key anyway.
            LatestPeriodicProfileComparison realmObject = realm.createObjectInternal(LatestPeriodicProfileComparison.class, ((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$dateInMillis(), false, Collections.<String>emptyList());
            // The cache entry is added before the properties are copied, so a repeat lookup of
            // newObject during the copy finds the new row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsCountAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsCountAdded());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsDistanceAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsDistanceAdded());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsCountDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsCountDropped());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsDistanceDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsDistanceDropped());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileExpertScore());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonProfileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonProfileExpertScore());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$scoreChange(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$scoreChange());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileEndDate());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonProfileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonProfileEndDate());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileTripId(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileTripId());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonDistance());
            ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileDistance());
            // Returns the new proxy, now holding every value of newObject.
            return realmObject;
        }
    }

    /**
     * Writes the object as a new row through native table calls and returns that row's index. An
     * object already attached to a realm with an equal h() only returns its own row index;
     * otherwise a row is created with the object's key, or Table.throwDuplicatePrimaryKeyException
     * is called with the key when a row already holds it. All 12 other columns are then written,
     * nulls included.
     */
    public static long insert(Realm realm, LatestPeriodicProfileComparison object, Map<RealmModel, Long> cache) {
        // The row index of an attached object is read from q_().b().c(), with no columns written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).q_().a() != null && ((RealmObjectProxy) object).q_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).q_().b().c();
        }
        Table table = realm.b(LatestPeriodicProfileComparison.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the realm's column info for this model rather than from a
        // proxy, since the object being inserted may not be a proxy at all.
        LatestPeriodicProfileComparisonColumnInfo columnInfo = (LatestPeriodicProfileComparisonColumnInfo) realm.k().c(LatestPeriodicProfileComparison.class);
        // The key column's index, used for the lookup below.
        long pkColumnIndex = table.d();
        Number value = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$dateInMillis();
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            // Searches the key column for the object's dateInMillis.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LatestPeriodicProfileComparisonRealmProxyInterface)object).realmGet$dateInMillis());
        }
        // an existing row with the same primary key is rejected, otherwise a new one is created
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the key set at creation, which is why no column loop below
            // writes dateInMillis.
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((LatestPeriodicProfileComparisonRealmProxyInterface)object).realmGet$dateInMillis());
        } else {
            // An existing row is not overwritten: the key is handed to
            // Table.throwDuplicatePrimaryKeyException instead of creating or reusing a row.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Every column is written after this, including the null ones.
        cache.put(object, rowIndex);
        // The locals whose names end in Index hold the property values read from object; the
        // column indices come from columnInfo.
        Integer tripsCountAddedIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$tripsCountAdded();
        if (tripsCountAddedIndex != null) {
            // A non-null Integer is widened to long for the native long setter; the final false
            // argument is the same on every write in this method.
            Table.nativeSetLong(tableNativePtr, columnInfo.tripsCountAddedIndex, rowIndex, tripsCountAddedIndex, false);
        } else {
            // Null is written explicitly, so the column never keeps a value from an earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.tripsCountAddedIndex, rowIndex, false);
        }
        Double tripsDistanceAddedIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$tripsDistanceAdded();
        if (tripsDistanceAddedIndex != null) {
            // Doubles go through the native double setter with the same row and final false
            // argument.
            Table.nativeSetDouble(tableNativePtr, columnInfo.tripsDistanceAddedIndex, rowIndex, tripsDistanceAddedIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripsDistanceAddedIndex, rowIndex, false);
        }
        Integer tripsCountDroppedIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$tripsCountDropped();
        if (tripsCountDroppedIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tripsCountDroppedIndex, rowIndex, tripsCountDroppedIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripsCountDroppedIndex, rowIndex, false);
        }
        Double tripsDistanceDroppedIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$tripsDistanceDropped();
        if (tripsDistanceDroppedIndex != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.tripsDistanceDroppedIndex, rowIndex, tripsDistanceDroppedIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripsDistanceDroppedIndex, rowIndex, false);
        }
        Integer profileExpertScoreIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$profileExpertScore();
        if (profileExpertScoreIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.profileExpertScoreIndex, rowIndex, profileExpertScoreIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileExpertScoreIndex, rowIndex, false);
        }
        Integer comparisonProfileExpertScoreIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$comparisonProfileExpertScore();
        if (comparisonProfileExpertScoreIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.comparisonProfileExpertScoreIndex, rowIndex, comparisonProfileExpertScoreIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comparisonProfileExpertScoreIndex, rowIndex, false);
        }
        Integer scoreChangeIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$scoreChange();
        if (scoreChangeIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.scoreChangeIndex, rowIndex, scoreChangeIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreChangeIndex, rowIndex, false);
        }
        java.util.Date profileEndDateIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$profileEndDate();
        if (profileEndDateIndex != null) {
            // The Date is stored as getTime(), milliseconds since 1970-01-01 UTC; new Date(0) is
            // stored as 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileEndDateIndex, rowIndex, profileEndDateIndex.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileEndDateIndex, rowIndex, false);
        }
        java.util.Date comparisonProfileEndDateIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$comparisonProfileEndDate();
        if (comparisonProfileEndDateIndex != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.comparisonProfileEndDateIndex, rowIndex, comparisonProfileEndDateIndex.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comparisonProfileEndDateIndex, rowIndex, false);
        }
        String profileTripIdIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$profileTripId();
        if (profileTripIdIndex != null) {
            // Strings go through the native string setter; null takes the nativeSetNull branch
            // like the other columns.
            Table.nativeSetString(tableNativePtr, columnInfo.profileTripIdIndex, rowIndex, profileTripIdIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileTripIdIndex, rowIndex, false);
        }
        Double comparisonDistanceIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$comparisonDistance();
        if (comparisonDistanceIndex != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.comparisonDistanceIndex, rowIndex, comparisonDistanceIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comparisonDistanceIndex, rowIndex, false);
        }
        Double profileDistanceIndex = ((LatestPeriodicProfileComparisonRealmProxyInterface) object).realmGet$profileDistance();
        if (profileDistanceIndex != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.profileDistanceIndex, rowIndex, profileDistanceIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileDistanceIndex, rowIndex, false);
        }
        // The returned index is the same one stored in the cache for object.
        return rowIndex;
    }

    /**
     * Returns an unmanaged copy of realmObject holding all 13 property values, or null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed object to
     * its copy and the smallest depth at which it was seen, so one copy is shared across repeated
     * visits.
     */
    public static LatestPeriodicProfileComparison createDetachedCopy(LatestPeriodicProfileComparison realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth above the limit yields null; for example, currentDepth 3 with maxDepth 2 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache key is the managed object, so visiting the same object twice finds the copy
        // made the first time.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LatestPeriodicProfileComparison unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LatestPeriodicProfileComparison();
            // The new copy is cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy first seen at this depth or a smaller one is returned unchanged: cached
                // at depth 1 and reached again at depth 2, it comes back as is.
                return (LatestPeriodicProfileComparison)cachedObject.b;
            }
            // When the object is reached at a smaller depth than before, the same copy instance is
            // reused and filled again, so earlier holders of that instance see the refreshed
            // values.
            unmanagedObject = (LatestPeriodicProfileComparison)cachedObject.b;
            // Records the new smaller depth; a copy cached at depth 3 and reached at depth 1 now
            // stores 1, so later visits at depth 2 return it without refilling.
            cachedObject.a = currentDepth;
        }
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$dateInMillis(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$dateInMillis());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$tripsCountAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$tripsCountAdded());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$tripsDistanceAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$tripsDistanceAdded());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$tripsCountDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$tripsCountDropped());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$tripsDistanceDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$tripsDistanceDropped());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$profileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$profileExpertScore());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$comparisonProfileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$comparisonProfileExpertScore());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$scoreChange(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$scoreChange());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$profileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$profileEndDate());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$comparisonProfileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$comparisonProfileEndDate());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$profileTripId(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$profileTripId());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$comparisonDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$comparisonDistance());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) unmanagedObject).realmSet$profileDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmGet$profileDistance());
        // The copy is a plain LatestPeriodicProfileComparison, not a proxy, so its values stay
        // readable after realmObject's realm is closed.
        return unmanagedObject;
    }

    /**
     * Overwrites the 12 non-key properties of the row behind realmObject with newObject's values,
     * nulls included, and leaves dateInMillis unchanged since it matched the key used to find the
     * row; the cache argument is not read here.
     */
    static LatestPeriodicProfileComparison update(Realm realm, LatestPeriodicProfileComparison realmObject, LatestPeriodicProfileComparison newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsCountAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsCountAdded());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsDistanceAdded(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsDistanceAdded());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsCountDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsCountDropped());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$tripsDistanceDropped(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$tripsDistanceDropped());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileExpertScore());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonProfileExpertScore(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonProfileExpertScore());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$scoreChange(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$scoreChange());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileEndDate());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonProfileEndDate(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonProfileEndDate());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileTripId(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileTripId());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$comparisonDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$comparisonDistance());
        ((LatestPeriodicProfileComparisonRealmProxyInterface) realmObject).realmSet$profileDistance(((LatestPeriodicProfileComparisonRealmProxyInterface) newObject).realmGet$profileDistance());
        // Returns the same proxy that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Gives callers the row, realm and settings p_ stored; copyOrUpdate and insert read them
     * through this method.
     */
    @Override
    public ProxyState<?> q_() {
        return proxyState;
    }

}
