/*
 * Single-method callback for a click, with no arguments or result.
 */
package com.zennevel.mydriveapp.status;

public interface StatusListener {
    void onClick();
}
