// Stand-in for the Toast library com.hjq.toast (ToastUtils): no package registry here serves it.
// Shows a real android.widget.Toast with the set layout, the text in its android:id/message view.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static int layoutId;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The layout of the toasts shown from now on; it must hold a TextView with id android:id/message. */
    public static void setView(int id) {
        layoutId = id;
    }

    /** Shows the text on the main thread, from any thread. */
    public static void show(final CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(...) was not called");
        }
        final int layout = layoutId;
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                if (layout == 0) {
                    Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
                    return;
                }
                View view = LayoutInflater.from(application).inflate(layout, null);
                ((TextView) view.findViewById(android.R.id.message)).setText(text);
                Toast toast = new Toast(application);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
