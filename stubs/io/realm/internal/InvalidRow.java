// Stand-in for the Realm database (part of a small in-memory replacement): the row of no object.
package io.realm.internal;

public enum InvalidRow implements Row {
  INSTANCE;

  @Override
  public long getIndex() {
    throw new IllegalStateException("Object is no longer valid to operate on.");
  }
}
