package com.norverio.connection.sep.module;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's setting pages granted, by menu key, in the order they are listed.
 */
public class ModuleSettingModel {
    public final List<String> menuKeyList = new ArrayList<>();
}
