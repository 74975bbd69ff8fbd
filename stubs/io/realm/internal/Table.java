// Stand-in for the Realm database (part of a small in-memory replacement): the stored objects of one model class.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {
  /** The table's native context (its number in the schema). */
  public final long context;
  public final List<Object> rows = new ArrayList<>();

  public Table(long handle) {
    context = handle;
  }

  /** The row index of this very object, or -1. */
  public long indexOf(Object object) {
    for (int i = 0; i < rows.size(); i++) {
      if (rows.get(i) == object) return i;
    }
    return -1;
  }
}
