package com.sytaren.youmo.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Splits a multipart/form-data body into its named parts. */
class Multipart {
    static Map<String, byte[]> parse(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
