/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without cipher padding, padding messages
 * itself with zero bytes up to a multiple of 16. encrypt pads the message and then calls
 * encryptDecrypt, while decrypt calls encryptDecrypt and then cuts the plaintext at its first zero
 * byte through getValidByte. As a result, a message survives the round trip intact only if it
 * holds no zero byte.
 */
package com.hikvision.ezviz.lib.encypt

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESCBCEncry {
    private const val ALGORITHM = "AES"
    private const val AES_CBC_NO_PADDING = "AES/CBC/NoPadding"

    /**
     * 根据密钥和向量加密消息
     *
     * @param key AES秘钥
     * @param IV  初始化向量
     * @param message 加密信息
     */
    @Throws(Exception::class)
    fun encrypt(key: ByteArray, IV: ByteArray, message: ByteArray): ByteArray {
        // At least one byte is always added: a 5-byte message gives (0+1)*16 = 16, and a 16-byte
        // message gives (1+1)*16 = 32, one full block of zeros.
        val paddedLength = (message.size / 16 + 1) * 16
        val paddedMessage = ByteArray(paddedLength)
        for (index in paddedMessage.indices) {
            if (index < message.size) {
                paddedMessage[index] = message[index]
            } else {
                paddedMessage[index] = 0
            }
        }
        return encryptDecrypt(Cipher.ENCRYPT_MODE, key, IV, paddedMessage)
    }

    /**
     * AES加解密
     *
     * @param mode AES加密模式
     * @param key  AES秘钥
     * @param IV   初始化向量
     *
     */
    @Throws(Exception::class)
    private fun encryptDecrypt(mode: Int, key: ByteArray, IV: ByteArray, message: ByteArray): ByteArray {
        // AES加密
        val cipher = Cipher.getInstance(AES_CBC_NO_PADDING)
        // Cipher.init throws unless the key is 16, 24 or 32 bytes and the IV is 16 bytes.
        val keySpec = SecretKeySpec(key, ALGORITHM)
        val ivSpec = IvParameterSpec(IV)
        // 初始化加密模式和秘钥
        cipher.init(mode, keySpec, ivSpec)
        // With NoPadding, doFinal needs an input length that is a multiple of 16; decrypt passes
        // ciphertext through unchanged, so other lengths throw.
        return cipher.doFinal(message)
    }

    /**
     * 解密信息
     *
     * @param key  AES秘钥
     * @param IV   初始化向量
     * @param message 解密信息
     */
    @Throws(Exception::class)
    fun decrypt(key: ByteArray, IV: ByteArray, message: ByteArray): ByteArray {
        val originData = encryptDecrypt(Cipher.DECRYPT_MODE, key, IV, message)
        // This removes the zero bytes that encrypt appended.
        return getValidByte(originData)
    }

    /**
     * ASC:0 为补位分隔符
     *
     * @param byteArray 目的数据
     */
    fun getValidByte(byteArray: ByteArray): ByteArray {
        // Counts the bytes before the first zero byte, so [65, 66, 0, 67] gives length 2 and
        // returns [65, 66].
        var length = 0;
        for (item in byteArray) {
            if (item != 0.toByte()) {
                length++;
            } else {
                break;
            }
        }
        // Empty input, or input whose first byte is zero, yields an empty array.
        if (length == 0) {
            return ByteArray(0)
        } else {
            val destination = ByteArray(length)
            System.arraycopy(byteArray, 0, destination, 0, length)
            return destination
        }
    }

}
