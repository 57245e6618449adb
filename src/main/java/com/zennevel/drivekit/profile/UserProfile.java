/*
 * Stores one computed driving profile of a user in Realm, read from JSON by Gson through the
 * serialized names on its fields: six scores, an ead score, a distance in kilometres, trip counts,
 * and a start and end date. Missing scores and distance read as -1 through their getters, the
 * total trip count reads as 0, and the start date in millis reads as -1, so callers can spot unset
 * values without null checks. equals and hashCode combine the row id with these getter values, so
 * a missing score and a stored -1 compare alike.
 */
package com.zennevel.drivekit.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

/**
 * RealmObject used to store user profiles.
 */
public class UserProfile extends RealmObject {

	private long rowId;

	/**
	 * Pace score of user.
	 */
	@Expose
	@SerializedName("pace")
	private Float paceScore;


	/**
	 * Anticipation score of user.
	 */
	@Expose
	@SerializedName("anticipation")
	private Float anticipationScore;


	/**
	 * Aggression score of user.
	 */
	@Expose
	@SerializedName("aggression")
	private Float aggressionScore;


	/**
	 * Smoothness score of user.
	 */
	@Expose
	@SerializedName("smoothness")
	private Float smoothnessScore;

	/**
	 * Consistency score of user.
	 */
	@Expose
	@SerializedName("consistency")
	private Float consistencyScore;


	/**
	 * Expert score of user.
	 */
	@Expose
	@SerializedName("expert")
	private Float expertScore;


	/**
	 * Distance used to compute the profile, in kilometers
	 */
	@Expose
	@SerializedName("distance")
	private Float distance;


	/**
	 * Ead score of the profile
	 */
	@Expose
	@SerializedName("ead")
	private Float eadScore;

	/**
	 * Number of trips used to compute the profile
	 */
	@Expose
	@SerializedName("profile_trip_count")
	private Integer profileTripCount;


	/**
	 * Total number of trips
	 */
	@Expose
	@SerializedName("trip_count")
	private Integer tripCount;


	/**
	 * Start date of the profile
	 */
	@Expose
	@SerializedName("start_date")
	private Date startDate;


	/**
	 * End date of the profile
	 */
	@Expose
	@SerializedName("end_date")
	private Date endDate;

	/**
	 * Public no-argument constructor, which Realm and Gson use to create instances before the
	 * fields are filled.
	 */
	public UserProfile() {
	}

