// Stand-in for the Baidu map SDK's initializer: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The real SDK loads its native library and checks the app key here. The stand-in map needs
 * neither, so there is nothing to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
