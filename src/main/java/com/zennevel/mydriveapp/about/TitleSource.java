/*
 * Abstracts where a screen's title text comes from, through one method.
 */
package com.zennevel.mydriveapp.about;

public interface TitleSource {
    String getTitle();
}
