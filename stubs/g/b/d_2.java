// Stand-in for the Realm database (part of a small in-memory replacement): the realm handed to a migration.
package g.b;

public class d_2 extends a {
  public final y i = i();
}
