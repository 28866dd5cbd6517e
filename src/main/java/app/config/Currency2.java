package app.config;

/**
 * Codes follow ISO 4217 currency codes.
 */
public enum Currency2 {
   DENMARK_KRONE("DKK"),
   UK_POUND("GBP");

   private final String code;

   private Currency2(String code) {
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }
}
