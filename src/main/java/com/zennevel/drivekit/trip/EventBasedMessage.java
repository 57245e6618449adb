/*
 * Holds one event message as a Realm model: title, code, text, severity, severity band, variant,
 * start and end times, address and a geometry string. Gson fills the annotated fields by their
 * JSON names. The public getters read through the realmGet$ accessors, so a Realm-generated proxy
 * subclass, which overrides those accessors, can serve values from the database instead of the
 * fields. The geometry string is turned into LatLng points by TripUtils.parseLatLngs only when
 * getGeometryPoints is first called, and the result is kept in a separate field.
 */
package com.zennevel.drivekit.trip;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.support.TripUtils;

import io.realm.EventBasedMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class EventBasedMessage extends RealmObject implements EventBasedMessageRealmProxyInterface {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("geometry")
    @Expose
    private String geometry;
    @SerializedName("severity")
    @Expose
    private int severity;
    @SerializedName("severity_band")
    @Expose
    private String severityBand;
    @SerializedName("variant")
    @Expose
    private int variant;
    @SerializedName("start_time")
    @Expose
    private Date startTime;
    @SerializedName("end_time")
    @Expose
    private Date endTime;
    @SerializedName("address")
    @Expose
    private String address;

    // Parsed from the geometry string on first access.
    private List<LatLng> geometryPoints;

    /**
     * Only a proxy instance has an object context to inject; an instance made directly with new
     * skips this and keeps its values in the plain fields.
     */
    public EventBasedMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getSeverityBand() {
        return realmGet$severityBand();
    }

    public Date getStartTime() {
        return realmGet$startTime();
    }

    public String getAddress() {
        return realmGet$address();
    }

    /**
     * Parses at most once while the parse result is non-null; a null result leaves the cache
     * empty, so the next call parses again, and a later realmSet$geometry does not reset a filled
     * cache.
     */
    public List<LatLng> getGeometryPoints() {
        if (geometryPoints == null) {
            geometryPoints = TripUtils.parseLatLngs(realmGet$geometry());
        }
        return geometryPoints;
    }

    /**
     * Each realmSet$ and realmGet$ method below only reads or writes its own field; the proxy
     * interface requires all of them, and fields without a public getter, such as code, variant,
     * severity and end time, have no other accessor in this class.
     */
    @Override
    public void realmSet$severity(int severity) {
        this.severity = severity;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$variant(int variant) {
        this.variant = variant;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$geometry(String geometry) {
        this.geometry = geometry;
    }

    @Override
    public void realmSet$severityBand(String severityBand) {
        this.severityBand = severityBand;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$geometry() {
        return geometry;
    }

    @Override
    public int realmGet$severity() {
        return severity;
    }

    @Override
    public int realmGet$variant() {
        return variant;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$severityBand() {
        return severityBand;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

}
