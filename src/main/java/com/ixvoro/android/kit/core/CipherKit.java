package com.ixvoro.android.kit.core;

import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <string name="en">
 *      md5       签名
 *      sha       签名
 *      toBase64   base64编码
 *      fromBase64 base64解码
 *      des  加解密
 *      aes  加解密
 * </string>
 *
 * <string name="zh">
 *      md5       签名
 *      sha       签名
 *      toBase64   base64编码
 *      fromBase64 base64解码
 *      des  加解密
 *      aes  加解密
 * </string>
 *
 */
public class CipherKit extends BestKit {
    private static final String ALGORITHM_MD5 = "MD5";
    private static final String ALGORITHM_DES = "DES";
    private static final String ALGORITHM_AES = "AES";
    private static final String ALGORITHM_SHA = "SHA-256";
    private static final String CIPHER_AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    CipherKit() {
    }

    /**
     * <string name="en">
     * 将bytes编码成base64
     * </string>
     * <p>
     * <string name="zh">
     * 将bytes编码成base64
     * </string>
     *
     * @param bytes the bytes
     * @return the base64
     */
    public byte[] toBase64(byte[] bytes) {
        return toBase64(bytes, Base64.NO_WRAP);
    }

    /**
     * <string name="en">
     * 将bytes编码成base64
     * </string>
     * <p>
     * <string name="zh">
     * 将bytes编码成base64
     * </string>
     *
     * @param bytes the bytes
     * @param flags {@link Base64#NO_PADDING 等}
     * @return the base64
     */
    public byte[] toBase64(byte[] bytes, int flags) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return Base64.encode(bytes, flags);
    }

    /**
     * <string name="en">
     * 将base64解码
     * </string>
     * <p>
     * <string name="zh">
     * 将base64解码
     * </string>
     *
     * @param str the base 64 str
     * @return the 解码后bytes
     */
    public byte[] fromBase64(String str) {
        return fromBase64(str, Base64.NO_WRAP);
    }

    /**
     * <string name="en">
     * 将base64解码
     * </string>
     * <p>
     * <string name="zh">
     * 将base64解码
     * </string>
     *
     * @param str   the base 64 str
     * @param flags {@link Base64#NO_PADDING 等}
     * @return the 解码后bytes
     */
    public byte[] fromBase64(String str, int flags) {
        if (isEmpty(str)) {
            return null;
        } else {
            return Base64.decode(str, flags);
        }
    }

    /**
     * <string name="en">
     * 加密
     * </string>
     * <p>
     * <string name="zh">
     * 加密
     * </string>
     *
     * @param bytes     原文
     * @param algorithm 算法类型
     * @return the byte [ ]
     * @throws NoSuchAlgorithmException 没有合适的算法提供者引发此异常
     */
    public byte[] digest(byte[] bytes, String algorithm) throws Exception {
        if (isNotNull(bytes) && bytes.length > 0) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return md.digest(bytes);
        }
        return null;
    }

    /**
     * <string name="en">
     * SHA加密
     * </string>
     * <p>
     * <string name="zh">
     * SHA加密
     * </string>
     *
     * @param text 文字
     * @return hex
     */
    public String sha(String text) {
        return sha(text, ALGORITHM_SHA);
    }

    /**
     * <string name="en">
     * SHA加密
     * </string>
     * <p>
     * <string name="zh">
     * SHA加密
     * </string>
     *
     * @param text      文字
     * @param algorithm 算法类型
     * @return hex
     */
    public String sha(String text, String algorithm) {
        return sha(io().toByte(text), algorithm);
    }

    /**
     * <string name="en">
     * SHA加密
     * </string>
     * <p>
     * <string name="zh">
     * SHA加密
     * </string>
     *
     * @param bytes 原文
     * @return hex
     */
    public String sha(byte[] bytes) {
        return sha(bytes, ALGORITHM_SHA);
    }

    /**
     * <string name="en">
     * SHA加密
     * </string>
     * <p>
     * <string name="zh">
     * SHA加密
     * </string>
     *
     * @param bytes     原文
     * @param algorithm 算法类型
     * @return hex
     */
    public String sha(byte[] bytes, String algorithm) {
        try {
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (isEmpty(algorithm)) {
                algorithm = ALGORITHM_SHA;
            }
            byte digest[] = digest(bytes, algorithm);
            return string().toHex(digest);
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    /**
     * <string name="en">
     * 加密
     * </string>
     * <p>
     * <string name="zh">
     * 加密
     * </string>
     *
     * @param text the text
     * @return the hex
     */
    public String md5(String text) {
        return md5(io().toByte(text));
    }

    /**
     * <string name="en">
     * 加密
     * </string>
     * <p>
     * <string name="zh">
     * 加密
     * </string>
     *
     * @param bytes 原文
     * @return the hex
     */
    public String md5(byte[] bytes) {
        try {
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            byte digest[] = digest(bytes, ALGORITHM_MD5);
            return string().toHex(digest);
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    /**
     * <string name="en">
     * 加密
     * </string>
     * <p>
     * <string name="zh">
     * 加密
     * </string>
     *
     * @param stream 原文
     * @return the hex
     */
    public String md5(InputStream stream) {
        try {
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM_MD5);
            int numRead = 0;
            while ((numRead = stream.read(buffer)) > 0) {
                digest.update(buffer, 0, numRead);
            }
            return string().toHex(digest.digest());
        } catch (Exception e) {
            log(e);
        } finally {
            io().close(stream);
        }
        return null;
    }

    /**
     * <string name="en">
     * 获取一个默认值
     * </string>
     * <p>
     * <string name="zh">
     * 获取一个默认值
     * </string>
     *
     * @return the string
     */
    private String defaultKey() {
        StringBuilder sb = new StringBuilder();
        String hardware = Build.HARDWARE;
        if (isNotEmpty(hardware)) {
            sb.append(hardware);
        }
        String androidId = phone().getAndroidId(getContext());
        if (isNotEmpty(androidId)) {
            sb.append(androidId);
        }
        String serial = phone().getSerial(getContext());
        if (isNotEmpty(serial)) {
            sb.append(serial);
        }
        Signature signature = apk().getSignature(getContext());
        if (isNotNull(signature)) {
            sb.append(signature.toCharsString());
        }

        return md5(sb.toString());
    }

    /**
     * <string name="en">
     * 加解密
     * </string>
     * <p>
     * <string name="zh">
     * 加解密
     * </string>
     *
     * @param text    原文（密文）
     * @param encrypt 加密？解密
     * @return the string
     */
    public String des(String text, boolean encrypt) {
        return des(text, null, encrypt);
    }

    /**
     * <string name="en">
     * 加解密
     * </string>
     * <p>
     * <string name="zh">
     * 加解密
     * </string>
     *
     * @param text    原文（密文）
     * @param key     Key
     * @param encrypt 加密？解密
     * @return the string
     */
    public String des(String text, String key, boolean encrypt) {
        return des(text, key, encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE);
    }

    private String des(String text, String key, int mode) {
        try {
            if (isEmpty(text)) {
                return null;
            }
            if (isEmpty(key)) {
                key = defaultKey();
            }

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            DESKeySpec desKeySpec = new DESKeySpec(toBase64(key.getBytes()));
            cipher.init(mode, SecretKeyFactory.getInstance(ALGORITHM_DES).generateSecret(desKeySpec));

            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] bytes = cipher.doFinal(text.getBytes("UTF-8"));
                return string().toHex(bytes);
            } else {
                byte[] bytes = string().hexToBytes(text);
                bytes = cipher.doFinal(bytes);
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    /**
     * <string name="en">
     * AES加解密
     * </string>
     * <p>
     * <string name="zh">
     * AES加解密
     * </string>
     *
     * @param text    原文（密文）
     * @param encrypt 加密？解密
     * @return the string
     */
    public String aes(String text, boolean encrypt) {
        return aes(text, null, encrypt);
    }

    /**
     * <string name="en">
     * AES加解密
     * </string>
     * <p>
     * <string name="zh">
     * AES加解密
     * </string>
     *
     * @param text    原文（密文）
     * @param key     Key
     * @param encrypt 加密？解密
     * @return the string
     */
    public String aes(String text, String key, boolean encrypt) {
        return aes(text, key, null, encrypt);
    }

    /**
     * <string name="en">
     * AES加解密
     * </string>
     * <p>
     * <string name="zh">
     * AES加解密
     * </string>
     *
     * @param text    原文（密文）
     * @param key     Key
     * @param iv      IV
     * @param encrypt 加密？解密
     * @return the string
     */
    public String aes(String text, String key, String iv, boolean encrypt) {
        return aes(text, key, iv, encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE);
    }

    private String aes(String text, String key, String iv, int mode) {
        try {
            if (isEmpty(text)) {
                return null;
            }
            if (isEmpty(key)) {
                key = defaultKey();
            }
            Cipher cipher = Cipher.getInstance(CIPHER_AES_TRANSFORMATION);

            cipher.init(mode,
                    new SecretKeySpec(digest(key.getBytes(), ALGORITHM_SHA), ALGORITHM_AES),
                    new IvParameterSpec(isNotEmpty(iv) ? iv.getBytes() : new byte[cipher.getBlockSize()]));

            byte[] bytes;
            if (mode == Cipher.DECRYPT_MODE) {
                bytes = string().hexToBytes(text);
                bytes = cipher.doFinal(bytes);
                return new String(bytes, "UTF-8");
            } else {
                bytes = cipher.doFinal(text.getBytes("UTF-8"));
                return string().toHex(bytes);
            }
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    /**
     * <string name="en">
     * RSA加密
     * </string>
     * <p>
     * <string name="zh">
     * RSA加密
     * </string>
     *
     * @param str          the str
     * @param publicKeyStr the public key str
     * @return the string
     */
    public String rsa(String str, String publicKeyStr) {
        return rsa(str, publicKeyStr, "RSA/None/PKCS1Padding");
    }

    /**
     * <string name="en">
     * RSA加密
     * </string>
     * <p>
     * <string name="zh">
     * RSA加密
     * </string>
     *
     * @param str          the str
     * @param publicKeyStr the public key str
     * @param algorithm    {@code "RSA"} or {@code "RSA/None/PKCS1Padding"}
     * @return the string
     */
    public String rsa(String str, String publicKeyStr, String algorithm) {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(fromBase64(publicKeyStr));
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return io().toString(toBase64(cipher.doFinal(str.getBytes())));
        } catch (Exception e) {
            log(e);
        }
        return null;
    }
}
