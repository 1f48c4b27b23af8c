/*
 * Exposes the app's C2D_MESSAGE permission name as a constant that code can refer to.
 */
package com.zalvara.slotpantanal;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.zalvara.slotpantanal.permission.C2D_MESSAGE";
    }
}
