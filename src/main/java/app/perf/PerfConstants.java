/*
 * DEFAULT_ENABLED is a boxed Boolean false; the other two are plain string constants.
 */
package app.perf;

/** Holds performance initialization constants */
public abstract class PerfConstants {
  public static final Boolean DEFAULT_ENABLED = false;
  public static final String VERSION_NAME = "20.5.1";
  public static final String SDK_NAME = "FIREPERF";
}
