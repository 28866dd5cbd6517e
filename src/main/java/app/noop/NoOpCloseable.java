/*
 * Hands out one shared instance whose constructor and close() do nothing; create ignores both
 * arguments and returns that same object.
 */
package app.noop;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
  private static final NoOpCloseable INSTANCE = new NoOpCloseable(/* acquired= */ false,/* id= */ null);

  private NoOpCloseable(boolean acquired, CloseableSource id) {}

  public static NoOpCloseable create(boolean acquired, ChangeAddressUiState id) {
    return INSTANCE;
  }

  @Override
  public final void close() {}
}
