/*
 * Supplies Service instances for dependency injection. get and the static provideAlt both call
 * ServiceModule.createAlt on each use and pass the result through Preconditions.checkNotNull. The
 * shared provider is created lazily, when Holder is first loaded.
 */
package app.provider;

import di.Preconditions;
import di.Provider;

public final class AltServiceProvider implements Provider {
    public static AltServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Service provideAlt() {
        return (Service) Preconditions.checkNotNull(
                ServiceModule.createAlt()
        );
    }

    @Override
    public Service get() {
        return provideAlt();
    }

    private static abstract class Holder {
        private static final AltServiceProvider INSTANCE = new AltServiceProvider();
    }
}
