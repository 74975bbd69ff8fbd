// Stand-in for the Realm database (part of a small in-memory replacement): DataDB's field getters.
package io.realm;

public interface com_raldator_dailyremindertocheckin_android_util_DataDBRealmProxyInterface {
  String realmGet$Date();

  boolean realmGet$isCheckIn();

  long realmGet$eventCreateDate();

  int realmGet$type();

  Long realmGet$create_date();

  String realmGet$time();

  String realmGet$name();

  String realmGet$repeat();

  String realmGet$timeLong();

  int realmGet$icon();
}
