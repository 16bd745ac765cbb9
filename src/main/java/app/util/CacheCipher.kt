/*
 * Encrypts and decrypts strings with one fixed 16-byte key, using the AES-style round helpers in
 * AesHelper and the tables in AESConstants. encrypt turns UTF-8 text into 4x4 column-major state
 * blocks filled out with 0x09, runs the rounds on each block and emits uppercase hex. decrypt
 * parses that hex, runs the steps in reverse order with the inverse tables, strips trailing 0x09
 * bytes and decodes UTF-8. Each call first writes the shared AESConstants.nk and nr fields, which
 * the round loops and key offsets then read. toBytes and toStateBlocks are the conversion steps
 * both directions share.
 */
package app.util

import android.util.Log
import com.google.ads.pro.aes.AESConstants
import crypto.AesHelper

object CacheCipher
{
    fun decrypt(input: String): String?
    {
        // Both methods write these same shared values; nr sets the round loop bounds and the
        // outermost key offset nr * nb.
        AESConstants.nk = 4;
        AESConstants.nr = 10;

        // A hex string of odd length or with a non-hex character throws IllegalArgumentException
        // from toBytes rather than reaching this null branch.
        val byteCipher = input.toBytes(0) ?: return null.also {
            Log.d("aes", "decodeCache: byteCipher is null")
        }

        // encrypt only emits whole 16-byte blocks (32 hex chars each), so any other byte count is
        // rejected.
        if (byteCipher.size % 16 != 0) {
            Log.d("aes", "decodeCache: byteCipher error")
            return null
        }

        // After the check above this is size / 16; for example, 64 hex chars give 32 bytes and 2
        // blocks.
        val numBlock = if (byteCipher.size % 16 ==0)
            byteCipher.size/16 else byteCipher.size/16 +1;

        // The key is a fixed literal taken as UTF-8 bytes, and the check below accepts it only if
        // it encodes to exactly 16 bytes.
        val byteKey = "AES_KEY_16_CHARS".toBytes(1)
            ?: return null.also { Log.d("aes", "decodeCache: byteKey is null") }

        if (byteKey.size != 16) {
            Log.d("aes", "decodeCache: NAME_KEY_AES error")
            return null
        }

        // * (mảng 1 chiều) => khóa mở rộng dùng cho các roundkey
        val expandedKey = AesHelper.expandKey(byteKey)

        // * numBlock lấy theo độ dài của văn bản mã hóa
        val block = byteCipher.toStateBlocks(numBlock);
        // * mảng chứa block sau khi đưa về văn bản rõ
        val deBlocks = Array(numBlock) { Array(4) { ByteArray(4) } }
        // * chuỗi sau khi ghép các block lại, loại bỏ các ký tự 09
        val stringOutlet = ArrayList<Byte>()

        // Each block is undone on its own with the same expanded key, with no chaining, so equal
        // ciphertext blocks give equal plaintext blocks.
        repeat(numBlock) { indexBlock ->
            // * block chuyển sang ma
            var ma = block[indexBlock]

            // * thực hiện nr-1 lần, mỗi lần AddroundKey với | MixColumn | ShitfRow | InvSubBytes
            ma = AesHelper.addRoundKey(ma, expandedKey, AESConstants.nr * AESConstants.nb);

            // With nr = 10 this visits rounds 9 down to 1 with key offsets 9 * nb down to nb,
            // reversing encrypt's substitute, invShiftRows, mix, key order: shiftRows, inverse
            // S-box, key, then inverse mixing.
            for (indexRound in AESConstants.nr - 1 downTo 1) {
                // * shitfrow ma[nr]
                ma = AesHelper.shiftRows(ma);

                // * phép tra sbox để tìm 1 hoặc nhiều byte và thay thế vào byte đó
                for (row in ma.indices)
                    for (col in ma[row].indices) {
                        // The byte is masked to 0..255 because Kotlin bytes are signed; the high
                        // nibble picks the sboxInv row and the low nibble the column, so 0xA7
                        // gives row 10, column 7.
                        val value = ma[row][col].toInt() and 0xFF
                        val i = value shr 4
                        val j = value and 0x0F
                        ma[row][col] = AESConstants.sboxInv[i][j]
                    }

                // * addroundkey ma[nr]
                ma = AesHelper.addRoundKey(ma, expandedKey, indexRound * AESConstants.nb);

                // * mixcolumn ma[nr]
                var countT = Array(ma.size) { ByteArray(ma[0].size) }
                // Output row r combines the column's four bytes with paramInvMixColumns rotated
                // right by r: row 0 uses coefficients 0,1,2,3 and row 1 uses 3,0,1,2. gfBitMask
                // gives each term, and xorFourBytes combines them.
                repeat(AESConstants.nb) { indexCol ->
                    countT[0][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramInvMixColumns[0]),
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramInvMixColumns[1]),
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramInvMixColumns[2]),
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramInvMixColumns[3])
                    );

