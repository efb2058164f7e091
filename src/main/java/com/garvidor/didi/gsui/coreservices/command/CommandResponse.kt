package com.garvidor.didi.gsui.coreservices.command

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * One command: its id and its message, which the payload holds as a JSON object and the module
 * gets as that object's JSON text.
 */
class CommandResponse {
    var errno: Int = 0
    var command: Long = 0

    @JsonAdapter(JsonText::class)
    var msg: String? = null

    class JsonText : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String? {
            val value = JsonParser.parseReader(reader)
            return when {
                value.isJsonNull -> null
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
        }

        override fun write(writer: JsonWriter, value: String?) {
            writer.jsonValue(value)
        }
    }
}
