// Stand-in for the Realm database (part of a small in-memory replacement): sort order.
package io.realm;

public enum Sort {
  ASCENDING,
  DESCENDING
}