	public long getRowId() {
		return rowId;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	/**
	 * Score getters return -1.0f as the marker for a missing score instead of null; a score that
	 * is actually stored as -1 reads the same way.
	 */
	public Float getPaceScore() {
		if (paceScore == null) {
			return -1.0f;
		}
		return paceScore;
	}

	public Float getAnticipationScore() {
		if (anticipationScore == null) {
			return -1.0f;
		}
		return anticipationScore;
	}

	public Float getAggressionScore() {
		if (aggressionScore == null) {
			return -1.0f;
		}
		return aggressionScore;
	}

	public Float getSmoothnessScore() {
		if (smoothnessScore == null) {
			return -1.0f;
		}
		return smoothnessScore;
	}

	public Float getConsistencyScore() {
		if (consistencyScore == null) {
			return -1.0f;
		}
		return consistencyScore;
	}

	public Float getExpertScore() {
		if (expertScore == null) {
			return -1.0f;
		}
		return expertScore;
	}

	public Float getDistance() {
		if (distance == null) {
			return -1.0f;
		}
		return distance;
	}

	/**
	 * Distance converted from kilometers to miles, -1 if missing
	 */
	public Float getDistanceMiles() {
		if (distance == null) {
			return -1.0f;
		}
		// Multiplies kilometres by the miles-per-kilometre factor; for example, 10 km gives about
		// 6.2137 miles. The null check comes first, so a missing distance stays -1 instead of
		// becoming about -0.62.
		return distance * 0.621371192f;
	}

	public Float getEadScore() {
		if (eadScore == null) {
			return -1.0f;
		}
		return eadScore;
	}

	/**
	 * A missing total trip count reads as 0, unlike the -1 used for scores and distance.
	 */
	public Integer getTripCount() {
		if (tripCount == null) {
			return 0;
		}
		return tripCount;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public long getStartDateMillis() {
		return toMillis(startDate);
	}

	/**
	 * A return of -1L marks a missing date. Because that is also one millisecond before the epoch,
	 * a real date at that instant would read the same.
	 */
	private long toMillis(Date date) {
		if (date == null) {
			return -1L;
		}
		return date.getTime();
	}

	/**
	 * Shows the raw fields, so missing scores print as null even though their getters give -1;
	 * rowId and profileTripCount are not printed.
	 */
	@Override
	public String toString() {
		return "UserProfile{" +
				"paceScore=" + paceScore +
				", anticipationScore=" + anticipationScore +
				", aggressionScore=" + aggressionScore +
				", smoothnessScore=" + smoothnessScore +
				", consistencyScore=" + consistencyScore +
				", expertScore=" + expertScore +
				", distance=" + distance +
				", ead=" + eadScore +
				", tripCount=" + tripCount +
				", startDate='" + startDate + '\'' +
				", endDate='" + endDate + '\'' +
				'}';
	}

	/**
	 * Returns false at the first difference it finds. It checks the row id first, then each score,
	 * the distance, the ead score and the trip count through their getters, and finally both dates
	 * with a null-safe check. Because the getters replace null with -1 or 0, an unset score
	 * matches a stored -1 and an unset trip count matches a stored 0. Float.equals is used, so NaN
	 * equals NaN but 0.0f and -0.0f differ.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UserProfile)) {
			return false;
		}

		UserProfile that = (UserProfile) o;

		if (this.getRowId() != that.getRowId()) {
			return false;
		}

		if (this.getPaceScore() != null ? !this.getPaceScore().equals(that.getPaceScore()) : that.getPaceScore() != null) {
			return false;
		}
		if (this.getAnticipationScore() != null ? !this.getAnticipationScore().equals(that.getAnticipationScore()) : that.getAnticipationScore() != null) {
			return false;
		}

		if (this.getAggressionScore() != null ? !this.getAggressionScore().equals(that.getAggressionScore()) : that.getAggressionScore() != null) {
			return false;
		}

		if (this.getSmoothnessScore() != null ? !this.getSmoothnessScore().equals(that.getSmoothnessScore()) : that.getSmoothnessScore() != null) {
			return false;
		}

		if (this.getConsistencyScore() != null ? !this.getConsistencyScore().equals(that.getConsistencyScore()) : that.getConsistencyScore() != null) {
			return false;
		}

		if (this.getExpertScore() != null ? !this.getExpertScore().equals(that.getExpertScore()) : that.getExpertScore() != null) {
			return false;
		}

		if (this.getDistance() != null ? !this.getDistance().equals(that.getDistance()) : that.getDistance() != null) {
			return false;
		}

		if (this.getEadScore() != null ? !this.getEadScore().equals(that.getEadScore()) : that.getEadScore() != null) {
			return false;
		}

		if (this.getTripCount() != null ? !this.getTripCount().equals(that.getTripCount()) : that.getTripCount() != null) {
			return false;
		}

		return (this.getStartDate() != null ? this.getStartDate().equals(that.getStartDate()) : that.getStartDate() == null) && (this.getEndDate() != null ? this.getEndDate().equals(that.getEndDate()) : that.getEndDate() == null);
	}

	/**
	 * Folds the 64-bit row id into 32 bits by XOR of its high and low halves; for example, row id
	 * 1L gives 1. It then mixes in each getter value with 31, covering the same values equals
	 * compares, so equal profiles hash alike.
	 */
	@Override
	public int hashCode() {
		int result = (int) (getRowId() ^ (getRowId() >>> 32));
		result = 31 * result + (getPaceScore() != null ? getPaceScore().hashCode() : 0);
		result = 31 * result + (getAnticipationScore() != null ? getAnticipationScore().hashCode() : 0);
		result = 31 * result + (getAggressionScore() != null ? getAggressionScore().hashCode() : 0);
		result = 31 * result + (getSmoothnessScore() != null ? getSmoothnessScore().hashCode() : 0);
		result = 31 * result + (getConsistencyScore() != null ? getConsistencyScore().hashCode() : 0);
		result = 31 * result + (getExpertScore() != null ? getExpertScore().hashCode() : 0);
		result = 31 * result + (getDistance() != null ? getDistance().hashCode() : 0);
		result = 31 * result + (getEadScore() != null ? getEadScore().hashCode() : 0);
		result = 31 * result + (getTripCount() != null ? getTripCount().hashCode() : 0);
		result = 31 * result + (getStartDate() != null ? getStartDate().hashCode() : 0);
		result = 31 * result + (getEndDate() != null ? getEndDate().hashCode() : 0);
		return result;
	}
}
