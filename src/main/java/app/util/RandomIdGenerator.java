/*
 * Builds random ids of eight symbols. It strips the dashes from a random UUID, cuts its 32 hex
 * digits into eight four-digit chunks and maps each chunk onto a fixed alphabet of 36 entries.
 */
package app.util;

import app.report.StringKeys;

import java.util.UUID;

public final class RandomIdGenerator {
   
   /**
    * 36 entries; generateId reduces each chunk modulo this length, so changing the count changes
    * every mapping.
    */
   public static final String[] ALPHABET = new String[]{StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", ""), StringKeys.decode("", ""),
         StringKeys.decode("", ""), StringKeys.decode("", "")};
   
   public static String generateId() {
      final var sb = new StringBuilder();
      // Without dashes, 32 hex digits remain, which splits into exactly eight chunks of four.
      final String uuid = UUID.randomUUID().toString().replace("-", "");
      
      // eight 4-hex-digit chunks of the UUID, each mapped onto the alphabet
      for (int i = 0; i<8; i++) {
         // Each chunk is 0 to 65535; for example, "00ff" is 255, and 255 % 36 = 3 selects
         // ALPHABET[3]. Because 65536 = 36 × 1820 + 16, indices 0 to 15 are slightly more likely,
         // and chunk 3 always starts with the UUID version digit 4.
         int idx = Integer.parseInt(uuid.substring(i*4, (i*4)+4), 16)%ALPHABET.length;
         sb.append(ALPHABET[idx]);
      }
      return sb.toString();
   }
}
