// Stand-in for the Realm database (part of a small in-memory replacement): the conditions of a query on one table.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class TableQuery {
  /** The query's handle; there is no native side, so it is the table's. */
  public final long nativePtr;
  public final Table table;
  public final List<Predicate<Object>> conditions = new ArrayList<>();

  public TableQuery(Table table) {
    this.table = table;
    nativePtr = table.context;
  }

  /** Fields are checked as conditions are added, so nothing is left to validate. */
  public void validateQuery() {
  }

  /** The table index of the first row at or after start that meets every condition, or -1. */
  public long nativeFind(long queryHandle, long start) {
    for (int i = (int) start; i < table.rows.size(); i++) {
      Object row = table.rows.get(i);
      if (conditions.stream().allMatch(c -> c.test(row))) return i;
    }
    return -1;
  }
}
