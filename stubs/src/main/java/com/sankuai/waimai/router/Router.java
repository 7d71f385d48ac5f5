// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Only the members this app calls.
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;

public final class Router {
    private static RootUriHandler rootHandler;

    private Router() {
    }

    public static void init(RootUriHandler handler) {
        rootHandler = handler;
    }

    /** Called by DefaultUriRequest.start(). */
    public static void startUri(DefaultUriRequest request) {
        if (rootHandler == null) {
            throw new IllegalStateException("Router.init(...) was not called");
        }
        rootHandler.startUri(request);
    }
}
