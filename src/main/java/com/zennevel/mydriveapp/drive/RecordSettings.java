/*
 * Switches for the record screen's pause-autostart and record buttons.
 */
package com.zennevel.mydriveapp.drive;

public interface RecordSettings {
    boolean isPauseAutostartEnabled();

    boolean isRecordButtonEnabled();
}
