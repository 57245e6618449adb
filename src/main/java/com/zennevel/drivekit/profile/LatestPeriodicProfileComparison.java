/*
 * Holds one comparison between the latest periodic driving profile and an earlier one, stored
 * through Realm and filled from JSON by Gson using the serialized names on its fields. Numeric
 * fields are boxed, so values absent from the JSON stay null, and each numeric getter turns null
 * into zero so callers never unbox null. equals and hashCode read the numbers through those
 * getters, which makes a missing count and a stored zero count as the same value.
 */
package com.zennevel.drivekit.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

/**
 * RealmObject used to store the latest periodic profile comparison.
 */
public class LatestPeriodicProfileComparison extends RealmObject {

	private long rowId;

	/**
	 * Number of trips added since the comparison profile
	 */
	@Expose
	@SerializedName("trips_count_added")
	private Integer tripsCountAdded;

	/**
	 * Distance added since the comparison profile
	 */
	@Expose
	@SerializedName("trips_distance_added")
	private Double tripsDistanceAdded;

	/**
	 * Number of trips dropped since the comparison profile
	 */
	@Expose
	@SerializedName("trips_count_dropped")
	private Integer tripsCountDropped;

	/**
	 * Distance dropped since the comparison profile
	 */
	@Expose
	@SerializedName("trips_distance_dropped")
	private Double tripsDistanceDropped;


	/**
	 * Expert score from the latest periodic profile
	 */
	@Expose
	@SerializedName("profile_expert_score")
	private Integer profileExpertScore;


	/**
	 * Expert score from the periodic profile we compare with
	 */
	@Expose
	@SerializedName("comparison_profile_expert_score")
	private Integer comparisonProfileExpertScore;


	/**
	 * Change in the expert score between the latest profile and the previous
	 */
	@Expose
	@SerializedName("score_change")
	private Integer scoreChange;


	/**
	 * End date from the latest periodic profile
	 */
	@Expose
	@SerializedName("profile_end_date")
	private Date profileEndDate;


	/**
	 * End date from the profile we compare with
	 * */
	@Expose
	@SerializedName("comparison_profile_end_date")
	private Date comparisonProfileEndDate;


	/**
	 * Trip identifier of latest profile
	 */
	@Expose
	@SerializedName("profile_trip_id")
	private String profileTripId;


	/**
	 * Distance used to compute the comparison profile
	 */
	@Expose
	@SerializedName("comparison_profile_distance")
	private Double comparisonProfileDistance;


	/**
	 * Distance used to compute the latest profile
	 */
	@Expose
	@SerializedName("profile_distance")
	private Double profileDistance;


	/**
	 * Public no-argument constructor, which Realm and Gson use to create instances before the
	 * fields are filled.
	 */
	public LatestPeriodicProfileComparison() {
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}


	/**
	 * Returns 0 when the count was never set; for example, JSON without trips_count_added gives 0
	 * rather than null.
	 */
	public Integer getTripsCountAdded() {
		if (tripsCountAdded == null) {
			return 0;
		}
		return tripsCountAdded;
	}


	/**
	 * Distance getters fall back to 0.0, so arithmetic on their result never unboxes a null.
	 */
	public Double getTripsDistanceAdded() {
		if (tripsDistanceAdded == null) {
			return 0.0;
		}
		return tripsDistanceAdded;
	}


	public Integer getTripsCountDropped() {
		if (tripsCountDropped == null) {
			return 0;
		}
		return tripsCountDropped;
	}

	public Double getTripsDistanceDropped() {
		if (tripsDistanceDropped == null) {
			return 0.0;
		}
		return tripsDistanceDropped;
	}


	public Integer getProfileExpertScore() {
		if (profileExpertScore == null) {
			return 0;
		}
		return profileExpertScore;
	}


	public Integer getComparisonProfileExpertScore() {
		if (comparisonProfileExpertScore == null) {
			return 0;
		}
		return comparisonProfileExpertScore;
	}


	/**
	 * Returns the stored score_change as it is; it is not recomputed from the two expert scores,
	 * so scores of 72 and 65 with no score_change still give 0.
	 */
	public Integer getScoreChange() {
		if (scoreChange == null) {
			return 0;
		}
		return scoreChange;
	}


