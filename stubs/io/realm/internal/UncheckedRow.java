// Stand-in for the Realm database (part of a small in-memory replacement): a row of a table.
package io.realm.internal;

public class UncheckedRow implements Row {
  public final Table table;
  private final long index;

  private UncheckedRow(Table table, long index) {
    this.table = table;
    this.index = index;
  }

  /** The row at index; the context is not needed, the table itself is given. */
  public static UncheckedRow getByRowIndex(long context, Table table, long index) {
    return new UncheckedRow(table, index);
  }

  @Override
  public long getIndex() {
    return index;
  }
}
