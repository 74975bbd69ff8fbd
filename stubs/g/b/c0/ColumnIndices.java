// Stand-in for the Realm database (part of a small in-memory replacement): column info per model class.
package g.b.c0;

import java.util.HashMap;
import java.util.Map;

public class ColumnIndices {
  private final Map<Class<?>, ColumnInfo> infos = new HashMap<>();

  public ColumnInfo a(Class<?> clazz) {
    return infos.computeIfAbsent(clazz, ColumnInfo::new);
  }
}
