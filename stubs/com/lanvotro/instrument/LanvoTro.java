// Stand-in for the LanvoTro session-replay SDK (com.lanvotro.instrument, not served here): it
// keeps its set-up, a session while started (with a session cookie, and a user cookie kept for
// the process), the listeners and the views to mask or encrypt, and sends nothing: there is no
// replay, and its OkHttp interceptor passes each call through untouched.
package com.lanvotro.instrument;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.Interceptor;

public final class LanvoTro {
    private static LanvoTro instance;
    private static String userCookie;
    private static final List<SessionCookieOnChangeListener> listeners = new ArrayList<>();
    private static final Set<View> maskedViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<View> encryptedViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Interceptor INTERCEPTOR = chain -> chain.proceed(chain.request());

    private final String subscription;
    private final String uid;
    private final Application application;
    private String browserName;
    private String sessionCookie;

    private LanvoTro(String subscription, String uid, Application application) {
        this.subscription = subscription;
        this.uid = uid;
        this.application = application;
    }

    public static synchronized LanvoTro initialize(String subscription, String uid, Application application) {
        if (instance != null && instance.sessionCookie != null) {
            stop();
        }
        instance = new LanvoTro(subscription, uid, application);
        return instance;
    }

    public LanvoTro withBrowserName(String browserName) {
        this.browserName = browserName;
        return this;
    }

    /** Starts a session: a new session cookie, which the listeners hear of. */
    public void start() {
        List<SessionCookieOnChangeListener> toTell;
        synchronized (LanvoTro.class) {
            if (sessionCookie != null) {
                return;
            }
            if (userCookie == null) {
                userCookie = UUID.randomUUID().toString().replace("-", "");
            }
            sessionCookie = UUID.randomUUID().toString().replace("-", "");
            toTell = new ArrayList<>(listeners);
        }
        for (SessionCookieOnChangeListener listener : toTell) {
            listener.onChange(sessionCookie, userCookie);
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.sessionCookie = null;
        }
    }

    /** A listener added during a session hears its cookies at once. */
    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        String session;
        synchronized (LanvoTro.class) {
            listeners.add(listener);
            session = instance != null ? instance.sessionCookie : null;
        }
        if (session != null) {
            listener.onChange(session, userCookie);
        }
    }

    public static synchronized void removeSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is recorded or sent, so there is no replay to link to. */
    public static String getReplay() {
        return null;
    }

    public static synchronized void maskView(View view) {
        maskedViews.add(view);
    }

    public static synchronized void unmaskView(View view) {
        maskedViews.remove(view);
    }

    public static synchronized void encryptView(View view) {
        encryptedViews.add(view);
    }

    public static Interceptor getOkHttp3Interceptor() {
        return INTERCEPTOR;
    }
}
