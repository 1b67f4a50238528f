package com.dradelor.threematch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
