// Stand-in for the Realm database (part of a small in-memory replacement): a realm's settings, holding its mediator.
package g.b;

import g.b.c0.m_2;

public class RealmConfiguration {
  public final m_2 j = new m_2();
}
