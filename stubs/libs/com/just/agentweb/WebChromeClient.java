package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient: the platform WebChromeClient that pages subclass.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
