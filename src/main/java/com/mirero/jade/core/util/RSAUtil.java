/*
 * Wraps JCA RSA for string-based use: genKeyPair makes a 1024-bit key pair in a map, and the two
 * getters export each key as NO_WRAP Base64 of its encoded form. The other methods take those
 * Base64 key strings back, rebuild the keys through KeyFactory, and return or accept Base64
 * results, so every string crossing the API is Base64 except the plaintext and the charset.
 * Encryption and decryption split data into fixed blocks sized for 1024-bit keys, and signing and
 * verification must share the same charset and SIGNATURE_ALGORITHM. No state is shared between
 * calls.
 */
package com.mirero.jade.core.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/*
 * RSA 工具类。提供加密，解密，签名，验签，生成密钥对等方法。
 */
public class RSAUtil {

    /**
     * 加密算法RSA
     */
    public static final String KEY_ALGORITHM = "RSA";

    /**
     * 签名算法
     */
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";

    /**
     * BASE64和加密专用的flags
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    /**
     * 获取公钥的key
     */
    private static final String PUBLIC_KEY = "RSAPublicKey";

    /**
     * 获取私钥的key
     */
    private static final String PRIVATE_KEY = "RSAPrivateKey";

    /**
     * RSA1024最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * RSA1024最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * 随机生成1024位密钥对
     *
     * @return 包含公钥和私钥的Map
     * @throws Exception
     */
    public static Map<String, Object> genKeyPair() throws Exception {
        // 获取密钥对生成器
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        // 初始化密钥对生成器，密钥长度为1024位
        keyPairGen.initialize(1024);
        // Each call yields a fresh random pair, and the getters find the keys only under the
        // PUBLIC_KEY and PRIVATE_KEY map keys.
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 得到公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // 得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // 将公钥和私钥保存到Map
        Map<String, Object> keyMap = new HashMap<>(2);
        keyMap.put(PUBLIC_KEY, publicKey);
        keyMap.put(PRIVATE_KEY, privateKey);
        return keyMap;
    }

    /**
     * 获取Map中的私钥
     *
     * @param keyMap 密钥信息
     * @return Base64编码的私钥，找不到时返回null
     */
    public static String getPrivateKey(Map<String, Object> keyMap) throws Exception {
        // A value that is not a Key would fail this cast, while an absent entry returns null
        // instead of throwing.
        Key key = (Key) keyMap.get(PRIVATE_KEY);

        // 如果找不到，返回null。
        if (key == null) {
            return null;
        }

        // For an RSA private key this is PKCS#8 DER, the format that decryptByPrivateKey and sign
        // parse back.
        byte[] keyBytes = key.getEncoded();

        // 使用Base64对进行二次编码
        return Base64.encodeToString(keyBytes, BASE64_FLAGS);
    }

    /**
     * 获取Map中的公钥
     *
     * @param keyMap 密钥信息
     * @return Base64编码的公钥，找不到时返回null
     * @throws Exception
     */
    public static String getPublicKey(Map<String, Object> keyMap) throws Exception {
        Key key = (Key) keyMap.get(PUBLIC_KEY);
        if (key == null) {
            return null;
        }

        // 获取公钥的编码字节数组
        byte[] keyBytes = key.getEncoded();
        // The public key encodes as X.509 SubjectPublicKeyInfo, which matches the
        // X509EncodedKeySpec used by encryptByPublicKey and verify.
        return Base64.encodeToString(keyBytes, BASE64_FLAGS);
    }

    /**
     * 用公钥加密
     *
     * @param data 需要加密的数据
     * @param key  公钥
     * @param charset 字符集（例如："UTF-8"）
     * @return  返回经过Base64编码后的加密串
     * @throws Exception
     */
    public static String encryptByPublicKey(String data, String key, String charset) throws Exception {
        byte[] dataBytes = data.getBytes(charset);
        // The key string must be unwrapped Base64, as produced by getPublicKey.
        byte[] keyBytes = Base64.decode(key, BASE64_FLAGS);
        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

        // 生成公钥
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

        // 获取加密算法
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());

        // 对数据加密
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // Each chunk of at most MAX_ENCRYPT_BLOCK bytes is encrypted separately, and the 128-byte
        // ciphertext blocks are joined together. For 300 bytes of input the chunks are 117, 117
        // and 66, which gives 384 bytes of output.
        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;

        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // MAX_ENCRYPT_BLOCK is 11 bytes below the 128-byte block size of a 1024-bit key, which
            // leaves space for the cipher's padding.
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset grows by one full block per pass, so the loop ends once the last partial
            // chunk is written. Empty input skips the loop and yields an empty string.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }

