// Stand-in for the string-protection runtime that the app's hidden strings call. It decodes
// nothing: it hands each argument back unchanged, so the code runs with the strings as they stand.
package com.protect.strings.runtime.decoder;

public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(String value) {
        return value;
    }
}
