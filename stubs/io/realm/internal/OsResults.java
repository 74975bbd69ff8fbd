// Stand-in for the Realm database (part of a small in-memory replacement): the objects a query found, in order.
package io.realm.internal;

import java.util.List;

public class OsResults {
  public final Table table;
  public final List<Object> objects;

  public OsResults(Table table, List<Object> objects) {
    this.table = table;
    this.objects = objects;
  }

  /** The row of the first object, or null when there is none. */
  public UncheckedRow firstUncheckedRow() {
    if (objects.isEmpty()) return null;
    long index = table.indexOf(objects.get(0));
    return index < 0 ? null : UncheckedRow.getByRowIndex(table.context, table, index);
  }
}
