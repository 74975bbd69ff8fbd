// Stand-in for the Realm database (part of a small in-memory replacement): the model base class.
package g.b;

public abstract class u implements t {
}
