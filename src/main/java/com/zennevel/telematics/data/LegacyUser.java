/*
 * Realm model for a user row read from the legacy table; the constructor sets both fields to empty
 * strings.
 */
package com.zennevel.telematics.data;

import io.realm.RealmObject;

public class LegacyUser extends RealmObject
{
  private String name;
  private String emailAddress;

  public LegacyUser()
  {
    name = "";
    emailAddress = "";
  }

  public String getName() { return name; }

  public String getEmailAddress() { return emailAddress; }
}
