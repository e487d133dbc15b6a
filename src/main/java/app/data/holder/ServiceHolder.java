/*
 * DataSource implementation that only stores the Config given to its constructor.
 */
package app.data.holder;

import config.Config;

public final class ServiceHolder implements DataSource {
    private final Config source;

    public ServiceHolder(Config config) {
        this.source = config;
    }
}
