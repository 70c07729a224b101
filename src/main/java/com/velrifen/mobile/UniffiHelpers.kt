/*
 * JNA structures whose field order fixes their native layout, so native code writes them directly;
 * the status helpers classify the code, and a handler's lift turns error_buf into an exception.
 */
package com.velrifen.mobile

import com.sun.jna.Pointer
import com.sun.jna.Structure

// The UniFFI scaffolding types the bindings in Velrifen.kt use: the buffer a Rust call hands back, the
// status every call fills in, and the converters that turn an error buffer into an exception.

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * By-value variant, for buffers passed or returned as a struct rather than through a pointer.
     */
    class ByValue : RustBuffer(), Structure.ByValue
}

/**
 * The order must match the native struct, or the fields read the wrong bytes.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class RustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = code == 0.toByte()

    fun isError(): Boolean = code == 1.toByte()

    fun isPanic(): Boolean = code == 2.toByte()
}

class InternalException(message: String) : Exception(message)

interface CallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

// The handler of calls that declare no error type: an error status is unexpected.
object NullCallStatusErrorHandler : CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        return InternalException("Unexpected CALL_ERROR")
    }
}

object FfiConverterString {
    // The buffer holds the string's UTF-8 bytes.
    fun lift(value: RustBuffer.ByValue): String {
        // A null data pointer gives an empty string; only len bytes are read, and capacity is
        // ignored.
        val bytes = value.data?.getByteArray(0, value.len) ?: ByteArray(0)
        return bytes.toString(Charsets.UTF_8)
    }
}

interface Disposable {
    fun destroy()
}
