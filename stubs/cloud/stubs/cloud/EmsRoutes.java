// Cloud stand-in, energy-manager area: the energy managers the cloud knows and the menus it grants for them,
// answered from in-memory data.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The energy managers by module serial. Each has its menu tree: entries keyed by the menu's translation key,
 * the more-settings entry holding the system functions under it.
 */
public class EmsRoutes {
    public static final String UNKNOWN_EMS = "The energy manager is not known to the cloud";
    /** The EMS (model prefix M553) of the energy-manager device stand-in. */
    public static final String EMS_SN = "M553EMS2409A00123";

    final Map<String, Map<String, Object>> managers = new LinkedHashMap<>();

    EmsRoutes(CloudStandIn cloud) {
        Map<String, Object> ems = new LinkedHashMap<>();
        ems.put("emsSn", EMS_SN);
        ems.put("menu", menu(new String[]{"REMOTE_NLM_DEVICE_INFO", "REMOTE_NLM_NETWORK_SETTINGS", "REMOTE_NLM_DEVICE_LIST",
                        "REMOTE_NLM_WIRING_MODE", "REMOTE_NLM_SAFETY_SETTINGS", "REMOTE_NLM_STRATEGY_SETTINGS",
                        "REMOTE_NLM_DIESEL_SETTINGS", "REMOTE_NLM_TEST", "REMOTE_NLM_MORE_SETTINGS"},
                new String[]{"REMOTE_NLM_RESTORE_SETTINGS", "REMOTE_NLM_DEVICE_RESTART", "REMOTE_NLM_EMS_RESTART",
                        "REMOTE_NLM_485_SETTINGS"}));
        managers.put(EMS_SN, ems);

        String base = "app/remote/ems/";
        // The menus the cloud grants for the energy manager, as a tree.
        cloud.routes.put(base + "getEmsMenuList", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", m.get("menu"));
        });
    }

    /** Top entries; the last one (more settings) holds the system functions. */
    private static List<Map<String, Object>> menu(String[] top, String[] more) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < top.length; i++) {
            Map<String, Object> entry = entry(top[i], i + 1);
            List<Map<String, Object>> children = new ArrayList<>();
            if (i == top.length - 1) {
                for (int j = 0; j < more.length; j++) children.add(entry(more[j], 100 + j));
            }
            entry.put("isLeaf", children.isEmpty() ? 1 : 0);
            entry.put("emsMenuList", children);
            list.add(entry);
        }
        return list;
    }

    private static Map<String, Object> entry(String key, int id) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("menuId", String.valueOf(id));
        e.put("name", key);
        e.put("nameTranslationKey", key);
        e.put("isPwd", 0);
        e.put("loadFlag", 0);
        e.put("isLeaf", 1);
        e.put("emsMenuList", new ArrayList<>());
        return e;
    }
}
