// Stand-in for the Realm database (part of a small in-memory replacement): a stored object's row.
package g.b;

public class ProxyState {
  public final g.b.c0.n_2 c;

  public ProxyState(g.b.c0.n_2 row) {
    c = row;
  }
}
