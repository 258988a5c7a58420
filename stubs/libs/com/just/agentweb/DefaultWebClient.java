package com.just.agentweb;

/**
 * Stand-in for AgentWeb's DefaultWebClient: only the choice of how links to other apps open.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** open the other app directly */
        DERECT,
        /** ask the user first */
        ASK,
        /** never open other apps */
        DISALLOW
    }
}
