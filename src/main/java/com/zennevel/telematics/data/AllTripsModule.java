/*
 * Realm module marker with no body; what it covers comes from the annotation's defaults.
 */
package com.zennevel.telematics.data;

import io.realm.annotations.RealmModule;

@RealmModule
public class AllTripsModule
{
}
