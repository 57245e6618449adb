/*
 * Reports whether a tag is connected and which tag id it has.
 */
package com.zennevel.mydriveapp.bluetooth;

public interface TagState {

    boolean isConnected();

    String getTagId();
}
