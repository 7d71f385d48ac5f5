// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// The type of RootUriHandler.setGlobalOnCompleteListener's argument (the app passes null).
package com.sankuai.waimai.router.core;

import com.sankuai.waimai.router.common.DefaultUriRequest;

public interface OnCompleteListener {
    int CODE_NOT_FOUND = 404;

    void onSuccess(DefaultUriRequest request);

    void onError(DefaultUriRequest request, int resultCode);
}
