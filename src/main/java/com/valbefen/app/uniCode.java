/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 64 lowercase hex digits followed by a
 * fixed four-character suffix, 68 characters in all.
 */
package com.valbefen.app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public interface uniCode {
  static String sha256_uniCode(String base) throws NoSuchAlgorithmException {
    final MessageDigest digest = MessageDigest.getInstance("SHA-256");
    final byte[] hashbytes = digest.digest(base.getBytes(StandardCharsets.UTF_8));
    StringBuilder hexString = new StringBuilder();
    for (byte hashbyte : hashbytes) {
      String hex=Integer.toHexString(0xff & hashbyte);
      // Each byte must give two digits; for example, 0x0a becomes "a" and is padded to "0a".
      if(hex.length()==1) {
        hexString.append('0');
      }
      hexString.append(hex);
    }
    return hexString.append("qywt").toString();
  }
}
