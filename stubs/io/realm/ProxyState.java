// Stand-in for the Realm database (part of a small in-memory replacement): a stored object's row.
package io.realm;

import io.realm.internal.Row;

public class ProxyState {
  public final Row row;

  public ProxyState(Row row) {
    this.row = row;
  }
}