                    countT[1][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramInvMixColumns[3]),
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramInvMixColumns[0]),
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramInvMixColumns[1]),
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramInvMixColumns[2])
                    );

                    countT[2][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramInvMixColumns[2]),
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramInvMixColumns[3]),
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramInvMixColumns[0]),
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramInvMixColumns[1])
                    );

                    countT[3][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramInvMixColumns[1]),
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramInvMixColumns[2]),
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramInvMixColumns[3]),
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramInvMixColumns[0])
                    )
                }

                // countT is a separate array, so every output byte was computed from the unmixed
                // column.
                ma = countT;
            }

            // The final step repeats the shift and inverse S-box without mixing, then removes the
            // key at offset 0 that encrypt added first.
            ma = AesHelper.shiftRows(ma);

            // * phép tra sbox để tìm 1 hoặc nhiều byte và thay thế vào byte đó
            for (row in ma.indices)
                for (col in ma[row].indices) {
                    val value = ma[row][col].toInt() and 0xFF
                    val i = value shr 4
                    val j = value and 0x0F
                    ma[row][col] = AESConstants.sboxInv[i][j]
                }

            // * addroundkey ma[0]
            deBlocks[indexBlock] = AesHelper.addRoundKey(ma, expandedKey, 0);

            // * ghép các byte của block theo từng cột vào stringOutlet
            for (col in 0 until 4) {
                // Reading column by column matches the order toStateBlocks filled the block, so
                // bytes return in input order.
                for (row in 0 until 4) {
                    stringOutlet.add(deBlocks[indexBlock][row][col])
                }
            }
        }

        // Walks back from the end to drop the 0x09 fill, which also drops any trailing tab
        // characters the original text had.
        var isBreak = false
        var bytesWithoutPadding: ByteArray? = null;
        for (i in stringOutlet.indices.reversed()) {
            if (stringOutlet[i] != 0x09.toByte()) {
                isBreak = true
                // For example, with 32 bytes whose last 12 are 0x09, index 19 is the first
                // non-0x09 from the end, so a 20-byte array is made.
                bytesWithoutPadding = ByteArray(i + 1)
                break
            } else {
                stringOutlet.removeAt(i)
            }
        }

        // Chép các byte còn lại sang mảng mới
        if (isBreak) {
            for (i in bytesWithoutPadding!!.indices){
                bytesWithoutPadding[i] = stringOutlet[i]
            }
        }

        return String(bytesWithoutPadding!!, java.nio.charset.StandardCharsets.UTF_8)
    }

    // Type 0 reads the string as hex pairs, type 1 returns its UTF-8 bytes, and any other type
    // returns null.
    fun String.toBytes(type: Int): ByteArray?{
        when(type)
        {
            0 -> {
                // Each byte needs two hex digits, so an odd length can't split into pairs.
                if (this.length % 2 == 1) {
                    throw IllegalArgumentException("Mã Hex sai định dạng!")
                }

                val byteArray = ByteArray(this.length / 2)
                var i = 0
                while (i < this.length) {
                    val char1 = this[i]
                    val char2 = this[i+1]

                    val value1 = char1.digitToIntOrNull(16) ?: -1
                    if (value1 == -1) {
                        throw IllegalArgumentException("Mã Hex sai định dạng!")
                    }

                    val value2 = char2.digitToIntOrNull(16) ?: -1
                    if (value2 == -1) {
                        throw IllegalArgumentException("Mã Hex sai định dạng!")
                    }
                    // The first digit is the high nibble: "4f" gives (4 shl 4) + 15 = 79, and "ff"
                    // gives 255, which toByte wraps to -1.
                    byteArray[i/2] = ((value1 shl 4) + value2).toByte()
                    i+=2
                }
                return byteArray
            }
            1 -> {
                return this.toByteArray(java.nio.charset.StandardCharsets.UTF_8)
            }
            else -> return null
        }
    }

    // Builds numBlock arrays indexed [block][row][column], filled column by column: input byte
    // i*16 + c*4 + r goes to row r, column c.
    fun ByteArray.toStateBlocks(numBlock: Int): Array<Array<ByteArray>> {
        val dataState = Array(numBlock) { Array(4) { ByteArray(4) } }

        for (i in 0 until numBlock) {
            for (c in 0 until 4) {
                for (r in 0 until 4) {
                    // For example, 20 bytes with numBlock 2: block 1 takes bytes 16..19 into
                    // column 0, and its other 12 cells get the 0x09 fill.
                    if (i * 16 + (c * 4 + r) < this.size) {
                        dataState[i][r][c] = this[i * 16 + (c * 4 + r)]
                    } else {
                        dataState[i][r][c] = 0x09
                    }
                }
            }

        }
        return dataState
    }

    // Returns 32 uppercase hex chars per block; empty input gives zero blocks and an empty string.
    fun encrypt(input: String): String?
    {
        AESConstants.nk = 4;
        AESConstants.nr = 10;

        val bytePlain = input.toBytes(1)
            ?: return null.also { Log.d("aes", "encodeCache: bytePlain is null") }


         // Ceiling division: 16 bytes give 1 block with no fill, and 17 bytes give 2 blocks with
         // 15 fill bytes.
         val numBlock = if (bytePlain.size % 16 == 0)
             bytePlain.size/16 else bytePlain.size/16 +1;

        val byteKey = "AES_KEY_16_CHARS".toBytes(1)
            ?: return null.also { Log.d("aes", "encodeCache: byteKey is null") }

        if (byteKey.size != 16) {
            Log.d("aes", "encodeCache: NAME_KEY_AES error")
            return null
        }

        val expandedKey = AesHelper.expandKey(byteKey);

        val block = bytePlain.toStateBlocks(numBlock);
        val enBlocks = Array(numBlock) { Array(4) { ByteArray(4) } };
        var hexOutlet = "";

        repeat(numBlock) { indexBlock ->
            var ma = block[indexBlock]
            // The key at offset 0 is added before any round; decrypt removes it last.
            ma = AesHelper.addRoundKey(ma, expandedKey, 0);

            for (indexRound in 1 until AESConstants.nr) {
                for (row in ma.indices)
                    for (col in ma[row].indices) {
                        ma[row][col] = AesHelper.substituteByte(ma[row][col])
                    }

                ma = AesHelper.invShiftRows(ma);

                var countT = Array(ma.size) { ByteArray(ma[0].size) }
                // Each output row applies paramMixColumns[0] to its own row's byte and
                // paramMixColumns[1] to the next row's, taking the other two unchanged; row 3, for
                // example, pairs rows 3 and 0.
                repeat(AESConstants.nb) { indexCol ->
                    countT[0][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramMixColumns[0]),
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramMixColumns[1]),
                        ma[2][indexCol],
                        ma[3][indexCol]
                    );

                    countT[1][indexCol] = AesHelper.xorFourBytes(
                        ma[0][indexCol],
                        AesHelper.gfBitMask(ma[1][indexCol].toInt(), AESConstants.paramMixColumns[0]),
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramMixColumns[1]),
                        ma[3][indexCol]
                    );

                    countT[2][indexCol] = AesHelper.xorFourBytes(
                        ma[0][indexCol],
                        ma[1][indexCol],
                        AesHelper.gfBitMask(ma[2][indexCol].toInt(), AESConstants.paramMixColumns[0]),
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramMixColumns[1])
                    );

                    countT[3][indexCol] = AesHelper.xorFourBytes(
                        AesHelper.gfBitMask(ma[0][indexCol].toInt(), AESConstants.paramMixColumns[1]),
                        ma[1][indexCol],
                        ma[2][indexCol],
                        AesHelper.gfBitMask(ma[3][indexCol].toInt(), AESConstants.paramMixColumns[0])
                    )
                }

                ma = countT;

                ma = AesHelper.addRoundKey(ma, expandedKey, AESConstants.nb * indexRound);
            }

            // The last round skips mixing and ends with the key at offset nr * nb, which decrypt
            // removes first.
            for (row in ma.indices)
                for (col in ma[row].indices) {
                    ma[row][col] = AesHelper.substituteByte(ma[row][col])
                }

            ma = AesHelper.invShiftRows(ma);


            enBlocks[indexBlock] = AesHelper.addRoundKey(ma, expandedKey, AESConstants.nr * AESConstants.nb);
            var hexStr2 = StringBuilder();

            for (col in 0 until 4) {
                for (row in 0 until 4) {
                    // %02X prints the byte unsigned in two uppercase digits, so -1 becomes FF.
                    val hexChar = String.format("%02X", enBlocks[indexBlock][row][col])
                    hexStr2.append(hexChar)
                }
            }

            // Blocks are appended in order, so decrypt's parsing and toStateBlocks rebuild the
            // same block sequence.
            hexOutlet += hexStr2;
        }
        return hexOutlet
    }
}
