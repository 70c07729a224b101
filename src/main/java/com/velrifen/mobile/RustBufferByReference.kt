/*
 * Copies a RustBuffer into a 16-byte JNA reference so it can be passed by pointer.
 */
package com.velrifen.mobile

import com.sun.jna.ptr.ByReference

class RustBufferByReference : ByReference(16) {
    fun setValue(value: RustBuffer.ByValue) {
        // The layout is capacity at offset 0, length at 4 and the data pointer at 8.
        pointer.setInt(0, value.capacity)
        pointer.setInt(4, value.len)
        pointer.setPointer(8, value.data)
    }
}
