// Stand-in for the Realm database (part of a small in-memory replacement): the model interface.
package io.realm;

public interface RealmModel {
}
