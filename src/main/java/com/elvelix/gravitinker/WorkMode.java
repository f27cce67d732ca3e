/*
 * Selects how casting runs: not at all, once, or repeatedly.
 */
package com.elvelix.gravitinker;

public enum WorkMode {
    NONE, SINGLE, CYCLE
}
