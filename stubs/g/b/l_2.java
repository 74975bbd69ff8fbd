// Stand-in for the Realm database (part of a small in-memory replacement): the base of query results, a list snapshot.
package g.b;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class l_2<E> extends AbstractList<E> {
  public final a a;
  public final Class<E> b;
  public final String c;
  public final OsResults d;

  protected l_2(a realm, Class<E> clazz, OsResults results) {
    a = realm;
    b = clazz;
    c = clazz.getSimpleName();
    d = results;
  }

  @Override
  public E get(int index) {
    return b.cast(d.objects.get(index));
  }

  @Override
  public int size() {
    return d.objects.size();
  }
}
