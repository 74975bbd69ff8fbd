// Stand-in for the Realm database (part of a small in-memory replacement): an equal-to query over one model class.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
  public final BaseRealm realm;
  public final TableQuery query;
  public final Class<E> clazz;
  public boolean forValues = false;
  public final DescriptorOrdering queryDescriptors = new DescriptorOrdering();
  private final ColumnInfo columns;

  public RealmQuery(BaseRealm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
    columns = realm.getSchema().columnIndices.getColumnInfo(clazz);
    query = new TableQuery(realm.getSchema().getTable(clazz));
  }

  public RealmQuery<E> equalTo(String field, Integer value) {
    return equalToValue(field, value);
  }

  public RealmQuery<E> equalTo(String field, Long value) {
    return equalToValue(field, value);
  }

  public RealmQuery<E> equalTo(String field, String value) {
    return equalToValue(field, value);
  }

  public RealmQuery<E> equalTo(String field, Boolean value) {
    return equalToValue(field, value);
  }

  private RealmQuery<E> equalToValue(String field, Object value) {
    columns.field(field);
    query.conditions.add(object -> same(columns.get(field, object), value));
    return this;
  }

  private static boolean same(Object stored, Object value) {
    if (stored instanceof Number && value instanceof Number) {
      return ((Number) stored).longValue() == ((Number) value).longValue();
    }
    return Objects.equals(stored, value);
  }

  /** Every stored object of the class that meets all conditions, in insertion order. */
  public RealmResults<E> findAll() {
    // The matches are fixed when findAll runs, so objects stored later never join this list,
    // unlike Realm, whose RealmResults stay live and update as the data changes.
    List<Object> found = new ArrayList<>();
    for (long i = query.nativeFind(query.nativePtr, 0); i >= 0; i = query.nativeFind(query.nativePtr, i + 1)) {
      found.add(query.table.rows.get((int) i));
    }
    return new RealmResults<>(realm, clazz, new OsResults(query.table, found));
  }
}
