// Stand-in for Baidu Map SDK's SDKInitializer (not served by Maven): keeps the consent and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy consent is required before initialize");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
