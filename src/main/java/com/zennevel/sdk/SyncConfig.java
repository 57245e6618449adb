/*
 * Immutable bundle of display flags, a target class and a NotificationCompat.Builder. It is
 * created only through the nested Builder, whose build copies the builder's current values into a
 * new instance. The flag getters and getTargetClass are package-private except isShowFooter. Unset
 * flags default to false except showFooter, which defaults to true, and an unset target class
 * stays null.
 */
package com.zennevel.sdk;

import android.support.v4.app.NotificationCompat;

public class SyncConfig {
    private final boolean showDetails;
    private final boolean showHeader;
    private final boolean showBadge;
    private final boolean showFooter;
    private final Class<?> targetClass;
    private final NotificationCompat.Builder fragmentFactory;

    /**
     * The private constructor leaves Builder.build as the only way to create an instance.
     */
    private SyncConfig(boolean showDetails, boolean showHeader, boolean showBadge,
                       boolean showFooter, Class<?> targetClass, NotificationCompat.Builder fragmentFactory) {
        this.showDetails = showDetails;
        this.showHeader = showHeader;
        this.showBadge = showBadge;
        this.showFooter = showFooter;
        this.targetClass = targetClass;
        this.fragmentFactory = fragmentFactory;
    }

    boolean isShowDetails() {
        return showDetails;
    }

    boolean isShowHeader() {
        return showHeader;
    }

    public boolean isShowFooter() {
        return showBadge;
    }

    boolean isShowBadge() {
        return showFooter;
    }

    Class<?> getTargetClass() {
        return targetClass;
    }

    public static class Builder {
        private boolean showDetails;
        private boolean showHeader;
        private boolean showBadge;
        /**
         * The footer is the only flag that defaults to on. A config built without calling
         * showFooter(false) has showFooter set to true.
         */
        private boolean showFooter = true;
        private Class<?> targetClass;
        private NotificationCompat.Builder fragmentFactory;

        public Builder showDetails(boolean showDetails) {
            this.showDetails = showDetails;
            return this;
        }

        public Builder showHeader(boolean showHeader) {
            this.showHeader = showHeader;
            return this;
        }

        public Builder showBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public Builder showFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public Builder targetClass(Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * Each call copies the builder's current values, so the same builder can be changed and
         * built again without affecting configs already returned.
         */
        public SyncConfig build() {
            return new SyncConfig(showDetails, showHeader, showBadge, showFooter, targetClass, fragmentFactory);
        }
    }
}
