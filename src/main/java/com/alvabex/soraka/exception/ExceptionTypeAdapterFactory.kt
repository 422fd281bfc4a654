package com.alvabex.soraka.exception

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Turns failures of the app's response models into GsonResolveException, keeping the raw JSON:
 * an object whose "message" is "error" (the server's error answer), or JSON that does not fit
 * the model. Types of the platform and libraries are read as they are.
 */
class ExceptionTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw.isPrimitive || raw.isArray || raw.isEnum || isLibraryType(raw.name)) {
            return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val element: JsonElement = JsonParser.parseReader(reader)
                if (element.isJsonNull) {
                    return null
                }
                val body = element as? JsonObject
                val message = body?.get("message")
                if (message != null && message.isJsonPrimitive && "error" == message.asString) {
                    throw GsonResolveException(body.get("status")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0,
                        "server error for ${raw.simpleName}", body, null)
                }
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: GsonResolveException) {
                    throw e
                } catch (e: RuntimeException) {
                    throw GsonResolveException(0, "can't read ${raw.simpleName}: ${e.message}", body, e)
                }
            }
        }
    }

    private fun isLibraryType(name: String): Boolean {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("kotlin.") ||
            name.startsWith("android.") || name.startsWith("com.google.gson.") || name.startsWith("org.json.")
    }
}
