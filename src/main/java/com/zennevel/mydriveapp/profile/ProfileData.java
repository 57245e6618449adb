package com.zennevel.mydriveapp.profile;

/**
 * The profile summary the screen shows: the rounded score, the distance in the user's unit and
 * the pace and smoothness category scores. Immutable; the with* methods return changed copies.
 */
public final class ProfileData {
    private final int score;
    private final float distance;
    private final Float pace;
    private final Float smoothness;

    public ProfileData(int score, float distance, Float pace, Float smoothness) {
        this.score = score;
        this.distance = distance;
        this.pace = pace;
        this.smoothness = smoothness;
    }

    /**
     * A profile with no score and no distance yet.
     */
    public static ProfileData empty() {
        return new ProfileData(0, 0f, 0f, 0f);
    }

    public int getScore() {
        return score;
    }

    public float getDistance() {
        return distance;
    }

    public Float getPace() {
        return pace;
    }

    public Float getSmoothness() {
        return smoothness;
    }

    public ProfileData withDistance(float distance) {
        return new ProfileData(score, distance, pace, smoothness);
    }

    public ProfileData withScore(int score) {
        return new ProfileData(score, distance, pace, smoothness);
    }
}
