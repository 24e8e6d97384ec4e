/*
 * Prints the current time as a yyyyMMddHHmmss string and as packed BCD in hex, then compares
 * Int.MAX_VALUE with 0xffFFffFF.
 */
package com.calritix.educate

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

fun main(args: Array<String>) {
    val format = SimpleDateFormat("yyyyMMddHHmmss")
    System.out.print("当前时间： " + format.format(Date()))
    System.out.print("当前时间 BCD： " + str2bcd(format.format(Date())).joinToString("") { "%02x".format(it) })

    System.out.print("int max" + Int.MAX_VALUE)
    System.out.print("maxInt max" + 0xffFFffFF)
    // 0xffFFffFF is beyond Int range, so Kotlin types it as Long and this prints true.
    System.out.print("大于Int.MAX_VALUE" + (0xffFFffFF > Int.MAX_VALUE))
}


fun str2bcd(str: String): ByteArray {
    var str = str
    // Odd lengths get a leading zero, so "123" becomes "0123" and packs to bytes 0x01, 0x23.
    if (str.length % 2 != 0) {
        str = "0$str"
    }
    val buffer = ByteArrayOutputStream()
    val charArr = str.toCharArray()
    run {
        var i = 0
        while (i < charArr.size) {
            buffer.write(((charArr[i].code - '0'.code) shl 4) or (charArr[i + 1].code - '0'.code))
            i += 2
        }
    }
    return buffer.toByteArray()
}
