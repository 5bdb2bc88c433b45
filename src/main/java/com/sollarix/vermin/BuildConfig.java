package com.sollarix.vermin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
