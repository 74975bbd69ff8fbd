// Stand-in for the Realm database (part of a small in-memory replacement): the realm the app uses.
package io.realm;

import android.content.Context;

public class Realm extends BaseRealm {
  private static Realm instance;

  /** Opens a fresh, empty store; called once at app start. */
  public static void init(Context context) {
    if (instance != null) instance.closed = true;
    instance = new Realm();
  }

  public static Realm getDefaultInstance() {
    if (instance == null) throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance().");
    return instance;
  }

  public void beginTransaction() {
    checkIfValid();
    // Unlike Realm, beginning while already in a transaction does not throw.
    inTransaction = true;
  }

  /** Stores the object itself (by reference), so later changes to it are kept. */
  public <E extends RealmModel> E copyToRealm(E object) {
    checkIfValid();
    if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    getSchema().getTable(object.getClass()).rows.add(object);
    return object;
  }

  public void commitTransaction() {
    inTransaction = false;
  }
}
