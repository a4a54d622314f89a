package com.tencent.open.a;

import java.io.IOException;

/**
 * HTTP 响应：a() 响应体文本，b() 长度，c() 调用方给的类型，d() 状态码。
 */
interface g_2 {
    String a() throws IOException;

    int b();

    int c();

    int d();
}
