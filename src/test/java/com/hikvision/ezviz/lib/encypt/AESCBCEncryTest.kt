/*
 * Checks AESCBCEncry output sizes, a round trip under a key from SHA256Encry, and the cut of
 * decrypted bytes at the first zero. zeros is the IV in every test and the key in all but the
 * round trip.
 */
package com.hikvision.ezviz.lib.encypt

import com.hikvision.ezviz.lib.lang.ByteArrayUtil
import javax.crypto.IllegalBlockSizeException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class AESCBCEncryTest {
    private val zeros = ByteArray(16)

    @Test
    fun encryptsAnEmptyMessageAsOneZeroBlock() {
        val cipher = AESCBCEncry.encrypt(zeros, zeros, ByteArray(0))
        // Thirty-two hex digits, so an empty input still yields one 16-byte block.
        assertEquals("66e94bd4ef8a2c3b884cfa59ca342b2e", ByteArrayUtil.byte2Hex(cipher))
    }

    @Test
    fun decryptsBackUnderADerivedKey() {
        val key = SHA256Encry.iteratorEntryKey("secret", 100)
        val message = "hello world".toByteArray()
        assertContentEquals(message, AESCBCEncry.decrypt(key, zeros, AESCBCEncry.encrypt(key, zeros, message)))
    }

    @Test
    fun padsToTheNextWholeBlock() {
        // Sixteen bytes already fill a block yet become 32, so padding is always added.
        assertEquals(16, AESCBCEncry.encrypt(zeros, zeros, ByteArray(5) { 1 }).size)
        assertEquals(32, AESCBCEncry.encrypt(zeros, zeros, ByteArray(16) { 1 }).size)
    }

    @Test
    fun aZeroInsideTheMessageEndsIt() {
        // Bytes after the first zero, here the 3, are lost on decrypt.
        val cipher = AESCBCEncry.encrypt(zeros, zeros, byteArrayOf(1, 2, 0, 3))
        assertContentEquals(byteArrayOf(1, 2), AESCBCEncry.decrypt(zeros, zeros, cipher))
    }

    @Test
    fun decryptRefusesAPartialBlock() {
        // Fifteen bytes is no whole block, so decryption throws.
        assertFailsWith<IllegalBlockSizeException> { AESCBCEncry.decrypt(zeros, zeros, ByteArray(15)) }
    }

    @Test
    fun getValidByteCutsAtTheFirstZero() {
        assertContentEquals(byteArrayOf(1, 2), AESCBCEncry.getValidByte(byteArrayOf(1, 2, 0, 3)))
        assertContentEquals(ByteArray(0), AESCBCEncry.getValidByte(byteArrayOf(0, 1)))
        assertContentEquals(byteArrayOf(1, 2), AESCBCEncry.getValidByte(byteArrayOf(1, 2)))
    }
}
