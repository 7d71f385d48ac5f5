// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// A request to open the screen registered for a path, with Intent extras.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.Router;

import java.io.Serializable;

public class DefaultUriRequest {
    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();

    public DefaultUriRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Context getContext() {
        return context;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        extras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        extras.putString(name, value);
        return this;
    }

    /** Also takes Kotlin's nullable Int (Integer); getIntExtra reads it back. */
    public DefaultUriRequest putExtra(String name, Serializable value) {
        extras.putSerializable(name, value);
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
