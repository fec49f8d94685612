package com.cydeno.cxbang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Test helper: the stand-in server (one per JVM, free loopback port), the app pointed at it, and waiting
 * for replies that RxJava delivers through the main looper.
 */
public final class StubBackend {

    private static StubServer server;

    private StubBackend() {
    }

    /** The JVM's server, started on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Points the running Application at the server (SharedPreferences cxb_shared: sp_service_path, sp_update_path, sp_qiniu_upload_path). */
    public static StubServer use() {
        StubServer s = server();
        RuntimeEnvironment.getApplication().getSharedPreferences("cxb_shared", Context.MODE_PRIVATE).edit()
                .putString("sp_service_path", s.baseUrl()).putString("sp_update_path", s.baseUrl())
                .putString("sp_qiniu_upload_path", s.baseUrl() + "qiniu/upload").commit();
        return s;
    }

    /** Idles the main looper with short sleeps until condition holds; fails after timeoutMs. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out after " + timeoutMs + " ms", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs request (e.g. l -> DataManager.getInstance().reqLogin(u, p, l)) and waits for its answer. */
    public static Reply call(Consumer<ICallbackListener> request) {
        Reply r = new Reply();
        request.accept(r);
        waitFor(() -> r.done, 10000);
        return r;
    }

    /** What a listener received: entity on success, else code and message. */
    public static class Reply implements ICallbackListener {
        public boolean done;
        public IEntity entity;
        public int code;
        public String message;

        @Override
        public void onSuccess(IEntity entity) {
            this.entity = entity;
            this.code = entity.getCode();
            this.message = entity.getMessage();
            done = true;
        }

        @Override
        public void onError(int code, String errorMsg) {
            this.code = code;
            this.message = errorMsg;
            done = true;
        }
    }
}
