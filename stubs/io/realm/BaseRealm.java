// Stand-in for the Realm database (part of a small in-memory replacement): the base realm, owning the schema and its tables.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.Collections;

public abstract class BaseRealm {
  public final RealmConfiguration configuration = new RealmConfiguration();
  private final RealmSchema schema = new RealmSchema();
  boolean inTransaction;
  boolean closed;

  /** Checks that this realm is still open (a later Realm.init closes it). */
  public void checkIfValid() {
    if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
  }

  public RealmSchema getSchema() {
    return schema;
  }

  public boolean isInTransaction() {
    return inTransaction;
  }

  /** The stored object at the given row; className names the table and is not needed here. */
  public <E extends RealmModel> E get(Class<E> clazz, String className, UncheckedRow row) {
    return configuration.schemaMediator.newInstance(clazz, this, row, schema.columnIndices.getColumnInfo(clazz), false, Collections.emptyList());
  }
}
