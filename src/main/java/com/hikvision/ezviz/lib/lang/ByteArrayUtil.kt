/*
 * Converts between byte arrays and two-digit hex strings, and trims byte arrays at their first
 * zero byte.
 */
package com.hikvision.ezviz.lib.lang

object ByteArrayUtil {

    /**
     * ASC:0 为补位分隔符
     * @param byteArray 目的数据
     * @return 去掉无效数据
     */
    fun getValidByte(byteArray: ByteArray? ):ByteArray{
        // Null is treated like empty input.
        if (byteArray == null){
            return ByteArray(0);
        }
        var length = 0;

        // Only bytes before the first zero are kept; for example [7, 0, 9] returns [7].
        for (item in byteArray) {
            if (item != 0.toByte()){
                length ++
            }else{
                break
            }
        }

        if (length == 0){
            return ByteArray(0);
        }else{
            var destination = ByteArray( length )
            System.arraycopy(byteArray, 0, destination, 0, length)
            return destination;
        }
    }


    /**
     * 字节转换为16进制字符串
     *
     * @param bytes
     */
    fun byte2Hex(bytes: ByteArray): String {
        val strBuffer = StringBuffer()
        for (byte in bytes) {
            // Masking with 0xFF turns -1 into 255, so the text is "ff" and not sign-extended; a
            // single digit such as "a" gets a leading zero.
            val hex = Integer.toHexString(byte.toInt() and 0xFF);
            if (hex.length == 1){
                strBuffer.append("0");
            }
            strBuffer.append(hex)
        }
        return strBuffer.toString();
    }

    /**
     * 16进制字符串转换为字节
     */
    fun hex2Byte(hexStr: String): ByteArray {
        // An odd-length string drops its last character; each pair is parsed base 16, so "ff"
        // becomes 255 and then the byte -1.
        val resultArray = ByteArray(hexStr.length / 2)
        for (i in resultArray.indices) {
            resultArray[i] = hexStr.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
        return resultArray
    }
}
