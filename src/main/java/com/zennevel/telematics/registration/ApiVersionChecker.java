/*
 * True when any URL path segment is exactly "v2"; a "v20" segment does not count.
 */
package com.zennevel.telematics.registration;

import android.net.Uri;

public class ApiVersionChecker {

  public boolean isVersionTwo(String url) {
    return Uri.parse(url)
        .getPathSegments()
        .contains("v2");
  }

}
