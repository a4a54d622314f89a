/*
 * Adapts an OkHttp Response to g_2. The status code, a caller-given int and the body length are
 * captured at construction, and the body text is read on demand and cached.
 */
package com.tencent.open.a;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

class d_2 implements g_2 {
    // wrapped HTTP response
    private Response a;
    // HTTP status code
    private int c;
    // cached body text
    private String b = null;
    // caller-supplied type
    private int d;
    // body content length
    private int e;

    d_2(Response response, int type) {
        this.a = response;
        this.d = type;
        this.c = response.code();
        ResponseBody body = this.a.body();
        if (body != null) {
            // OkHttp reports -1 when the length is unknown, and lengths above int range do not
            // survive the cast.
            this.e = (int) body.contentLength();
        } else {
            this.e = 0;
        }

    }

    @Override
    public String a() throws IOException {
        // The body stream can be read only once, so its text is cached; a missing body leaves an
        // empty string cached.
        if (b == null) {
            ResponseBody body = a.body();
            if (body != null) {
                b = body.string();
            }
            if (b == null) {
                b = "";
            }
        }
        return b;
    }

    @Override
    public String toString() {
        // Fields are appended with no separators, and b stays null until a() has run.
        return new StringBuilder(getClass().getSimpleName())
                .append('@')
                .append(hashCode())
                .append(b)
                .append(c)
                .append(d)
                .append(e)
                .toString();
    }

    @Override
    public int b() {
        return e;
    }

    @Override
    public int c() {
        return d;
    }

    @Override
    public int d() {
        return c;
    }
}
