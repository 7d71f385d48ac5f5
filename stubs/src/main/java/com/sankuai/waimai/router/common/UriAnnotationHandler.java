// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Holds the routes the generated UriAnnotationInit_* classes register and opens their activities.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.Debugger;

import java.util.HashMap;
import java.util.Map;

public class UriAnnotationHandler {
    private final Map<String, String> activities = new HashMap<>();

    /**
     * As the generated classes call it. Scheme and host are empty in every generated route and a request
     * carries only a path, so routes are keyed by path. "exported" (opening from outside the app) is not
     * used: every request here comes from inside the app.
     */
    public void register(String scheme, String host, String path, String className, boolean exported) {
        activities.put(path, className);
    }

    /** Starts the activity registered for the request's path, with its extras; false for an unknown path. */
    public boolean handle(DefaultUriRequest request) {
        String className = activities.get(request.getPath());
        if (className == null) {
            Debugger.w("No activity is registered for path %s", request.getPath());
            return false;
        }
        Context context = request.getContext();
        Intent intent = new Intent().setClassName(context, className).putExtras(request.getExtras());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Debugger.i("Opening %s for path %s", className, request.getPath());
        context.startActivity(intent);
        return true;
    }
}
