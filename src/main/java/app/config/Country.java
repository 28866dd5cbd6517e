/*
 * Lists the supported countries, each carrying a two-letter code and a domain suffix.
 */
package app.config;

public enum Country {
   GERMANY("de", "de"),
   DENMARK("dk", "dk"),
   BELGIUM("be", "be"),
   THE_NETHERLANDS("nl", "nl"),
   FRANCE("fr", "fr"),
   ITALY("it", "it"),
   AUSTRIA("at", "at"),
   SPAIN("es", "es"),
   /**
    * Its code and domain differ, unlike every other entry.
    */
   UNITED_KINGDOM("gb", "co.uk");

   private final String code;
   private final String domain;

   private Country(String code, String domain) {
      this.code = code;
      this.domain = domain;
   }

   public final String getCode() {
      return this.code;
   }
}
