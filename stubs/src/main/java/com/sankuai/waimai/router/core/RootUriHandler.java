// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// The base of DefaultRootUriHandler, as Router.init takes it.
package com.sankuai.waimai.router.core;

import com.sankuai.waimai.router.common.DefaultUriRequest;

public abstract class RootUriHandler {
    private OnCompleteListener globalListener;

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalListener = listener;
    }

    /** Opens what the request's path names; false when no route matches. */
    protected abstract boolean handle(DefaultUriRequest request);

    public void startUri(DefaultUriRequest request) {
        boolean handled = handle(request);
        if (globalListener != null) {
            if (handled) {
                globalListener.onSuccess(request);
            } else {
                globalListener.onError(request, OnCompleteListener.CODE_NOT_FOUND);
            }
        }
    }
}
