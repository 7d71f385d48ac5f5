// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Routes requests through the routes of every IUriAnnotationInit that ServiceLoader knows.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;

public class DefaultRootUriHandler extends RootUriHandler {
    private UriAnnotationHandler annotationHandler;

    public DefaultRootUriHandler(Context context) {
    }

    @Override
    protected synchronized boolean handle(DefaultUriRequest request) {
        if (annotationHandler == null) {
            annotationHandler = new UriAnnotationHandler();
            for (IUriAnnotationInit init : ServiceLoader.getAll(IUriAnnotationInit.class)) {
                init.init(annotationHandler);
            }
        }
        return annotationHandler.handle(request);
    }
}
