/*
 * A final, raw-typed HashSet subclass that adds no members of its own.
 */
package app.dispatch2;

import java.util.HashSet;

public final class ObjectSet extends HashSet {
}
