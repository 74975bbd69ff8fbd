// Stand-in for the Realm database (part of a small in-memory replacement): the realm the app uses.
package g.b;

import android.content.Context;

public class n_2 extends a {
  private static n_2 instance;

  /** Opens a fresh, empty store; called once at app start. */
  public static void init(Context context) {
    if (instance != null) instance.closed = true;
    instance = new n_2();
  }

  public static n_2 getDefaultInstance() {
    if (instance == null) throw new IllegalStateException("Call n_2.init(Context) before getDefaultInstance().");
    return instance;
  }

  /** Begins a transaction. */
  public void a() {
    b();
    inTransaction = true;
  }

  /** Stores the object itself (by reference), so later changes to it are kept. */
  public <E extends t> E a(E object) {
    b();
    if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    i().b(object.getClass()).rows.add(object);
    return object;
  }

  /** Commits the transaction. */
  public void c() {
    inTransaction = false;
  }
}
