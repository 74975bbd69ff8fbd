// Stand-in for the Realm database (part of a small in-memory replacement): query results, a list of stored objects.
package io.realm;

import g.b.a;
import g.b.c0.ColumnInfo;
import g.b.l_2;
import io.realm.internal.OsResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends l_2<E> {
  public RealmResults(a realm, Class<E> clazz, OsResults results) {
    super(realm, clazz, results);
  }

  /** A copy sorted by the field (nulls first when ascending); an unknown field throws IllegalArgumentException. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public RealmResults<E> a(String field, Sort sort) {
    ColumnInfo columns = a.i().f.a(b);
    columns.field(field);
    Comparator<Object> byField = Comparator.comparing(o -> (Comparable) columns.get(field, o),
        Comparator.nullsFirst(Comparator.naturalOrder()));
    List<Object> sorted = new ArrayList<>(d.objects);
    sorted.sort(sort == Sort.DESCENDING ? byField.reversed() : byField);
    return new RealmResults<>(a, b, new OsResults(d.table, sorted));
  }

  /** Removes these objects from the store; only inside a transaction. */
  public void deleteAllFromRealm() {
    a.b();
    if (!a.isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
    gone.addAll(d.objects);
    d.table.rows.removeIf(gone::contains);
    d.objects.clear();
  }
}
