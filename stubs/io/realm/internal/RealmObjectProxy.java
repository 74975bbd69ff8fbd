// Stand-in for the Realm database (part of a small in-memory replacement): the interface of a stored-object proxy.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
  ProxyState realmGet$proxyState();
}
