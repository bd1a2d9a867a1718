/*
 * Logs each OkHttp request and its response through LogUtil. It copies the request body into a
 * buffer, masks the Authorization header in the logged headers, passes the request on and times
 * it. It then reads the whole response body from a clone of the buffered source, so the caller
 * still receives an unread body. Both bodies are decoded with the charset from their content type,
 * falling back to UTF-8.
 */
package com.brilario.zeersheng_t.net;

import com.brilario.zeersheng_t.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpLoggingInterceptor implements Interceptor {

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String body = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Multipart uploads are also written out in full here, so the log holds the file bytes
            // decoded as text.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            body = buffer.readString(charset);
        }

        // 日志中隐藏登录令牌
        Headers headers = request.headers();
        if (headers.get("Authorization") != null) {
            // Only the logged copy is masked. Headers is immutable and the request is not rebuilt,
            // so the request passed to proceed still carries the real token.
            headers = headers.newBuilder().set("Authorization", "***").build();
        }

        LogUtil.logE("zeersheng","发送请求: method："+request.method()+"\n"+
               "url："+request.url()+"\n"+
                "请求头："+headers+"\n"+
                "请求参数: "+body);

        long startTime = System.nanoTime();
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        long duration = TimeUnit.NANOSECONDS.toMillis((endTime - startTime));

        // 打印响应日志
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Loads the entire response body into memory before logging, so a large download is held
        // in full at this point.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // 克隆 buffer 读取缓冲区，以便日志记录器可以在该请求之后继续使用源。
        String bodyString = buffer.clone().readString(charset);

        LogUtil.logE("zeersheng","收到响应: code:"+response.code()+"\n" +
                "请求url："+response.request().url()+"\n"+
                "请求body："+body+"\n"+
                "Response: "+bodyString);

        return response;
    }
}
