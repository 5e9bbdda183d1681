/*
 * Pins iteratorEntryKey against a direct SHA-256: counts of 0 and 1 both hash once, and round two
 * hashes the lowercase hex text of round one.
 */
package com.hikvision.ezviz.lib.encypt

import java.security.MessageDigest
import kotlin.test.Test
import kotlin.test.assertContentEquals

class SHA256EncryTest {
    private val abcHex = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    @Test
    fun oneOrZeroIterationsGivePlainSha256() {
        val digest = sha256("abc")
        assertContentEquals(digest, SHA256Encry.iteratorEntryKey("abc", 1))
        assertContentEquals(digest, SHA256Encry.iteratorEntryKey("abc", 0))
    }

    @Test
    fun laterRoundsHashTheLowercaseHexText() {
        // Passes only if abcHex equals round one's digest in lowercase hex.
        assertContentEquals(sha256(abcHex), SHA256Encry.iteratorEntryKey("abc", 2))
    }
}