        byte[] encryptedData = out.toByteArray();
        out.close();
        // 返回Base64编码字符串
        return android.util.Base64.encodeToString(encryptedData, BASE64_FLAGS);
    }

    /**
     * 用私钥解密
     *
     * @param data 加密过的数据
     * @param key  用Base64编码过的私钥
     * @param charset 字符集（例如："UTF-8"）
     * @return 字符串数据
     * @throws Exception
     */
    public static String decryptByPrivateKey(String data, String key, String charset) throws Exception {
        // Input must be the Base64 output of encryptByPublicKey with a matching key, and its
        // decoded bytes are split into 128-byte ciphertext blocks, so 384 bytes decrypt as three
        // blocks.
        byte[] dataBytes = Base64.decode(data, BASE64_FLAGS);
        byte[] keyBytes = Base64.decode(key, BASE64_FLAGS);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;

        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // Both block sizes assume 1024-bit keys as made by genKeyPair, so a key of another
            // size would split the ciphertext at the wrong boundaries.
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        out.close();
        // The joined plaintext bytes are decoded with the given charset, which must match the one
        // used for encryption.
        return out.toString(charset);
    }

    /**
     * RSA签名值计算
     *
     * @param data       签名数据
     * @param privateKey 签名私钥
     * @param charSet    计算签名时使用的字符集
     * @return 签名值（签名信息的RSA值做Base64编码后的字符串）
     * @throws Exception
     */
    public static String sign(String data, String privateKey, String charSet) throws Exception {
        byte[] dataBytes = data.getBytes(charSet);
        final byte[] encodedKey = Base64.decode(privateKey, BASE64_FLAGS);
        // The private key string is parsed as PKCS#8, matching the output of getPrivateKey.
        PrivateKey pk = KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(encodedKey));

        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(pk);
        signature.update(dataBytes);
        // Before Base64 encoding, the raw signature is as long as the modulus, which is 128 bytes
        // for a genKeyPair key.
        byte[] sign = signature.sign();
        return android.util.Base64.encodeToString(sign, BASE64_FLAGS);
    }

    /**
     * RSA 签名验证
     *
     * @param data 待签名数据
     * @param publicKey 公钥
     * @param sign  签名值
     * @param charSet 计算签名时使用的字符集
     * @return RSA签名验证结果
     * @throws Exception
     */
    public static boolean verify(String data, String publicKey, String sign, String charSet) throws Exception {
        byte[] dataBytes = data.getBytes(charSet);
        byte[] encodedKey = Base64.decode(publicKey, BASE64_FLAGS);
        PublicKey pubKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encodedKey));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        // Verification must use the same SIGNATURE_ALGORITHM and charSet as sign, or even matching
        // data fails.
        signature.initVerify(pubKey);
        signature.update(dataBytes);
        // A mismatched signature returns false, but a sign string that is badly formed can throw
        // instead.
        return signature.verify(Base64.decode(sign, BASE64_FLAGS));
    }

    /**
     * Runs a full round trip: it generates keys, exports them, encrypts and decrypts a short
     * string, then signs and verifies it, printing each result. Any exception is printed rather
     * than rethrown.
     */
    public static void main(String[] args) {
        try {

            long start = System.currentTimeMillis();
            Map<String, Object> keyMap = RSAUtil.genKeyPair();
            String publicKey = RSAUtil.getPublicKey(keyMap);
            String privateKey = RSAUtil.getPrivateKey(keyMap);
            System.out.printf("rsa privateKey:%s\nrsa publicKey:%s%n", privateKey, publicKey);
            System.out.printf("初始化耗时 %s ms%n", (System.currentTimeMillis() - start));


            String data = "123";
            String encryptData = RSAUtil.encryptByPublicKey(data, publicKey, "UTF-8");
            String decryptData = RSAUtil.decryptByPrivateKey(encryptData, privateKey, "UTF-8");
            System.out.printf("data:%s, encryptData:%s, decryptData:%s%n", data, encryptData, decryptData);

            String sign = RSAUtil.sign(data, privateKey, "UTF-8");
            boolean verify = RSAUtil.verify(data, publicKey, sign, "UTF-8");
            System.out.printf("data:%s, sign:%s, verify:%s%n", data, sign, verify);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
