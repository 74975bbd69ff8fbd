// Stand-in for the Realm database (part of a small in-memory replacement): the row of no object.
package io.realm.internal;

import g.b.c0.n_2;

public enum InvalidRow implements n_2 {
  INSTANCE;

  @Override
  public long getIndex() {
    throw new IllegalStateException("Object is no longer valid to operate on.");
  }
}
