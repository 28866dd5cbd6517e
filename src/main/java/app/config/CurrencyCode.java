/*
 * Each constant carries the code string passed to its constructor, and getCode returns it
 * unchanged.
 */
package app.config;

/**
 * Codes follow ISO 4217 currency codes.
 */
public enum CurrencyCode {
   DENMARK_KRONE("DKK"),
   UK_POUND("GBP");

   private final String code;

   private CurrencyCode(String code) {
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }
}
