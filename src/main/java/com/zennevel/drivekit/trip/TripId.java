/*
 * Wraps a trip's server and device identifiers as a small Realm object. Gson reads it through the
 * nested Adapter, which takes a bare JSON string and fills only serverTripId. equals and hashCode
 * combine both identifiers, while toString returns the server id alone.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.TripIdRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

@JsonAdapter(value = TripId.Adapter.class)
public class TripId extends RealmObject implements TripIdRealmProxyInterface
{
    @Expose
    private String          serverTripId;
    
    /**
     * Not exposed and not set by the Adapter, so a deserialized TripId keeps the int default 0.
     */
    private int             deviceTripId;

    public TripId()
    {
        // Set up the Realm context when this is a managed proxy
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public TripId setServerTripId(String serverTripId)
    {
        this.realmSet$serverTripId(serverTripId);
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripId tripId = (TripId) o;

        // Equal only when the device ids match and the server ids are equal. serverTripId must be
        // non-null on this object, because its equals is called directly.
        return !(realmGet$deviceTripId() != tripId.realmGet$deviceTripId() || !realmGet$serverTripId().equals(tripId.realmGet$serverTripId()));

    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so it also needs a non-null serverTripId.
        int result = realmGet$deviceTripId();
        result = 31 * result + realmGet$serverTripId().hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return realmGet$serverTripId();
    }


    @Override
    public int realmGet$deviceTripId()
    {
        return this.deviceTripId;
    }

    @Override
    public void realmSet$deviceTripId(int deviceTripId)
    {
        this.deviceTripId = deviceTripId;
    }

    @Override
    public String realmGet$serverTripId()
    {
        return this.serverTripId;
    }

    @Override
    public void realmSet$serverTripId(String serverTripId)
    {
        this.serverTripId = serverTripId;
    }

    static class Adapter implements JsonDeserializer<TripId>
    {
        @Override
        public TripId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // The JSON value is read as a string; for example, "abc" yields a TripId with
            // serverTripId abc and deviceTripId 0.
            String serverTripId = json.getAsString();

            TripId tripId = new TripId();
            tripId.setServerTripId(serverTripId);

            return tripId;
        }
    }
}
