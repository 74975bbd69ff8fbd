// Stand-in for the Realm database (part of a small in-memory replacement): the base of query results, a list snapshot.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
  public final BaseRealm baseRealm;
  public final Class<E> classSpec;
  public final String className;
  public final OsResults osResults;

  protected OrderedRealmCollectionImpl(BaseRealm realm, Class<E> clazz, OsResults results) {
    baseRealm = realm;
    classSpec = clazz;
    className = clazz.getSimpleName();
    osResults = results;
  }

  @Override
  public E get(int index) {
    // Fixed list; Realm's own results update live.
    return classSpec.cast(osResults.objects.get(index));
  }

  @Override
  public int size() {
    return osResults.objects.size();
  }
}
