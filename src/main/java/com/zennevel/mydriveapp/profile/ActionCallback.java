/*
 * A callback with one no-argument method, for code that only needs to signal that something
 * happened.
 */
package com.zennevel.mydriveapp.profile;

interface ActionCallback {
  void onAction();
}
