package com.quadarel.painface;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
