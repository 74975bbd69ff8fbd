// Stand-in for the Realm database (part of a small in-memory replacement): an equal-to query over one model class.
package io.realm;

import g.b.a;
import g.b.c0.ColumnInfo;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
  public final a b;
  public final TableQuery c;
  public final Class<E> e;
  public boolean f = false;
  public final DescriptorOrdering g_3 = new DescriptorOrdering();
  private final ColumnInfo columns;

  public RealmQuery(a realm, Class<E> clazz) {
    b = realm;
    e = clazz;
    columns = realm.i().f.a(clazz);
    c = new TableQuery(realm.i().b(clazz));
  }

  public RealmQuery<E> a(String field, int value) {
    return equalTo(field, value);
  }

  public RealmQuery<E> a(String field, long value) {
    return equalTo(field, value);
  }

  public RealmQuery<E> a(String field, Long value) {
    return equalTo(field, value);
  }

  public RealmQuery<E> a(String field, String value) {
    return equalTo(field, value);
  }

  public RealmQuery<E> a(String field, boolean value) {
    return equalTo(field, value);
  }

  private RealmQuery<E> equalTo(String field, Object value) {
    columns.field(field);
    c.conditions.add(object -> same(columns.get(field, object), value));
    return this;
  }

  private static boolean same(Object stored, Object value) {
    if (stored instanceof Number && value instanceof Number) {
      return ((Number) stored).longValue() == ((Number) value).longValue();
    }
    return Objects.equals(stored, value);
  }

  /** Every stored object of the class that meets all conditions, in insertion order. */
  public RealmResults<E> a() {
    List<Object> found = new ArrayList<>();
    for (long i = c.nativeFind(c.b, 0); i >= 0; i = c.nativeFind(c.b, i + 1)) {
      found.add(c.table.rows.get((int) i));
    }
    return new RealmResults<>(b, e, new OsResults(c.table, found));
  }
}
