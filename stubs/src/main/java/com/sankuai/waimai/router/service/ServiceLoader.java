// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// Implementations registered by the generated ServiceInit_* classes, which it runs through ServiceLoaderInit.
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.core.Debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceLoader {
    /** The generated aggregator; named by string, as a library cannot name the app's classes. */
    private static final String INIT_CLASS = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private static final class Impl {
        final Class<?> type;
        final boolean singleton;
        Object instance;

        Impl(Class<?> type, boolean singleton) {
            this.type = type;
            this.singleton = singleton;
        }
    }

    private static final Map<Class<?>, Map<String, Impl>> services = new HashMap<>();
    private static boolean initDone;

    private ServiceLoader() {
    }

    public static synchronized void put(Class<?> service, String key, Class<?> implementation, boolean singleton) {
        Map<String, Impl> impls = services.get(service);
        if (impls == null) {
            impls = new LinkedHashMap<>();
            services.put(service, impls);
        }
        impls.put(key, new Impl(implementation, singleton));
    }

    /** One instance of each implementation registered for the service (a new one unless registered as singleton). */
    public static synchronized <T> List<T> getAll(Class<T> service) {
        runInitOnce();
        List<T> all = new ArrayList<>();
        Map<String, Impl> impls = services.get(service);
        if (impls != null) {
            for (Impl impl : impls.values()) {
                all.add(service.cast(instance(impl)));
            }
        }
        return all;
    }

    private static Object instance(Impl impl) {
        if (impl.singleton && impl.instance != null) {
            return impl.instance;
        }
        try {
            Object made = impl.type.getDeclaredConstructor().newInstance();
            if (impl.singleton) {
                impl.instance = made;
            }
            return made;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + impl.type.getName(), e);
        }
    }

    private static void runInitOnce() {
        if (initDone) {
            return;
        }
        initDone = true;
        try {
            Class.forName(INIT_CLASS).getMethod("init").invoke(null);
        } catch (ClassNotFoundException e) {
            Debugger.w("%s not found: no services registered", INIT_CLASS);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot run " + INIT_CLASS, e);
        }
    }
}
