// Stand-in for the Realm database (part of a small in-memory replacement): DataDB's field getters.
package g.b;

public interface b0 {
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
