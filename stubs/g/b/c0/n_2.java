// Stand-in for the Realm database (part of a small in-memory replacement): a table row.
package g.b.c0;

public interface n_2 {
  long getIndex();
}
