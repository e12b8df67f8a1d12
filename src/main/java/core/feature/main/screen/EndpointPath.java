/*
 * Read once when the class loads; value is public and not final, so it can be reassigned later.
 */
package core.feature.main.screen;

/** The config's path on the config server (system property config.path). */
public class EndpointPath {
    public static String value = System.getProperty("config.path", "config");
}
