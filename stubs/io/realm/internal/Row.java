// Stand-in for the Realm database (part of a small in-memory replacement): a table row.
package io.realm.internal;

public interface Row {
  long getIndex();
}
