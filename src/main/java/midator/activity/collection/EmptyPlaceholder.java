/*
 * Declares an empty package-private class that holds no state or behaviour.
 */
package midator.activity.collection;

class EmptyPlaceholder {
}
