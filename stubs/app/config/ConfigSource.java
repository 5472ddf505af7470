// Stand-in for a Firebase Remote Config source of values.
package app.config;

public class ConfigSource {
}
