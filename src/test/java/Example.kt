import com.hikvision.ezviz.lib.encypt.AESCBCEncry
import com.hikvision.ezviz.lib.encypt.SHA256Encry
import com.hikvision.ezviz.lib.lang.ByteArrayUtil

/**
 * Example: derives a key from args[0], encrypts args[1], prints both in hex and decrypts it back.
 */
fun main(args: Array<String>) {
    val key = SHA256Encry.iteratorEntryKey(args[0], 100)
    val iv = ByteArray(16)
    val cipherHex = ByteArrayUtil.byte2Hex(AESCBCEncry.encrypt(key, iv, args[1].toByteArray()))
    println("key:     " + ByteArrayUtil.byte2Hex(key))
    println("cipher:  " + cipherHex)
    println("message: " + String(AESCBCEncry.decrypt(key, iv, ByteArrayUtil.hex2Byte(cipherHex))))
}
