/*
 * Carries six on/off flags that decide how NotificationHandler builds a notification. A Builder
 * starts with every flag false; each setter only turns one flag on and returns the builder for
 * chaining. build copies the flags into a new instance that cannot change. equals and hashCode
 * compare vibrate, foreground, showStopAction, showSnoozeAction and replaceText.
 */
package com.zennevel.sdk.notification;

/**
 * Immutable object holding options of the notification.
 */
class NotificationOptions {
    private final boolean vibrate;
    private final boolean foreground;
    private final boolean showStopAction;
    private final boolean showSnoozeAction;
    private final boolean replaceText;
    private final boolean uploadTrips;

    private NotificationOptions(Builder builder) {
        this.vibrate = builder.vibrate;
        this.foreground = builder.foreground;
        this.showStopAction = builder.showStopAction;
        this.showSnoozeAction = builder.showSnoozeAction;
        this.replaceText = builder.replaceText;
        this.uploadTrips = builder.uploadTrips;
    }

    boolean isVibrate() {
        return vibrate;
    }

    boolean isForeground() {
        return foreground;
    }

    boolean isShowStopAction() {
        return showStopAction;
    }

    boolean isShowSnoozeAction() {
        return showSnoozeAction;
    }

    boolean isReplaceText() {
        return replaceText;
    }

    boolean isUploadTrips() {
        return uploadTrips;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals a plain
        // one.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationOptions that = (NotificationOptions) o;

        if (vibrate != that.vibrate) return false;
        if (foreground != that.foreground) return false;
        if (showStopAction != that.showStopAction) return false;
        if (showSnoozeAction != that.showSnoozeAction) return false;
        return replaceText == that.replaceText;

    }

    @Override
    public int hashCode() {
        // Folds the five flags as bits with multiplier 31: with only vibrate set this gives 1 ×
        // 31^4 = 923521, and with none set it gives 0.
        int result = (vibrate ? 1 : 0);
        result = 31 * result + (foreground ? 1 : 0);
        result = 31 * result + (showStopAction ? 1 : 0);
        result = 31 * result + (showSnoozeAction ? 1 : 0);
        result = 31 * result + (replaceText ? 1 : 0);
        return result;
    }

    public static class Builder {
        // Defaults for the boolean options.
        private boolean vibrate = false;
        private boolean foreground = false;
        private boolean showStopAction = false;
        private boolean showSnoozeAction = false;
        private boolean replaceText = false;
        private boolean uploadTrips = false;

        /**
         * No setter turns a flag off, so a builder can only gain options; NotificationHandler uses
         * a fresh builder for each message.
         */
        Builder setVibrate() {
            vibrate = true;
            return this;
        }

        Builder setForeground() {
            foreground = true;
            return this;
        }

        Builder setShowStopAction() {
            showStopAction = true;
            return this;
        }

        Builder setShowSnoozeAction() {
            showSnoozeAction = true;
            return this;
        }

        Builder setReplaceText() {
            replaceText = true;
            return this;
        }

        Builder setUploadTrips() {
            uploadTrips = true;
            return this;
        }

        /**
         * Each call makes a new instance from the current flags, so later setters do not change
         * options already built.
         */
        public NotificationOptions build() {
            return new NotificationOptions(this);
        }
    }
}
