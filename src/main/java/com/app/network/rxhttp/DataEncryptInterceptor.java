/*
 * Encrypts outgoing request bodies and decrypts successful responses for requests whose URL
 * carries a command code after "c=". intercept takes the first four characters after "c=" as the
 * cipher key and passes the URL text before "c=" to encryptRequest and decryptResponse. Those two
 * compare that text with the ApiConfig base URLs to choose between the two Base64DES pairs.
 * Requests without "c=" are forwarded unchanged.
 */
package com.app.network.rxhttp;

import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataEncryptInterceptor implements Interceptor {

    private static final String TAG = "DataEncryptInterceptor";

    /**
     * Reads the whole body as text, using the charset from its content type or UTF-8 if none is
     * given. A bizUrl match uses encrypt, a stream, tuiWen or tts match uses encrypt2, and any
     * other host keeps the plain text. The body is then replaced through post(), so the rebuilt
     * request is always a POST.
     */
    private Request encryptRequest(Request request, String cmd, String hostUrl) throws IOException {
        // 可以在这里对请求数据进行加密处理
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String string = buffer.readString(charset);
            Logger.debug("encrypt  cmd=="+cmd+" string=="+string);
            String encryptStr = string;
            // bizUrl is tested first, so it wins if a URL contains more than one base.
            if (hostUrl.contains(ApiConfig.bizUrl)){
                encryptStr= Base64DES.encrypt(string, cmd);
            }else if (hostUrl.contains(ApiConfig.streamUrl)||hostUrl.contains(ApiConfig.tuiWenUrl)||hostUrl.contains(ApiConfig.ttsUrl)){
                encryptStr= Base64DES.encrypt2(string, cmd);
            }
            Logger.debug("encrypt  encryptStr=="+encryptStr);

            RequestBody requestBodyNew = RequestBody.create(contentType, encryptStr);
            return request.newBuilder().post(requestBodyNew).build();
        }
        return request;
    }

    /**
     * Only 2xx responses are rewritten. The whole body is buffered and read from a clone, and
     * unlike the request side the charset falls back to the platform default. A bizUrl match
     * decrypts the whole body, while tuiWen and tts decrypt only the "data" field of a JSON
     * envelope. A streamUrl match is not in either test, so its body passes through unchanged
     * unless it also matches tuiWenUrl, which has the same default.
     */
    private Response decryptResponse(Response response, String cmd,String hostUrl) throws IOException {
        // 可以在这里对响应数据进行解密处理
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // To access the whole stream, use Long.MAX_VALUE
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String decryptStr = buffer.clone().readString(charset);
            Logger.debug("decrypt  cmd11=="+cmd+"    decryptStr=="+decryptStr);
            String decryptData = decryptStr;
            if (cmd!=null){
                if (hostUrl.contains(ApiConfig.bizUrl)){
                    decryptData= Base64DES.decrypt(decryptStr, cmd);
                }else if ( hostUrl.contains(ApiConfig.tuiWenUrl)||hostUrl.contains(ApiConfig.ttsUrl)){
                    try {
                        JSONObject jsonObject = new JSONObject(decryptStr);
                        // getString throws JSONException when "code" or "data" is missing; that
                        // exception is rethrown as an IOException below.
                        String code=jsonObject.getString("code");
                        String data=jsonObject.getString("data");
                        // For "200" or "400", the decrypted text replaces "data": as an object if
                        // it starts with "{", as an array if it starts with "[", and as a plain
                        // string otherwise. Decrypted "[1,2]" therefore becomes a JSON array. For
                        // any other code, the decrypted text is only logged and "data" stays
                        // encrypted.
                        if ("200".equals(code)||"400".equals(code)){
                            String decryptData2= Base64DES.decrypt2(data, cmd);
                            if (StringUtil.isNotEmpty(decryptData2)&&decryptData2.startsWith("{")){
                                JSONObject jsonObjectData=new JSONObject(decryptData2);
                                jsonObject.put("data",jsonObjectData);
                            }else if (StringUtil.isNotEmpty(decryptData2)&&decryptData2.startsWith("[")){
                                JSONArray jsonArrayData=new JSONArray(decryptData2);
                                jsonObject.put("data",jsonArrayData);
                            }else {
                                jsonObject.put("data",decryptData2);
                            }
                        }else {
                            String decryptData2= Base64DES.decrypt2(data, cmd);
                            Logger.debug("decryptData2=="+decryptData2);
                        }

                        decryptData=jsonObject.toString();
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
            }
            Logger.debug("cmd22=="+cmd+"  decryptStr=="+decryptData);
            ResponseBody newBody;
            // Falls back to the raw body when decryption returned null, so the response always
            // gets a body.
            if (decryptData!=null){
                newBody = ResponseBody.create(contentType, decryptData);
            }else {
                newBody = ResponseBody.create(contentType, decryptStr);
            }
            return  response.newBuilder().body(newBody).build();
        }
        return  response;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url=request.url().toString();
        Logger.debug("Url path: " +request.url());
        String[] urlParts = url.split("c=");

        // 命令号取 "c=" 之后的前四位
        String cmd=null;
        if (urlParts.length>1&&!StringUtil.isEmpty(urlParts[1])){
            cmd=urlParts[1].substring(0,4);
        }
        Logger.debug("cmd: " + cmd);
        if (cmd != null) {
            // Both steps use the same cmd and URL prefix, so a response is decrypted with the key
            // its request was encrypted with.
            request = encryptRequest(request, cmd,urlParts[0]);
        }
        Response response = chain.proceed(request);
        if (cmd != null) {
            response = decryptResponse(response, cmd,urlParts[0]);
        }
        response.body();
        return response;
    }
}
