package com.alvabex.soraka.converter

import com.bytedance.retrofit2.Converter
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedInput
import com.google.protobuf.nano.MessageNano
import java.lang.reflect.Type

/**
 * Reads protobuf (MessageNano) bodies with ProtoBodyConverter and String bodies as text; other
 * types are left to the converters after it (Gson).
 */
class ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): Converter<TypedInput, *>? {
        val cls = type as? Class<*> ?: return null
        if (MessageNano::class.java.isAssignableFrom(cls)) {
            @Suppress("UNCHECKED_CAST")
            val proto = ProtoBodyConverter(cls as Class<MessageNano>)
            return Converter<TypedInput, Any?> { input -> proto.convert(input) }
        }
        if (cls == String::class.java) {
            return Converter<TypedInput, String?> { input ->
                input.`in`()?.use { String(it.readBytes(), charset(charsetOf(input.mimeType()))) }
            }
        }
        return null
    }

    /** The charset parameter of a mime type such as "application/json; charset=utf-8". */
    private fun charsetOf(mimeType: String?): String? {
        return mimeType?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("charset=", true) }
            ?.substring("charset=".length)
    }

    private fun charset(name: String?): java.nio.charset.Charset {
        return try {
            if (name.isNullOrEmpty()) Charsets.UTF_8 else java.nio.charset.Charset.forName(name)
        } catch (e: Exception) {
            Charsets.UTF_8
        }
    }
}
