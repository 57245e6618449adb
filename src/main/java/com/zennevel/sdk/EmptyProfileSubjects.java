package com.zennevel.sdk;

/**
 * Subjects that ignore trip count updates.
 */
public class EmptyProfileSubjects extends DefaultProfileSubjects {

    /**
     * Count updates are ignored.
     *
     * @param count The number of trips
     */
    @Override
    public void setCount(Integer count) {
    }
}
