/*
 * Decodes and encodes URL components with java.net's form codecs in UTF-8, and returns the input
 * unchanged if the platform reports UTF-8 as unsupported.
 */
package com.torralix.bets.app.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object EncodeDecodeUtils {
    /**
     * A null input gives null; a plus sign decodes to a space, and a malformed percent escape
     * throws IllegalArgumentException, which is not caught here.
     */
    fun decodeURIComponent(s: String?): String? {
        if (s == null) {
            return null
        }
        var result: String? = null
        try {
            result = URLDecoder.decode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            result = s
        }
        return result
    }

    /**
     * Encode a String using the UTF-8 format
     *
     * @param s
     * String to be encoded
     * @return encoded String
     */
    fun encodeURIComponent(s: String?): String? {
        var result: String? = null
        try {
            // The form encoding is rewritten to match JavaScript's encodeURIComponent: + becomes
            // %20, and !, ', (, ) and ~ go back to literal characters, so "a b(c)" becomes
            // a%20b(c).
            result = URLEncoder.encode(s, "UTF-8")
                    .replace(Regex("\\+"), "%20")
                    .replace(Regex("\\%21"), "!")
                    .replace(Regex("\\%27"), "'")
                    .replace(Regex("\\%28"), "(")
                    .replace(Regex("\\%29"), ")")
                    .replace(Regex("\\%7E"), "~")
        } catch (e: UnsupportedEncodingException) {
            result = s
        }
        return result
    }
}
