package com.zalvara.slotpantanal;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
