/*
 * Encrypts and decrypts strings with AES under a key derived from a passphrase, passing ciphertext
 * as Base64 text. Both directions rebuild the key through keyGenerator on each call and return an
 * empty string instead of throwing.
 */
package com.mirero.jade.core.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

  private static final String KEY_ALGORITHM = "AES";
  private static final String CIPHER_ALGORITHM = "AES";

  /**
   * AES加密
   */
  public static String encrypt(String encryptStr, String key) {
    try {
      // Decrypt only recovers the text when keyGenerator derives the same key bytes from the same
      // string.
      Key keySpec = keyGenerator(key);
      Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
      cipher.init(Cipher.ENCRYPT_MODE, keySpec);
      byte[] result = cipher.doFinal(encryptStr.getBytes(StandardCharsets.UTF_8));

      // 通过Base64转码返回
      return Base64.encodeToString(result, Base64.DEFAULT);
    } catch (Exception e) {
    }

    // Reached when any step throws; the exception is discarded without logging.
    return "";
  }

  /**
   * AES解密
   */
  public static String decrypt(String decryptStr, String key) {
    try {
      Key keySpec = keyGenerator(key);
      Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
      cipher.init(Cipher.DECRYPT_MODE, keySpec);

      byte[] result = cipher.doFinal(Base64.decode(decryptStr, Base64.DEFAULT));
      // Without a charset, new String uses the platform default to decode the plaintext bytes.
      return new String(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  // 生成密钥对象
  private static Key keyGenerator(String strKey)
      throws NoSuchAlgorithmException, UnsupportedEncodingException, NoSuchProviderException {
    KeyGenerator keyGen = KeyGenerator.getInstance(KEY_ALGORITHM);
    // Seeded from the key string before any output, so the 128-bit key follows from that string;
    // an absent provider throws NoSuchProviderException.
    SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
    secureRandom.setSeed(strKey.getBytes());
    keyGen.init(128, secureRandom);
    SecretKey secretKey = keyGen.generateKey();
    byte[] bytesKey = secretKey.getEncoded();

    // 生成密钥
    return new SecretKeySpec(bytesKey, KEY_ALGORITHM);
  }
}
