/*
 * Groups two ImpactDetail parts and two ProfileSnapshot parts in a Realm object that Gson fills
 * from the keys dropped_impact, added_impact, current_profile and previous_profile. Each new
 * instance gets a random UUID as uniqueId, and callers set impactKey. Neither of these is exposed
 * to Gson or used in equals or hashCode, which look only at the four parts. isComplete reports
 * whether all four parts are present, and compareTo sorts by the current profile's end date,
 * latest first.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TripImpactRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

/**
 * Comparable is raw here too, so compareTo casts its argument to TripImpact.
 */
public class TripImpact extends RealmObject implements TripImpactRealmProxyInterface, Comparable
{
    @Expose
    @SerializedName(value = "dropped_impact")
    private ImpactDetail    droppedImpact;
    
    @Expose
    @SerializedName(value = "added_impact")
    private ImpactDetail    addedImpact;
    
    @Expose
    @SerializedName(value = "current_profile")
    private ProfileSnapshot currentProfile;
    
    @Expose
    @SerializedName(value = "previous_profile")
    private ProfileSnapshot previousProfile;
    
    private String          uniqueId;
    
    /**
     * Set only by callers through setImpactKey; nothing in this class derives it or compares it.
     */
    private String          impactKey;
    
    @Override
    public int compareTo(Object another)
    {
        return compareByCurrentProfileTime((TripImpact) another);
    }
    
    public TripImpact()
    {
        // Set up the Realm context when this is a managed proxy
        if(this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A fresh UUID on every construction means separately built impacts differ in uniqueId
        // unless setUniqueId copies one over.
        realmSet$uniqueId(UUID.randomUUID().toString());
    }
    
    public boolean isComplete()
    {
        // True only when all four nested parts are set. The getters below return whatever is
        // stored, including null, so check this before dereferencing their results.
        return realmGet$droppedImpact() != null && realmGet$addedImpact() != null && realmGet$currentProfile() != null
            && realmGet$previousProfile() != null;
    }
    
    public String getImpactKey()
    {
        return realmGet$impactKey();
    }
    
    public TripImpact setImpactKey(String impactKey)
    {
        realmSet$impactKey(impactKey);
        return this;
    }

    public String getUniqueId()
    {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId)
    {
        realmSet$uniqueId(uniqueId);
    }

    public ImpactDetail getDroppedImpact()
    {
        return realmGet$droppedImpact();
    }
    
    public ImpactDetail getAddedImpact()
    {
        return realmGet$addedImpact();
    }
    
    public ProfileSnapshot getCurrentProfile()
    {
        return realmGet$currentProfile();
    }
    
    public ProfileSnapshot getPreviousProfile()
    {
        return realmGet$previousProfile();
    }
    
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
        
        TripImpact that = (TripImpact) o;
        
        // Each part is compared null-safely: two nulls match, a null against a set value does not,
        // and otherwise that part's own equals decides.
        if(realmGet$droppedImpact() != null ? !realmGet$droppedImpact().equals(that.realmGet$droppedImpact())
            : that.realmGet$droppedImpact() != null)
        {
            return false;
        }
        if(realmGet$addedImpact() != null ? !realmGet$addedImpact().equals(that.realmGet$addedImpact()) : that.realmGet$addedImpact() != null)
        {
            return false;
        }
        if(realmGet$currentProfile() != null ? !realmGet$currentProfile().equals(that.realmGet$currentProfile())
            : that.realmGet$currentProfile() != null)
        {
            return false;
        }
        return realmGet$previousProfile() != null ? realmGet$previousProfile().equals(that.realmGet$previousProfile())
            : that.realmGet$previousProfile() == null;
        
    }
    
    @Override
    public int hashCode()
    {
        // Mixes in the same four parts as equals, starting from 0, with a null part adding 0.
        int result = 0;
        result = 31 * result + (realmGet$droppedImpact() != null ? realmGet$droppedImpact().hashCode() : 0);
        result = 31 * result + (realmGet$addedImpact() != null ? realmGet$addedImpact().hashCode() : 0);
        result = 31 * result + (realmGet$currentProfile() != null ? realmGet$currentProfile().hashCode() : 0);
        result = 31 * result + (realmGet$previousProfile() != null ? realmGet$previousProfile().hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString()
    {
        return "TripImpact{" + "droppedImpact=" + realmGet$droppedImpact() + ", addedImpact=" + realmGet$addedImpact() + ", currentProfile="
            + realmGet$currentProfile() + ", previousProfile=" + realmGet$previousProfile() + '}';
    }

    public int compareByCurrentProfileTime(TripImpact another)
    {
        // Compares another's end time against this one's, which reverses the order so later
        // current-profile end dates come first. For example, if this ends at 2000 ms and another
        // at 1000 ms, Long 1000 compared to 2000 is negative and this sorts ahead. Both impacts
        // need a current profile with an end date.
        return Long.valueOf(another.realmGet$currentProfile().getEndDate().getTime()).compareTo(realmGet$currentProfile().getEndDate().getTime());
    }
    
    /**
     * These pairs implement TripImpactRealmProxyInterface, and on an unmanaged object they only
     * read and write the fields.
     */
    @Override
    public void realmSet$droppedImpact(ImpactDetail droppedImpact)
    {
        this.droppedImpact = droppedImpact;
    }
    
    @Override
    public void realmSet$currentProfile(ProfileSnapshot currentProfile)
    {
        this.currentProfile = currentProfile;
    }
    
    @Override
    public void realmSet$addedImpact(ImpactDetail addedImpact)
    {
        this.addedImpact = addedImpact;
    }
    
    @Override
    public void realmSet$previousProfile(ProfileSnapshot previousProfile)
    {
        this.previousProfile = previousProfile;
    }
    
    @Override
    public void realmSet$impactKey(String impactKey)
    {
        this.impactKey = impactKey;
    }
    
    @Override
    public void realmSet$uniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }
    
    @Override
    public String realmGet$impactKey()
    {
        return impactKey;
    }
    
    @Override
    public String realmGet$uniqueId()
    {
        return uniqueId;
    }
    
    @Override
    public ImpactDetail realmGet$droppedImpact()
    {
        return droppedImpact;
    }
    
    @Override
    public ImpactDetail realmGet$addedImpact()
    {
        return addedImpact;
    }
    
    @Override
    public ProfileSnapshot realmGet$currentProfile()
    {
        return currentProfile;
    }
    
    @Override
    public ProfileSnapshot realmGet$previousProfile()
    {
        return previousProfile;
    }
}
