/*
 * Gson model carrying only the error code; RegistrationService.requestCode returns a stream of
 * these.
 */
package com.zennevel.telematics.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorBody {

  @Expose
  @SerializedName("code")
  private String code;

  public String getCode() {
    return code;
  }
}
