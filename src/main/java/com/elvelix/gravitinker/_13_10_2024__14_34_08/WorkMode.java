package com.elvelix.gravitinker._13_10_2024__14_34_08;

public enum WorkMode {
    NONE, SINGLE, CYCLE
}
