/*
 * Computes MD5 digests as hex text: getMD5 hashes the UTF-8 bytes and encodes them with bytesToHex
 * in uppercase, while stringToMD5 pads a BigInteger hex form to 32 characters and keeps every
 * other one.
 */
package com.galbetor.anquanmanager.http;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static void main(String args[]) {
        String hashValue = getMD5("99991");
        System.out.println(hashValue);
    }

    /**
     * MD5签名
     *
     * @param passWord 需要加密的密码(或字符串)
     * @return 返回加密后的MD5字符串
     */
    public static String getMD5(String passWord) {
        // This value is returned unchanged if hashing throws, so a failure yields an empty string.
        String signStr = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(passWord.getBytes("UTF-8"));
            signStr = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signStr;
    }

    public static String stringToMD5(String plainText) {//要加密的字符
        byte[] secretBytes = null;
        StringBuffer buf = new StringBuffer();
        StringBuffer sb = new StringBuffer();
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
            // toString(16) drops leading zeros, so a first byte of 0x0a gives 31 characters; the
            // loop below pads the result back to 32.
            String md5code = new BigInteger(1, secretBytes).toString(16);// 16进制数字
            for (int i = 0; i < 32 - md5code.length(); i++) {// 如果生成数字未满32位，需要前面补0
                buf.append("0");
            }
            buf.append(md5code);
            System.out.println("32result: " + buf.toString());// 32位的加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Keeps indexes 0, 2, ..., 30, which gives 16 characters.
        for (int i = 0; i < buf.length(); i++) {//取偶数位字符
            if (i % 2 == 0)
                sb.append(buf.charAt(i));
        }
        return sb.toString().toLowerCase();
    }

    /**
     * 二进制转字符串
     *
     * @param bytes 通过MessageDigest后返回的字节数组
     * @return 返回加密后的MD5字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 maps a signed -1 to 255, so toHexString gives ff rather than ffffffff.
            int r = bytes[i];
            if (r < 0) {
                r += 256;
            }
            // Pads one-digit values, so 10 becomes 0a and each byte takes two characters.
            if (r < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(r));
        }
        return sb.toString().toUpperCase();
    }
}
