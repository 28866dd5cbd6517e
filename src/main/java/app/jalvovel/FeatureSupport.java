/*
 * Reports support unconditionally: isSupported returns true with no checks.
 */
package app.jalvovel;

public abstract class FeatureSupport {
   public static boolean isSupported() {
      return true;
   }
}
