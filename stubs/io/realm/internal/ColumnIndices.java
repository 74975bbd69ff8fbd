// Stand-in for the Realm database (part of a small in-memory replacement): column info per model class.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ColumnIndices {
  private final Map<Class<?>, ColumnInfo> infos = new HashMap<>();

  public ColumnInfo getColumnInfo(Class<?> clazz) {
    return infos.computeIfAbsent(clazz, ColumnInfo::new);
  }
}
