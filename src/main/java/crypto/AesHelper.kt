package crypto

import com.google.ads.pro.aes.AESConstants

/**
 * Byte-level AES helpers. State arrays are row-major, with 4 rows and AESConstants.nb columns. Key
 * words hold their first byte in bits 31-24.
 */
object AesHelper {

    @JvmStatic
    fun substituteByte(original: Byte): Byte {
        val value = original.toInt()

        // The high nibble picks the S-box row and the low nibble the column, so 0x53 reads
        // sbox[5][3]. The mask keeps both indexes in 0..15 even for negative bytes.
        val u1y = value shr 4 and 0xf
        val u2x = value and 0xf

        return AESConstants.sbox[u1y][u2x]
    }

    @JvmStatic
    fun xorFourBytes(
        b1: Byte, b2: Byte, b3: Byte, b4: Byte
    ): Byte {
        // Sign extension from toInt() does not matter, because toByte() keeps only the low 8 bits
        // of the XOR.
        var result = 0

        result = result xor b1.toInt()
        result = result xor b2.toInt()
        result = result xor b3.toInt()
        result = result xor b4.toInt()

        return result.toByte()
    }

    @JvmStatic
    fun gfBitMask(b: Int, mask: Int): Byte {
        var byte = b;
        val byteMask: Byte = mask.toByte()

        // tempBits[i] holds b times 2^i in GF(2^8), reduced by 0x11b whenever the shift carries
        // out of bit 7.
        val tempBits = ByteArray(8);

        // tempBits[0] will be the byte itself
        tempBits[0] = (byte).toByte()

        // Fill the other indices of the bit array up with successive multiples by 2
        for (index in 1 until 8) {
            // For example, 0x57 gives 0xae, then 0x15c, which reduces to 0x47.
            var curTemp: Int = (tempBits[index - 1].toInt() and 0xff) shl 1

            if (curTemp and 0x100 != 0) {
                // reduce by the AES polynomial if a carry occurred
                curTemp = curTemp xor 0x11b
            }

            tempBits[index] = curTemp.toByte()

        }

        // final byte to return
        var finalByte: Byte = 0x00

        for (index in 0 until 8) {
            // Index i contributes only when bit i of (mask and bMasks[i]) is set. The result is
            // the XOR of the kept multiples.
            if (((byteMask.toInt() and AESConstants.bMasks[index].toInt()) shr index) and 0x01 != 0x01) {
                tempBits[index] = 0x00
            }
            finalByte = finalByte.toInt().xor(tempBits[index].toInt()).toByte()
        }

        return finalByte
    }

    @JvmStatic
    fun subWord(w: Int): Int {
        var result = 0
        // This mask starts on the top byte and moves right 8 bits per pass, so bytes are
        // substituted from high to low.
        var byte = 0xff000000.toInt()

        //apply to each 8bit, starting from the left
        for (i in 0 until 4) {
            //take the current 8bit and move it to the right end
            var b1: Int = w.and(byte).ushr(24 - 8 * i)
            //get replacement byte
            b1 = substituteByte(b1.toByte()).toInt() and 0xff
            //result shl 8 for add new byte
            result = result shl 8
            //add replacement byte to result
            result = result xor b1
            //move mask right 8bit for next step
            byte = byte.ushr(8)
        }
        return result
    }

    @JvmStatic
    fun expandKey(key: ByteArray): IntArray {
        // Holds nb words per round plus the initial key. key must supply at least 4 * nk bytes.
        val roundKeys = IntArray(AESConstants.nb * (AESConstants.nr + 1))

        for (round in 0 until AESConstants.nk) {
            // No 0xff mask is needed here, because shl 24 pushes the sign-extension bits out.
            var word = key[4 * round].toInt() shl 24 // byte 0 -> 31-24
            word =
                word xor (key[4 * round + 1].toInt() and 0xff shl 16) // byte1 -> 23-16
            word =
                word xor (key[4 * round + 2].toInt() and 0xff shl 8) // byte2 -> 15-8
            word =
                word xor (key[4 * round + 3].toInt() and 0xff) // byte3 -> 7-0
            roundKeys[round] = word
        }

        var round = AESConstants.nk
        while (round < AESConstants.nb * (AESConstants.nr + 1)) {
            var temp = roundKeys[round - 1]
            // Every nk-th word is rotated, substituted and XORed with rcon[round / nk], so rcon is
            // read from index 1.
            if (round % AESConstants.nk == 0) {
                //apply for w[i-1]
                //rotate left by 8bit: the first 8bit of prev word moves to the end
                temp = (temp shl 8) xor (temp ushr 24 and 0xff)
                //appy subbyte for byte
                temp = subWord(temp)
                //xor with round const at that time
                temp = temp xor (AESConstants.rcon.get(round / AESConstants.nk)).toInt()
            } else if (AESConstants.nk > 6 && round % AESConstants.nk == 4) {
                temp = subWord(temp)
            }
            // Each word is the word nk positions back XORed with temp.
            roundKeys[round] = roundKeys[round - AESConstants.nk] xor temp
            round++
        }

        return roundKeys
    }

    @JvmStatic
    fun shiftRows(state: Array<ByteArray>): Array<ByteArray> {
        val result = Array(state.size) { ByteArray(state[0].size) }

        //row 0 is not shifted
        result[0] = state[0]

        for (i in 1 until state.size)
            for (j in 0 until state[i].size)
                // Row i rotates right by i, so row 1 [a,b,c,d] becomes [d,a,b,c]. invShiftRows
                // undoes this.
                result[i][(j + i) % AESConstants.nb] = state[i][j]

        return result
    }

    @JvmStatic
    fun addRoundKey(
        state: Array<ByteArray>, roundKeys: IntArray, round: Int
    ): Array<ByteArray> {
        // Builds a new array and leaves state unchanged. state needs at least 4 rows.
        val tempState = Array(state.size) { ByteArray(state[0].size) }

        //number column in state
        for (i in 0 until AESConstants.nb) {
            // round is used directly as a word index. Column i takes word round + i, and row r
            // takes byte r counted from the top.
            tempState[0][i] =
                (state[0][i].toInt() xor (roundKeys[round + i] ushr 24 and 0xff).toInt()).toByte()
            tempState[1][i] =
                (state[1][i].toInt() xor (roundKeys[round + i] ushr 16 and 0xff).toInt()).toByte()
            tempState[2][i] =
                (state[2][i].toInt() xor (roundKeys[round + i] ushr 8 and 0xff).toInt()).toByte()
            tempState[3][i] =
                (state[3][i].toInt() xor (roundKeys[round + i] ushr 0 and 0xff).toInt()).toByte()
        }
        return tempState
    }

    @JvmStatic
    fun invShiftRows(state: Array<ByteArray>): Array<ByteArray> {
        val result = Array(state.size) { ByteArray(state[0].size) }

        //row 0 is not shifted
        result[0] = state[0]

        for (i in 1 until state.size)
            for (j in 0 until state[i].size)
                result[i][j] = state[i][(j + i) % AESConstants.nb]

        return result
    }
}
