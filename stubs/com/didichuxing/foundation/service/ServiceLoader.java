// Stand-in for the maker's service loader: finds the implementations registered in
// META-INF/services/<interface> through java.util.ServiceLoader, one shared instance each.
package com.didichuxing.foundation.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new ConcurrentHashMap<>();

    private final List<S> services;

    private ServiceLoader(Class<S> service) {
        List<S> list = new ArrayList<>();
        for (S s : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            list.add(s);
        }
        services = Collections.unmodifiableList(list);
    }

    @SuppressWarnings("unchecked")
    public static <S> ServiceLoader<S> load(Class<S> service) {
        return (ServiceLoader<S>) LOADERS.computeIfAbsent(service, c -> new ServiceLoader<>(service));
    }

    /** The first registered implementation, or null when none is registered. */
    public S get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }
}
