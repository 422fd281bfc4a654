/*
 * Turns an HTTP response body into a protobuf nano message of the class given at construction.
 * convert casts its argument to TypedInput and hands it to parseFrom. parseFrom reads the whole
 * stream through getBytes, checks the bytes with requireNonNull and merges them into a fresh
 * instance of messageClass. Every method first asks the shared static sFixer, and a non-null
 * FixerResult replaces that method's own result.
 */
package com.alvabex.soraka.converter

import com.bytedance.retrofit2.Converter
import com.bytedance.retrofit2.mime.TypedInput
import com.google.protobuf.nano.MessageNano
import com.alvabex.soraka.safeClose
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Protobuf Body Converter
 */
internal class ProtoBodyConverter<T : MessageNano>(private val messageClass: Class<T>) : Converter<Any, Any> {

    /**
     * Returns null when messageClass cannot be instantiated reflectively, because those two
     * exceptions are caught and fall through. IOExceptions, including protobuf parse failures from
     * mergeFrom, still propagate to the caller.
     */
    @Throws(IOException::class)
    fun parseFrom(input: TypedInput): T? {
        var fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("convert", "(Lcom/bytedance/retrofit2/mime/TypedInput;)Lcom/google/protobuf/nano/MessageNano;", this, arrayOf<Any?>(input))
            if (fix != null) {
                return fix.value as T?
            }
        }
        try {
            // A null stream gives null bytes, which requireNonNull turns into a
            // NullPointerException rather than an empty message.
            return MessageNano.mergeFrom(messageClass.newInstance(), requireNonNull(getBytes(input.`in`())))
        } catch (e: IllegalAccessException) {
        } catch (e: InstantiationException) {
        } finally {
            // Runs on every exit after the sFixer check, so the stream is closed even when
            // instantiation or parsing throws.
            input.`in`().safeClose()
        }
        return null
    }

    /**
     * Copies in 4096-byte chunks. For example, 10000 bytes take reads of 4096, 4096 and 1808
     * before -1. Returns null for a null stream, rethrows a read IOException, and closes both
     * streams in every case.
     */
    private fun getBytes(`is`: InputStream?): ByteArray? {
        var fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("getBytes", "(Ljava/io/InputStream;)[B", this, arrayOf<Any?>(`is`))
            if (fix != null) {
                return fix.value as ByteArray?
            }
        }
        val output = ByteArrayOutputStream()
        if (`is` != null) {
            val buffer = ByteArray(4096)
            return try {
                while (true) {
                    val n: Int = `is`.read(buffer)
                    if (n == -1) {
                        break
                    }
                    output.write(buffer, 0, n)
                }
                output.toByteArray()
            } catch (e: IOException) {
                throw e
            } finally {
                output.safeClose()
                `is`.safeClose()
            }
        }
        return null
    }

    /**
     * Both branches apply the same null check. Only a non-null FixerResult bypasses it, and its
     * value is cast to a non-null ByteArray.
     */
    private fun requireNonNull(value: ByteArray?): ByteArray {
        var fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("requireNonNull", "([B)[B", this, arrayOf<Any?>(value))
            if (fix != null) {
                return fix.value as ByteArray
            } else {
                return if (value != null) value else throw NullPointerException()
            }
        } else {
            return if (value != null) value else throw NullPointerException()
        }
    }

    /**
     * Throws ClassCastException if value is not a TypedInput. A null from parseFrom is returned as
     * the converted body.
     */
    @Throws(IOException::class)
    override fun convert(value: Any): Any? {
        return parseFrom(value as TypedInput)
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
    }
}
