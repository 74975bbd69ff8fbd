// Stand-in for the Realm database (part of a small in-memory replacement): a realm's settings, holding its mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
  public final RealmProxyMediator schemaMediator = new RealmProxyMediator();
}
