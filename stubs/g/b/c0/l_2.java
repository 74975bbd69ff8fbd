// Stand-in for the Realm database (part of a small in-memory replacement): the interface of a stored-object proxy.
package g.b.c0;

import g.b.ProxyState;

public interface l_2 {
  ProxyState a();
}
