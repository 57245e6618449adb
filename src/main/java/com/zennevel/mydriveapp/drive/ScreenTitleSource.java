/*
 * Supplies the record screen title text; ContextScreenTitle reads it from config.
 */
package com.zennevel.mydriveapp.drive;

public interface ScreenTitleSource {
    String getTitle();
}
