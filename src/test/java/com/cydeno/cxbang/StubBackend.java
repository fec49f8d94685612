package com.cydeno.cxbang;

import android.content.Context;

import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.server.StubServer;
import com.cydeno.cxbang.server.StubState;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

/**
 * Test helper: the stand-in server (one per JVM, free loopback port, or a fresh one per test), the app
 * pointed at it, and requests waited for as the screens wait (Ui.waitFor).
 */
public final class StubBackend {

    private static StubServer server;

    private StubBackend() {
    }

    /** The JVM's server, started on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = started();
        }
        return server;
    }

    private static StubServer started() {
        try {
            return new StubServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the running Application at the JVM's server. */
    public static StubServer use() {
        return use(server());
    }

    /** Points the app at a server that has just stopped, as when the network drops: requests can't connect. */
    public static void unreachable() {
        StubServer s = started();
        use(s);
        s.stop();
    }

    /** Points the app at s (SharedPreferences cxb_shared: sp_service_path, sp_update_path, sp_qiniu_upload_path). */
    private static StubServer use(StubServer s) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cxb_shared", Context.MODE_PRIVATE).edit()
                .putString("sp_service_path", s.baseUrl()).putString("sp_update_path", s.baseUrl())
                .putString("sp_qiniu_upload_path", s.baseUrl() + "qiniu/upload").commit();
        return s;
    }

    /** A rule: a new server with the seed's state for each test (so one test's saves don't reach another), the app pointed at it. */
    public static class Fresh extends ExternalResource {
        private StubServer s;

        @Override
        protected void before() {
            s = use(started());
        }

        @Override
        protected void after() {
            s.stop();
        }

        public StubState state() {
            return s.state();
        }
    }

    /** Runs request (e.g. l -> DataManager.getInstance().reqLogin(u, p, l)) and waits for its answer. */
    public static Reply call(Consumer<ICallbackListener> request) {
        Reply r = new Reply();
        request.accept(r);
        Ui.waitFor(() -> r.done);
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
