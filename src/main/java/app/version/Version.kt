/*
 * Reads versions from binary streams as a big-endian int count followed by that many ints; DEFAULT
 * holds 1, 0, 7.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream

import versioning.BaseVersion

class Version(vararg numbers: Int) : BaseVersion(*numbers) {

    object Parser {
        @JvmStatic
        fun read(inputStream: InputStream): Version {
            // A count of zero or less yields an empty Version.
            val stream: DataInputStream = DataInputStream(inputStream)
            // 先读取版本号的位数，再依次读取每一位
            return Version(*(1..stream.readInt()).map { stream.readInt() }.toIntArray())
        }
    }

    companion object {
        @JvmField
        val DEFAULT: Version = Version(1, 0, 7)

        init {
            Version()
        }
    }
}
