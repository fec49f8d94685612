// Stand-in for the Qiniu storage service the app uploads photos to (which can't be had): upload token, upload, and serving the stored files.
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.QiNiuEntity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.ok;

/**
 * file/qiniu/get-token.shtml issues an upload token and the domain that the app puts before a key
 * ("http://" + domain + "/" + key = GET {base}qiniu/file/KEY). POST {base}qiniu/upload takes the bytes
 * as the body with "Authorization: UpToken TOKEN" (and ?key=, else the key is the content's SHA-1)
 * and answers {"hash": .., "key": ..}.
 */
class QiniuFiles {

    static void register(StubServer s, BusinessState b) {
        s.on("file/qiniu/get-token.shtml", c -> {
            String token = UUID.randomUUID().toString();
            b.uploadTokens.add(token);
            JsonObject t = new JsonObject();
            t.addProperty("uptoken", token);
            t.addProperty("domain", c.server.baseUrl().substring("http://".length()) + "qiniu/file");
            return ok(as(t, QiNiuEntity.class));
        });

        s.onRaw("qiniu/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/qiniu/upload") && "POST".equals(ex.getRequestMethod())) {
                upload(b, ex);
            } else if (path.startsWith("/qiniu/file/") && "GET".equals(ex.getRequestMethod())) {
                byte[] file = b.files.get(path.substring("/qiniu/file/".length()));
                if (file == null) {
                    StubServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    StubServer.send(ex, 200, file.length > 1 && (file[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", file);
                }
            } else {
                StubServer.send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static void upload(BusinessState b, HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        byte[] data = ex.getRequestBody().readAllBytes();
        if (auth == null || !auth.startsWith("UpToken ") || !b.uploadTokens.contains(auth.substring(8))) {
            error(ex, 401, "bad token");
            return;
        }
        if (data.length == 0) {
            error(ex, 400, "no file");
            return;
        }
        String hash = sha1(data);
        String query = ex.getRequestURI().getRawQuery();
        String key = query != null && query.startsWith("key=")
                ? URLDecoder.decode(query.substring(4), "UTF-8") : hash;
        b.files.put(key, data);
        JsonObject reply = new JsonObject();
        reply.addProperty("hash", hash);
        reply.addProperty("key", key);
        StubServer.send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        StubServer.send(ex, status, "application/json", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] data) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
