/*
 * Checks hex conversion both ways and ByteArrayUtil.getValidByte, which truncates at the first
 * zero byte and maps null to an empty array.
 */
package com.hikvision.ezviz.lib.lang

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ByteArrayUtilTest {

    @Test
    fun hexKeepsLeadingZerosAndMasksNegatives() {
        // -1 prints as ff and 0x0A keeps its leading zero: two lowercase digits per byte.
        assertEquals("0aff", ByteArrayUtil.byte2Hex(byteArrayOf(0x0A, -1)))
        assertContentEquals(byteArrayOf(0x0A, -1), ByteArrayUtil.hex2Byte("0aff"))
    }

    @Test
    fun hex2ByteDropsAnOddDigitAndRefusesNonHex() {
        // A trailing odd digit is ignored, so 0af gives one byte.
        assertContentEquals(byteArrayOf(0x0A), ByteArrayUtil.hex2Byte("0af"))
        assertFailsWith<NumberFormatException> { ByteArrayUtil.hex2Byte("zz") }
    }

    @Test
    fun getValidByteCutsAtTheFirstZero() {
        assertContentEquals(byteArrayOf(1, 2), ByteArrayUtil.getValidByte(byteArrayOf(1, 2, 0, 3)))
        assertContentEquals(ByteArray(0), ByteArrayUtil.getValidByte(byteArrayOf(0, 1)))
        assertContentEquals(byteArrayOf(1, 2), ByteArrayUtil.getValidByte(byteArrayOf(1, 2)))
        assertContentEquals(ByteArray(0), ByteArrayUtil.getValidByte(null))
    }
}
