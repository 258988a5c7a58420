/*
 * Menu keys, in display order, that ModuleInfoViewModel fills and ModuleInfoFragment renders.
 */
package com.norverio.connection.sep.module_info;

import java.util.ArrayList;
import java.util.List;

public class ModuleInfoModel {
    public final List<String> menuKeuList = new ArrayList<>();
}
