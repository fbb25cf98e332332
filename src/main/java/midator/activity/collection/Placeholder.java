/*
 * Declares an empty package-private class with no members, so nothing in it runs.
 */
package midator.activity.collection;

class Placeholder {
}
