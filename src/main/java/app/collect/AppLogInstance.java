/*
 * Holds a logger, set to Logger's default when created.
 */
package app.collect;

import app.log.Logger;

public final class AppLogInstance {
    public Logger logger = Logger.getDefault();
}