	/**
	 * The dates and the trip id have no default and may be null.
	 */
	public Date getProfileEndDate() {
		return profileEndDate;
	}


	public Date getComparisonProfileEndDate() {
		return comparisonProfileEndDate;
	}


	public String getProfileTripId() {
		return profileTripId;
	}

	public Double getComparisonProfileDistance() {
		if (comparisonProfileDistance == null) {
			return 0.0;
		}
		return comparisonProfileDistance;
	}

	public Double getProfileDistance() {
		if (profileDistance == null) {
			return 0.0;
		}
		return profileDistance;
	}



	/**
	 * Prints the raw fields, so unset values show as null here although their getters report 0.
	 */
	@Override
	public String toString() {
		return "LatestPeriodicProfileComparison{" +
				"tripsCountAdded=" + tripsCountAdded +
				", tripsDistanceAdded=" + tripsDistanceAdded +
				", tripsCountDropped=" + tripsCountDropped +
				", tripsDistanceDropped=" + tripsDistanceDropped +
				", profileExpertScore=" + profileExpertScore +
				", comparisonProfileExpertScore=" + comparisonProfileExpertScore +
				", scoreChange=" + scoreChange +
				", profileEndDate=" + profileEndDate +
				", comparisonProfileEndDate=" + comparisonProfileEndDate +
				", profileTripId='" + profileTripId + '\'' +
				'}';
	}

	/**
	 * Counts, distances and scores are compared through the defaulting getters, so a null field
	 * equals a stored 0 or 0.0. Dates and the trip id use a null-safe check in which two nulls
	 * match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof LatestPeriodicProfileComparison) {

			LatestPeriodicProfileComparison that = (LatestPeriodicProfileComparison) o;

			return this.getTripsCountAdded().equals(that.getTripsCountAdded()) &&
					this.getTripsDistanceAdded().equals(that.getTripsDistanceAdded()) &&
					this.getTripsCountDropped().equals(that.getTripsCountDropped()) &&
					this.getTripsDistanceDropped().equals(that.getTripsDistanceDropped()) &&
					this.getProfileExpertScore().equals(that.getProfileExpertScore()) &&
					this.getComparisonProfileExpertScore().equals(that.getComparisonProfileExpertScore()) &&
					this.getScoreChange().equals(that.getScoreChange()) &&
					(this.getProfileEndDate() != null ?
							this.getProfileEndDate().equals(that.getProfileEndDate()) : that.getProfileEndDate() == null) &&
					(this.getComparisonProfileEndDate() != null ?
							this.getComparisonProfileEndDate().equals(that.getComparisonProfileEndDate()) : that.getComparisonProfileEndDate() == null) &&
					(this.getProfileTripId() != null ?
							this.getProfileTripId().equals(that.getProfileTripId()) : that.getProfileTripId() == null);
		}
		return false;
	}

	/**
	 * Mixes getter values that equals also compares, using the usual multiplier of 31. As a
	 * result, objects that equals treats as the same, such as one with null counts and one with
	 * zeros, get the same hash.
	 */
	@Override
	public int hashCode() {
		int result = getTripsCountAdded().hashCode();
		result = 31 * result + getTripsCountAdded().hashCode();
		result = 31 * result + getTripsDistanceAdded().hashCode();
		result = 31 * result + getTripsCountDropped().hashCode();
		result = 31 * result + getTripsDistanceDropped().hashCode();
		result = 31 * result + getProfileExpertScore().hashCode();
		result = 31 * result + getComparisonProfileExpertScore().hashCode();
		result = 31 * result + getScoreChange().hashCode();
		result = 31 * result + (getProfileEndDate() != null ? getProfileEndDate().hashCode() : 0);
		result = 31 * result + (getComparisonProfileEndDate() != null ? getComparisonProfileEndDate().hashCode() : 0);
		// The dates and the trip id need a null branch, because their getters have no
		// default.
		result = 31 * result + (getProfileTripId() != null ? getProfileTripId().hashCode() : 0);
		return result;
	}
}
