/*
 * Supplies Service instances for dependency injection. get and the static provide both call
 * ServiceModule.create on each use and pass the result through Preconditions.checkNotNull. The
 * shared provider is created lazily, when Holder is first loaded.
 */
package app.provider;

import di.Preconditions;
import di.Provider;

public final class ServiceProvider implements Provider {
    public static ServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Service provide() {
        return (Service) Preconditions.checkNotNull(
                ServiceModule.create()
        );
    }

    @Override
    public Service get() {
        return provide();
    }

    private static abstract class Holder {
        private static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
