/*
 * Migration hook that reads the schema from the DynamicRealm but changes nothing for any version
 * pair.
 */
package com.raldator.dailyremindertocheckin_android.util;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class DataRealmMigration {
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.schema;

    }
}
