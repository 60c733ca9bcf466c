/*
 * Enumerates four states: START, MATCHING, NEEDS_INPUT and FINAL.
 */
package app.io;

public enum MatchState {
    START,

    MATCHING,

    NEEDS_INPUT,

    FINAL,
}
