/*
 * Byte-level helpers for comparing ranges of two byte arrays, checking an offset and count window
 * against a size, reversing byte order in 16- and 32-bit values, and formatting bytes and ints as
 * hex. Each function stands alone and shares no state with the others.
 */
package unnamed

fun rangeEquals(
    a: ByteArray, aOffset: Int,
    b: ByteArray, bOffset: Int, byteCount: Int
): Boolean {
    // No bounds check is made here, so callers keep both ranges inside their arrays; a byteCount
    // of 0 returns true.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // ORing offset and byteCount goes negative if either is negative, and comparing size - offset
    // with byteCount avoids overflow in offset + byteCount. For example, size=10, offset=4 and
    // byteCount=7 throws because 6 < 7.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun Short.reverseBytes(): Short {
    val i = this.toInt() and 0xffff
    // Masking to 0xffff first drops sign extension. For example, 0x1234 becomes 0x3412.
    val reversed = ((i and 0x00ff) shl 8) or ((i and 0xff00) ushr 8)
    return reversed.toShort()
}

fun Int.reverseBytes(): Int {
    return ((this and 0x000000ff) shl 24) or
        ((this and -0x1000000) ushr 24) or
        ((this and 0x00ff0000) ushr 8) or
        ((this and 0x0000ff00) shl 8)
}

fun Byte.toHexString(): String {
    val result = CharArray(2)
    result[0] = HEX_DIGIT_CHARS[(this.toInt() shr 4) and 0xf]
    result[1] = HEX_DIGIT_CHARS[this.toInt() and 0xf]
    return String(result)
}

fun Int.toHexString(): String {
    // Without this case the zero-skipping loop would reach i=8 and return an empty string.
    if (this == 0) {
        return "0"
    }
    val result = CharArray(8)
    result[0] = HEX_DIGIT_CHARS[(this shr 28) and 0xf]
    result[1] = HEX_DIGIT_CHARS[(this shr 24) and 0xf]
    result[2] = HEX_DIGIT_CHARS[(this shr 20) and 0xf]
    result[3] = HEX_DIGIT_CHARS[(this shr 16) and 0xf]
    result[4] = HEX_DIGIT_CHARS[(this shr 12) and 0xf]
    result[5] = HEX_DIGIT_CHARS[(this shr 8) and 0xf]
    result[6] = HEX_DIGIT_CHARS[(this shr 4) and 0xf]
    result[7] = HEX_DIGIT_CHARS[this and 0xf]

    // Skip leading zeros.
    var i = 0
    while (i < 8 && result[i] == '0') {
        i++
    }
    // Leading zero digits are dropped, so 0x000001A0 keeps only its last three digits.
    return String(result, i, 8 - i)
}
