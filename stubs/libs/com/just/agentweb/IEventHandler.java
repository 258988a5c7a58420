package com.just.agentweb;

import android.view.KeyEvent;

/**
 * Stand-in for AgentWeb's IEventHandler: key and back handling handed to the page's owner.
 */
public interface IEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean back();
}
