/*
 * Three modes, of which NONE is what DialogStateUpdate resets to after a result.
 */
package app.data.loader;

public enum SearchMode {
    NONE,
    SEARCH,
    STUDY
}
