// Stand-in for the Realm database (part of a small in-memory replacement): query results, a list of stored objects.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
  public RealmResults(BaseRealm realm, Class<E> clazz, OsResults results) {
    super(realm, clazz, results);
  }

  /** A copy sorted by the field (nulls first when ascending); an unknown field throws IllegalArgumentException. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public RealmResults<E> sort(String field, Sort sort) {
    ColumnInfo columns = baseRealm.getSchema().columnIndices.getColumnInfo(classSpec);
    columns.field(field);
    Comparator<Object> byField = Comparator.comparing(o -> (Comparable) columns.get(field, o),
        Comparator.nullsFirst(Comparator.naturalOrder()));
    List<Object> sorted = new ArrayList<>(osResults.objects);
    sorted.sort(sort == Sort.DESCENDING ? byField.reversed() : byField);
    return new RealmResults<>(baseRealm, classSpec, new OsResults(osResults.table, sorted));
  }

  /** Removes these objects from the store; only inside a transaction. */
  public void deleteAllFromRealm() {
    baseRealm.checkIfValid();
    if (!baseRealm.isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
    gone.addAll(osResults.objects);
    // Unlike Realm, removed objects stay readable rather than becoming invalid.
    osResults.table.rows.removeIf(gone::contains);
    osResults.objects.clear();
  }
}
