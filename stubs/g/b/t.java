// Stand-in for the Realm database (part of a small in-memory replacement): the model interface.
package g.b;

public interface t {
}
