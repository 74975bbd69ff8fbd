package com.raldator.dailyremindertocheckin_android.util;

import g.b.d_2;
import g.b.y;

public class DataRealmMigration {
    /**
     * Nothing is migrated; the schema is fetched but left unchanged for every version step.
     */
    public void migrate(d_2 realm, long oldVersion, long newVersion) {
        y schema = realm.i;

    }
}
