/*
 * Binds the UserProfile model to a Realm table row: each realmGet$/realmSet$ override reads or
 * writes one of thirteen columns of the current row, found through the column indices held in
 * UserProfileColumnInfo. realm$injectObjectContext fills proxyState and columnInfo from
 * BaseRealm.objectContext, and the constructor marks construction finished, which switches the
 * setters from construction-time table writes to checked Row writes. The static side describes the
 * schema, with dateInMillis as the integer primary key and the rest nullable. It also moves data
 * in and out: copyOrUpdate and copy build managed proxies from plain objects, update overwrites an
 * existing row through a proxy, insertOrUpdate writes straight to the native table and returns a
 * row index, and createDetachedCopy builds a plain UserProfile from a managed one. copyOrUpdate,
 * copy, insertOrUpdate and createDetachedCopy each record results in a caller-supplied cache keyed
 * by the source object.
 */
package io.realm;

import com.zennevel.drivekit.profile.UserProfile;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Managed form of UserProfile. The overrides replace the model's accessors, so every property
 * access goes through proxyState's Row and reaches the Realm file directly, and each access needs
 * the Realm to still be valid.
 */
public class UserProfileRealmProxy extends UserProfile
    implements RealmObjectProxy, UserProfileRealmProxyInterface {

    /**
     * Holds the column index of each of the thirteen UserProfile properties, resolved by name
     * against the schema's "UserProfile" object. Every accessor reads these indices instead of
     * fixed positions, so the right column is reached whatever order the columns have in the file.
     */
    static final class UserProfileColumnInfo extends ColumnInfo {
        long dateInMillisIndex;
        long paceScoreIndex;
        long anticipationScoreIndex;
        long aggressionScoreIndex;
        long smoothnessScoreIndex;
        long consistencyScoreIndex;
        long expertScoreIndex;
        long distanceIndex;
        long eadIndex;
        long profileTripCountIndex;
        long tripCountIndex;
        long startDateIndex;
        long endDateIndex;

        UserProfileColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 matches the count of addColumnDetails calls that follow; keep the two in step
            // when a property is added or removed.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserProfile");
            // addColumnDetails looks up each name in objectSchemaInfo and returns that column's
            // index. The names must match those passed to addPersistedProperty in createSchemaInfo
            // exactly.
            this.dateInMillisIndex = addColumnDetails("dateInMillis", objectSchemaInfo);
            this.paceScoreIndex = addColumnDetails("paceScore", objectSchemaInfo);
            this.anticipationScoreIndex = addColumnDetails("anticipationScore", objectSchemaInfo);
            this.aggressionScoreIndex = addColumnDetails("aggressionScore", objectSchemaInfo);
            this.smoothnessScoreIndex = addColumnDetails("smoothnessScore", objectSchemaInfo);
            this.consistencyScoreIndex = addColumnDetails("consistencyScore", objectSchemaInfo);
            this.expertScoreIndex = addColumnDetails("expertScore", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", objectSchemaInfo);
            this.eadIndex = addColumnDetails("ead", objectSchemaInfo);
            this.profileTripCountIndex = addColumnDetails("profileTripCount", objectSchemaInfo);
            this.tripCountIndex = addColumnDetails("tripCount", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", objectSchemaInfo);
        }

        /**
         * Overwrites all thirteen indices of dst with those of src. Both arguments are cast
         * without a check, so passing the ColumnInfo of another model throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final UserProfileColumnInfo srcInfo = (UserProfileColumnInfo) src;
            final UserProfileColumnInfo dstInfo = (UserProfileColumnInfo) dst;
            // A new property needs its own line here, or dst keeps its old index for that
            // property.
            dstInfo.dateInMillisIndex = srcInfo.dateInMillisIndex;
            dstInfo.paceScoreIndex = srcInfo.paceScoreIndex;
            dstInfo.anticipationScoreIndex = srcInfo.anticipationScoreIndex;
            dstInfo.aggressionScoreIndex = srcInfo.aggressionScoreIndex;
            dstInfo.smoothnessScoreIndex = srcInfo.smoothnessScoreIndex;
            dstInfo.consistencyScoreIndex = srcInfo.consistencyScoreIndex;
            dstInfo.expertScoreIndex = srcInfo.expertScoreIndex;
            dstInfo.distanceIndex = srcInfo.distanceIndex;
            dstInfo.eadIndex = srcInfo.eadIndex;
            dstInfo.profileTripCountIndex = srcInfo.profileTripCountIndex;
            dstInfo.tripCountIndex = srcInfo.tripCountIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the object context. The getters and setters
     * dereference it without a null check.
     */
    private UserProfileColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row, the accept-default-value flag, the excluded fields and the
     * under-construction state. It is null until realm$injectObjectContext runs, and
     * realmGet$proxyState hands it out as is.
     */
    private ProxyState<UserProfile> proxyState;
    /**
     * Names of the thirteen persisted properties, in the same order as the column registrations
     * and createSchemaInfo. The list is wrapped as unmodifiable at class load, so it cannot be
     * changed later.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("dateInMillis");
        fieldNames.add("paceScore");
        fieldNames.add("anticipationScore");
        fieldNames.add("aggressionScore");
        fieldNames.add("smoothnessScore");
        fieldNames.add("consistencyScore");
        fieldNames.add("expertScore");
        fieldNames.add("distance");
        fieldNames.add("ead");
        fieldNames.add("profileTripCount");
        fieldNames.add("tripCount");
        fieldNames.add("startDate");
        fieldNames.add("endDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, because realm$injectObjectContext
     * is the only method here that assigns it. Without it, this line throws NullPointerException.
     * After this call the proxy is no longer under construction, so later setter calls take the
     * checked Row path.
     */
    UserProfileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps the first context. Once proxyState exists, a second call leaves
     * realm, row and columnInfo untouched.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // copyOrUpdate fills this context through realmObjectContext.set just before it constructs
        // a proxy. Its column info is cast to UserProfileColumnInfo without a check.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (UserProfileColumnInfo) realmObjectContext.getColumnInfo();
        proxyState = new ProxyState<UserProfile>(this);
        // Copies the context values into proxyState. The accept-default-value flag later decides
        // whether setters called during construction write anything.
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        proxyState.setRow$realm(realmObjectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid first, so a read after the Realm is no longer valid throws
     * instead of touching the row. dateInMillis is a required integer column, so no null check is
     * needed and getLong's value is returned as is.
     */
    @Override
    public long realmGet$dateInMillis() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateInMillisIndex);
    }

    /**
     * The primary key is fixed once the row exists. The rows this class creates carry the key from
     * the start (createObjectInternal in copy, createRowWithPrimaryKey in insertOrUpdate), so
     * during construction the value is dropped. After construction the call validates the Realm
     * and then always throws RealmException, even when value equals the stored key.
     */
    @Override
    public void realmSet$dateInMillis(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

            // checkIfValid comes first, so on an invalid Realm the caller sees that failure rather
            // than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'dateInMillis' cannot be changed after object was created.");

    }

    /**
     * Nullable float column. isNull is tested first and mapped to null, because getFloat returns a
     * primitive float that cannot express a missing value; otherwise the float is boxed to Float.
     */
    @Override
    public Float realmGet$paceScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.paceScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.paceScoreIndex);
    }

    /**
     * There are two paths. While the proxy is under construction, nothing is written unless the
     * context accepted default values; if it did, the write goes through the row's Table with the
     * trailing flag set to true. Once construction has finished, the Realm is validated and the
     * Row itself is written. On both paths a null value becomes setNull, so assigning null clears
     * the column rather than storing 0f.
     */
    @Override
    public void realmSet$paceScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Addresses the cell by table, column and row index. The Row setters used on the
            // post-construction path take no trailing flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paceScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.paceScoreIndex, row.getIndex(), value, true);
            return;
        }
            // Reached only after construction has finished, for example from copy or update, which
            // call setters on fully built proxies.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.paceScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.paceScoreIndex, value);

    }

    /**
     * Same null-first read as paceScore, against anticipationScoreIndex; a null cell returns null,
     * not 0f.
     */
    @Override
    public Float realmGet$anticipationScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.anticipationScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.anticipationScoreIndex);
    }

    /**
     * Follows the paceScore rules: construction-time writes happen only when defaults are
     * accepted, later writes validate the Realm first, and null maps to setNull.
     */
    @Override
    public void realmSet$anticipationScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.anticipationScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.anticipationScoreIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.anticipationScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.anticipationScoreIndex, value);

    }

    /**
     * Reads aggressionScoreIndex; a stored null is returned as null before getFloat is ever
     * called.
     */
    @Override
    public Float realmGet$aggressionScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.aggressionScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.aggressionScoreIndex);
    }

    /**
     * Writes aggressionScore. The null test in each branch must come before the value is used,
     * because setFloat takes a primitive and unboxing null would throw NullPointerException.
     */
    @Override
    public void realmSet$aggressionScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aggressionScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.aggressionScoreIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.aggressionScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.aggressionScoreIndex, value);

    }

    /**
     * Optional smoothnessScore column, read with the same validity check and null mapping as the
     * other scores.
     */
    @Override
    public Float realmGet$smoothnessScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.smoothnessScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.smoothnessScoreIndex);
    }

    /**
     * Writes smoothnessScore; with acceptDefaultValue false, a call made during construction
     * leaves the cell as it was.
     */
    @Override
    public void realmSet$smoothnessScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smoothnessScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.smoothnessScoreIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.smoothnessScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.smoothnessScoreIndex, value);

    }

    /**
     * Reads consistencyScore; null in the column stays null for the caller.
     */
    @Override
    public Float realmGet$consistencyScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.consistencyScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.consistencyScoreIndex);
    }

    /**
     * Writes consistencyScore, unboxing the Float only after the null case has been handled on
     * either path.
     */
    @Override
    public void realmSet$consistencyScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.consistencyScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.consistencyScoreIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.consistencyScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.consistencyScoreIndex, value);

    }

    /**
     * Reads expertScore from expertScoreIndex with the shared null-first pattern.
     */
    @Override
    public Float realmGet$expertScore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expertScoreIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.expertScoreIndex);
    }

    /**
     * Writes expertScore; after construction, writing through a Realm that is no longer valid
     * fails at checkIfValid before the Row is touched.
     */
    @Override
    public void realmSet$expertScore(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expertScoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.expertScoreIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expertScoreIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.expertScoreIndex, value);

    }

    /**
     * Reads distance; the FLOAT column type set in createSchemaInfo is what makes getFloat the
     * right accessor here.
     */
    @Override
    public Float realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.distanceIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.distanceIndex);
    }

    /**
     * Writes distance; a value of 12.5f is stored as 12.5f, and null clears the cell.
     */
    @Override
    public void realmSet$distance(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.distanceIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.distanceIndex, value);

    }

    /**
     * Reads the optional ead float column.
     */
    @Override
    public Float realmGet$ead() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eadIndex)) {
            return null;
        }
        return (Float) proxyState.getRow$realm().getFloat(columnInfo.eadIndex);
    }

    /**
     * Writes ead with the same construction-time and post-construction branches as the other float
     * setters.
     */
    @Override
    public void realmSet$ead(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eadIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.eadIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.eadIndex);
                return;
            }
            proxyState.getRow$realm().setFloat(columnInfo.eadIndex, value);

    }

    /**
     * Stored in an INTEGER column and read as a long. The cast narrows it to int, which loses
     * nothing for values written by realmSet$profileTripCount or insertOrUpdate, since both start
     * from an Integer.
     */
    @Override
    public Integer realmGet$profileTripCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.profileTripCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.profileTripCountIndex);
    }

    /**
     * The Integer is unboxed and widened to long for setLong, so 42 is stored as 42L. null is
     * checked before that unboxing, which would otherwise throw.
     */
    @Override
    public void realmSet$profileTripCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileTripCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.profileTripCountIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.profileTripCountIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.profileTripCountIndex, value);

    }

    /**
     * Reads tripCount as a long narrowed to int, with null returned for an empty cell.
     */
    @Override
    public Integer realmGet$tripCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tripCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.tripCountIndex);
    }

    /**
     * Writes tripCount through setLong. The null branch keeps an absent count distinct from 0.
     */
    @Override
    public void realmSet$tripCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.tripCountIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tripCountIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.tripCountIndex, value);

    }

    /**
     * Optional date column; null is checked first, otherwise getDate's Date is returned.
     */
    @Override
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * Writes startDate as a date on both paths. insertOrUpdate instead stores getTime(), the
     * milliseconds since the epoch, through nativeSetTimestamp.
     */
    @Override
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);

    }

    /**
     * Reads endDate the same way as startDate, from endDateIndex.
     */
    @Override
    public Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    /**
     * Writes endDate; null clears the cell rather than leaving the previous date in place.
     */
    @Override
    public void realmSet$endDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);

    }

    /**
     * Describes the UserProfile object for the schema. dateInMillis is the only property flagged
     * primary key, indexed and required; the other twelve pass the negated flags, so they are
     * plain nullable columns. The types here must agree with the accessors: FLOAT for the scores,
     * distance and ead, INTEGER for the counts and DATE for the two dates.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserProfile");
        builder.addPersistedProperty("dateInMillis", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("paceScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("anticipationScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("aggressionScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("smoothnessScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("consistencyScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("expertScore", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("distance", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ead", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("profileTripCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tripCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("endDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Built once when the class is initialized and returned by every getSchemaInfo call, so the
     * description is not rebuilt each time it is requested.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a fresh UserProfileColumnInfo and repeats the thirteen name lookups against
     * the given schema.
     */
    public static UserProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserProfileColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed UserProfile for object. An object already managed by a Realm at the same
     * path is returned as is, and one managed on another thread is rejected. Otherwise the cache
     * is consulted. If update is true, the row with the same dateInMillis is looked up: a hit
     * wraps that row in a new proxy and overwrites its fields through update, and a miss falls
     * back to copy. Example: update is true and no row holds dateInMillis 1000, so canUpdate
     * becomes false and copy inserts a row keyed 1000.
     */
    public static UserProfile copyOrUpdate(Realm realm, UserProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm1 = cachedProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already stored here, so it is returned
                // without copying.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A source already handled during this operation returns its earlier result, so one object
        // reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        UserProfile realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserProfile.class);
            // findFirstLong searches the primary-key column for the source's dateInMillis;
            // Table.NO_MATCH means no row has that key.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((UserProfileRealmProxyInterface) object).realmGet$dateInMillis());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must be set before the proxy is constructed so that
                    // realm$injectObjectContext can pick up this row and column info. Passing
                    // false for accepting defaults makes any setter call during construction a
                    // no-op, so the found row's values are not overwritten before update runs. The
                    // finally clears the context even if construction throws.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserProfile.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.UserProfileRealmProxy();
                    // Cached before update runs, so the source maps to this proxy for the rest of
                    // the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            } else {
                // No row has this key, so the method falls back to inserting one through copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's dateInMillis and copies the other twelve properties
     * onto it through the managed setters. The new object is cached right after the row is created
     * and before any field is copied.
     */
    public static UserProfile copy(Realm realm, UserProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        // The primary key is supplied at creation because realmSet$dateInMillis throws once
        // construction is over; this is the only point where copy sets it.
        UserProfile realmObject = realm.createObjectInternal(UserProfile.class, ((UserProfileRealmProxyInterface) newObject).realmGet$dateInMillis(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        UserProfileRealmProxyInterface realmObjectSource = (UserProfileRealmProxyInterface) newObject;
        UserProfileRealmProxyInterface realmObjectCopy = (UserProfileRealmProxyInterface) realmObject;


                // The target is fully constructed, so each setter takes the checked Row path and
                // null source values become null cells. dateInMillis is skipped because it is
                // already set.
                realmObjectCopy.realmSet$paceScore(realmObjectSource.realmGet$paceScore());
                realmObjectCopy.realmSet$anticipationScore(realmObjectSource.realmGet$anticipationScore());
                realmObjectCopy.realmSet$aggressionScore(realmObjectSource.realmGet$aggressionScore());
                realmObjectCopy.realmSet$smoothnessScore(realmObjectSource.realmGet$smoothnessScore());
                realmObjectCopy.realmSet$consistencyScore(realmObjectSource.realmGet$consistencyScore());
                realmObjectCopy.realmSet$expertScore(realmObjectSource.realmGet$expertScore());
                realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
                realmObjectCopy.realmSet$ead(realmObjectSource.realmGet$ead());
                realmObjectCopy.realmSet$profileTripCount(realmObjectSource.realmGet$profileTripCount());
                realmObjectCopy.realmSet$tripCount(realmObjectSource.realmGet$tripCount());
                realmObjectCopy.realmSet$startDate(realmObjectSource.realmGet$startDate());
                realmObjectCopy.realmSet$endDate(realmObjectSource.realmGet$endDate());
            return realmObject;
    }

    /**
     * Writes object's values straight into the native table and returns the row index, without
     * creating a proxy. An object already managed by a Realm at the same path is left untouched
     * and its own row index is returned. Otherwise the row with the same dateInMillis is reused,
     * or created if none exists, and all twelve other columns are overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, UserProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the Realm's schema, since this path has no proxy to hold them.
        UserProfileColumnInfo columnInfo = (UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((UserProfileRealmProxyInterface) object).realmGet$dateInMillis();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserProfileRealmProxyInterface) object).realmGet$dateInMillis());
        }
        // Example: key 1000 is not found, so createRowWithPrimaryKey adds a row holding 1000 and
        // returns its index. From here on, rowIndex always refers to a real row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((UserProfileRealmProxyInterface) object).realmGet$dateInMillis());
        }
        // The cache maps the source object to its row index, not to a proxy.
        cache.put(object, rowIndex);
        // Each optional column is written explicitly. A null value calls nativeSetNull, so an
        // existing paceScore of 3.5 becomes null when the source's paceScore is null.
        Float paceScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$paceScore();
        if (paceScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.paceScoreIndex, rowIndex, paceScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paceScoreIndex, rowIndex, false);
        }
        Float anticipationScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$anticipationScore();
        if (anticipationScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.anticipationScoreIndex, rowIndex, anticipationScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anticipationScoreIndex, rowIndex, false);
        }
        Float aggressionScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$aggressionScore();
        if (aggressionScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.aggressionScoreIndex, rowIndex, aggressionScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aggressionScoreIndex, rowIndex, false);
        }
        Float smoothnessScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$smoothnessScore();
        if (smoothnessScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.smoothnessScoreIndex, rowIndex, smoothnessScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smoothnessScoreIndex, rowIndex, false);
        }
        Float consistencyScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$consistencyScore();
        if (consistencyScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.consistencyScoreIndex, rowIndex, consistencyScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.consistencyScoreIndex, rowIndex, false);
        }
        Float expertScoreValue = ((UserProfileRealmProxyInterface)object).realmGet$expertScore();
        if (expertScoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.expertScoreIndex, rowIndex, expertScoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expertScoreIndex, rowIndex, false);
        }
        Float distanceValue = ((UserProfileRealmProxyInterface)object).realmGet$distance();
        if (distanceValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, distanceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
        }
        Float eadValue = ((UserProfileRealmProxyInterface)object).realmGet$ead();
        if (eadValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.eadIndex, rowIndex, eadValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eadIndex, rowIndex, false);
        }
        // Read as Number so that longValue() widens the Integer; 7 becomes 7L for nativeSetLong.
        Number profileTripCountValue = ((UserProfileRealmProxyInterface)object).realmGet$profileTripCount();
        if (profileTripCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.profileTripCountIndex, rowIndex, profileTripCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileTripCountIndex, rowIndex, false);
        }
        Number tripCountValue = ((UserProfileRealmProxyInterface)object).realmGet$tripCount();
        if (tripCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tripCountIndex, rowIndex, tripCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripCountIndex, rowIndex, false);
        }
        // Dates are stored as the millisecond value from getTime(), so the epoch plus one second
        // is written as 1000.
        Date startDateValue = ((UserProfileRealmProxyInterface)object).realmGet$startDate();
        if (startDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, startDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        Date endDateValue = ((UserProfileRealmProxyInterface)object).realmGet$endDate();
        if (endDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, endDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        // The index belongs to the row just found or created, and it is also the value recorded in
        // the cache.
        return rowIndex;
    }

    /**
     * Copies a managed UserProfile into a plain UserProfile that is not tied to any Realm. A
     * currentDepth past maxDepth, or a null source, returns null: with maxDepth 0, depth 0 is
     * copied and depth 1 returns null. The cache records the shallowest depth at which each source
     * was copied, so repeated encounters reuse the same plain object.
     */
    public static UserProfile createDetachedCopy(UserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfile unmanagedObject;
        // First encounter: a new plain object is cached with currentDepth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new UserProfile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and seen again at depth 3 is returned as
                // cached; seen at depth 1, the same object is refilled below and minDepth drops to
                // 1.
                return (UserProfile)cachedObject.object;
            }
            unmanagedObject = (UserProfile)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        UserProfileRealmProxyInterface unmanagedCopy = (UserProfileRealmProxyInterface) unmanagedObject;
        UserProfileRealmProxyInterface realmSource = (UserProfileRealmProxyInterface) realmObject;


            // Unlike copy and update, this path copies dateInMillis too, because the target is a
            // plain UserProfile rather than this class with its throwing override.
            unmanagedCopy.realmSet$dateInMillis(realmSource.realmGet$dateInMillis());

                // Each getter on realmSource validates the Realm, so an invalid Realm stops the
                // copy partway and leaves the cached object partly filled.
                unmanagedCopy.realmSet$paceScore(realmSource.realmGet$paceScore());
                unmanagedCopy.realmSet$anticipationScore(realmSource.realmGet$anticipationScore());
                unmanagedCopy.realmSet$aggressionScore(realmSource.realmGet$aggressionScore());
                unmanagedCopy.realmSet$smoothnessScore(realmSource.realmGet$smoothnessScore());
                unmanagedCopy.realmSet$consistencyScore(realmSource.realmGet$consistencyScore());
                unmanagedCopy.realmSet$expertScore(realmSource.realmGet$expertScore());
                unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
                unmanagedCopy.realmSet$ead(realmSource.realmGet$ead());
                unmanagedCopy.realmSet$profileTripCount(realmSource.realmGet$profileTripCount());
                unmanagedCopy.realmSet$tripCount(realmSource.realmGet$tripCount());
                unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
                unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());

        return unmanagedObject;
    }

    /**
     * Overwrites the twelve non-key properties of the managed realmObject with newObject's values,
     * nulls included, and returns realmObject. The key is not copied because copyOrUpdate found
     * realmObject by that same key.
     */
    static UserProfile update(Realm realm, UserProfile realmObject, UserProfile newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UserProfileRealmProxyInterface realmObjectTarget = (UserProfileRealmProxyInterface) realmObject;
        UserProfileRealmProxyInterface realmObjectSource = (UserProfileRealmProxyInterface) newObject;
        
                // realmObject was constructed with defaults refused and its construction has
                // finished, so these setters validate the Realm and write through the Row.
                realmObjectTarget.realmSet$paceScore(realmObjectSource.realmGet$paceScore());
                realmObjectTarget.realmSet$anticipationScore(realmObjectSource.realmGet$anticipationScore());
                realmObjectTarget.realmSet$aggressionScore(realmObjectSource.realmGet$aggressionScore());
                realmObjectTarget.realmSet$smoothnessScore(realmObjectSource.realmGet$smoothnessScore());
                realmObjectTarget.realmSet$consistencyScore(realmObjectSource.realmGet$consistencyScore());
                realmObjectTarget.realmSet$expertScore(realmObjectSource.realmGet$expertScore());
                realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
                realmObjectTarget.realmSet$ead(realmObjectSource.realmGet$ead());
                realmObjectTarget.realmSet$profileTripCount(realmObjectSource.realmGet$profileTripCount());
                realmObjectTarget.realmSet$tripCount(realmObjectSource.realmGet$tripCount());
                realmObjectTarget.realmSet$startDate(realmObjectSource.realmGet$startDate());
                realmObjectTarget.realmSet$endDate(realmObjectSource.realmGet$endDate());
            return realmObject;
    }

    /**
     * Gives copyOrUpdate and insertOrUpdate access to the proxy's Realm and Row; the result is
     * null if realm$injectObjectContext never ran.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Fixed table name for this model: the schema object name "UserProfile" with a "class_"
     * prefix.
     */
    public static String getTableName() {
        return "class_UserProfile";
    }
}
