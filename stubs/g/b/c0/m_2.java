// Stand-in for the Realm database (part of a small in-memory replacement): the mediator that turns a row into its object.
package g.b.c0;

import g.b.a;
import g.b.t;
import io.realm.internal.UncheckedRow;

import java.util.List;

public class m_2 {
  /** The stored object of the row, or null for an invalid row. */
  public <E extends t> E a(Class<E> clazz, a realm, n_2 row, ColumnInfo columns, boolean acceptDefaultValue, List<String> excludeFields) {
    if (!(row instanceof UncheckedRow)) return null;
    UncheckedRow r = (UncheckedRow) row;
    return clazz.cast(r.table.rows.get((int) r.getIndex()));
  }
}
