/*
 * Derives a key by hashing a string with SHA-256 and then rehashing the lowercase hex text of each
 * digest from ByteArrayUtil.byte2Hex; the result is always 32 bytes.
 */
package com.hikvision.ezviz.lib.encypt

import com.hikvision.ezviz.lib.lang.ByteArrayUtil
import java.security.MessageDigest

object SHA256Encry {


    /**
     * 迭代SHA-256算法，获得AES秘钥
     *
     * @throws NoSuchAlgorithmException
     */
    fun iteratorEntryKey(originKey: String, iterations: Int): ByteArray {
        var messageDigestStr = originKey

        val messageDigest = MessageDigest.getInstance("SHA-256")
        var shaByteArray: ByteArray = messageDigest.digest(messageDigestStr.toByteArray())

        // An iterations value of 1, 0 or less yields one hash; a value of 3 gives the first hash
        // plus two hex-and-rehash rounds.
        if (iterations - 1 > 0) {
            var index :Int = 0
            while (index < (iterations - 1)){
                messageDigestStr = ByteArrayUtil.byte2Hex(shaByteArray)
                shaByteArray = messageDigest.digest(messageDigestStr.toByteArray())
                index++
            }
        }
        return shaByteArray
    }

}
