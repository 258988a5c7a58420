package com.norverio.connection.ems.data;

import com.google.gson.Gson;

/**
 * The EMS module's JSON commands; GSON writes and reads their payloads.
 */
public class EmsCmdManager {

    public static final Gson GSON = new Gson();
}
