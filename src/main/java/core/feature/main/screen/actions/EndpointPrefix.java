/*
 * Read once at class load; the tests replace value with their own server's address plus a slash.
 */
package core.feature.main.screen.actions;

/** The config server's address (system property config.server), this machine by default. */
public class EndpointPrefix {
    public static String value = System.getProperty("config.server", "http://localhost:8080/");
}
