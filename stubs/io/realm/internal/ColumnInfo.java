// Stand-in for the Realm database (part of a small in-memory replacement): a model class's columns, its declared fields.
package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ColumnInfo {
  private final Map<String, Field> fields = new HashMap<>();

  public ColumnInfo(Class<?> clazz) {
    for (Field field : clazz.getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers())) continue;
      field.setAccessible(true);
      fields.put(field.getName(), field);
    }
  }

  /** The column's field; an unknown name throws IllegalArgumentException. */
  public Field field(String name) {
    Field field = fields.get(name);
    if (field == null) throw new IllegalArgumentException("Invalid field name: '" + name + "'.");
    return field;
  }

  public Object get(String name, Object object) {
    try {
      return field(name).get(object);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
