// Stand-in for the Realm database (part of a small in-memory replacement): the realm handed to a migration.
package io.realm;

public class DynamicRealm extends BaseRealm {
  public final RealmSchema schema = getSchema();
}
