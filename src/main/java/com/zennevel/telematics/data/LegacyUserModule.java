/*
 * Realm module marker with no body, visible only inside this package.
 */
package com.zennevel.telematics.data;

import io.realm.annotations.RealmModule;

@RealmModule
class LegacyUserModule
{
}
