// Stand-in for the Realm database (part of a small in-memory replacement): the mediator that turns a row into its object.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

import java.util.List;

public class RealmProxyMediator {
  /** The stored object of the row, or null for an invalid row. */
  public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columns, boolean acceptDefaultValue, List<String> excludeFields) {
    if (!(row instanceof UncheckedRow)) return null;
    UncheckedRow r = (UncheckedRow) row;
    return clazz.cast(r.table.rows.get((int) r.getIndex()));
  }
}
