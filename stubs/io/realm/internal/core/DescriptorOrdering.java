// Stand-in for the Realm database (part of a small in-memory replacement): a query's ordering, always empty here.
package io.realm.internal.core;

public class DescriptorOrdering {
  /** The ordering's handle; 0 means no ordering is set, which is the only kind a query has here. */
  public final long nativePtr = 0;

  public static boolean nativeIsEmpty(long handle) {
    return handle == 0;
  }
}
