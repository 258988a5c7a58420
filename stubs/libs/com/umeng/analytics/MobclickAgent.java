// Stand-in for Umeng's MobclickAgent (usage analytics). The served jar compiles, but its obfuscated
// internals (com.umeng.commonsdk...MLog) fail the JVM's bytecode verifier when Robolectric's sandbox
// loads them, and the error ends the calling thread. This keeps the one call the app makes: events are
// counted on the phone and sent nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobclickAgent {
    private static final Map<String, Integer> EVENTS = new ConcurrentHashMap<>();

    /** Records one occurrence of the event. */
    public static void onEvent(Context context, String eventId) {
        EVENTS.merge(eventId, 1, Integer::sum);
    }
}
