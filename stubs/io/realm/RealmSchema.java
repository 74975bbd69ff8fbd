// Stand-in for the Realm database (part of a small in-memory replacement): the schema, one table per model class.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
  public final ColumnIndices columnIndices = new ColumnIndices();
  private final Map<Class<?>, Table> tables = new HashMap<>();

  /** Column info is read from the model classes on demand, so there is nothing to prepare. */
  public void checkIndices() {
  }

  public Table getTable(Class<?> clazz) {
    Table table = tables.get(clazz);
    if (table == null) {
      table = new Table(tables.size() + 1);
      tables.put(clazz, table);
    }
    return table;
  }
}
