package app.security;

import keyconfig.KeyConfig;
import restrictions.RestrictedMode;

import java.security.GeneralSecurityException;

/** Runs {@link #initialize()} once when the class is loaded. */
public abstract class CryptoInitializer {
  public static final String DEVICE_ID = new SecurityKeyManager().getKeyType();
  public static final KeyConfig PRIMARY_HANDLE = KeyConfig.getDefaultInstance();
  public static final KeyConfig BACKUP_HANDLE = KeyConfig.getDefaultInstance();

  static {
    try {
      initialize();
    } catch (GeneralSecurityException e) {
      // Wrapping lets a checked failure escape the static block; the class then fails to load and
      // later uses throw.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static void initialize() throws GeneralSecurityException {
    // This registration runs even when restricted mode is on.
    SecurityRegistry.register();
    // The key manager is not registered while restricted mode is on.
    if (RestrictedMode.isEnabled()) {
      return;
    }
    SecurityKeyManager.register(true);
  }
}
