// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Writes the router's log to android.util.Log.
package com.sankuai.waimai.router.components;

import android.util.Log;

import com.sankuai.waimai.router.core.Debugger;

public class DefaultLogger implements Debugger.Logger {
    private static final String TAG = "WMRouter";

    @Override
    public void i(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void w(String message) {
        Log.w(TAG, message);
    }
}
