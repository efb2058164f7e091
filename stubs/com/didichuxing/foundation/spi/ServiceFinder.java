// Stand-in for the maker's SPI finder: reads the same META-INF/services registration as
// com.didichuxing.foundation.service.ServiceLoader.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.service.ServiceLoader;

import java.util.Iterator;

public final class ServiceFinder<S> implements Iterable<S> {
    private final ServiceLoader<S> loader;

    private ServiceFinder(ServiceLoader<S> loader) {
        this.loader = loader;
    }

    public static <S> ServiceFinder<S> lookup(Class<S> service) {
        return new ServiceFinder<>(ServiceLoader.load(service));
    }

    public S get() {
        return loader.get();
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
