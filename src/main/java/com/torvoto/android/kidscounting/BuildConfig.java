package com.torvoto.android.kidscounting;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
