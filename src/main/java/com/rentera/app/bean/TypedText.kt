/*
 * Pairs a text string with an integer type tag; both are read-only.
 */
package com.rentera.app.bean

class TypedText(val text: String, val type: Int)
