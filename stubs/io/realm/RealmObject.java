// Stand-in for the Realm database (part of a small in-memory replacement): the model base class.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
