// Stand-in for the Realm database (part of a small in-memory replacement): the base realm, owning the schema and its tables.
package g.b;

import io.realm.internal.UncheckedRow;

import java.util.Collections;

public abstract class a {
  public final RealmConfiguration b_3 = new RealmConfiguration();
  private final y schema = new y();
  boolean inTransaction;
  boolean closed;

  /** Checks that this realm is still open (a later n_2.init closes it). */
  public void b() {
    if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
  }

  public y i() {
    return schema;
  }

  public boolean isInTransaction() {
    return inTransaction;
  }

  /** The stored object at the given row; className names the table and is not needed here. */
  public <E extends t> E a(Class<E> clazz, String className, UncheckedRow row) {
    return b_3.j.a(clazz, this, row, schema.f.a(clazz), false, Collections.emptyList());
  }
}
