// Cloud stand-in, energy-manager strategies: each energy manager's policy templates and the strategy that names
// them (current policy, how time of use repeats, the template of each weekday or month), answered from in-memory data.
package stubs.cloud;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Templates and strategies by the energy manager's module serial. A template is kept as the app reads it: its id,
 * name, restriction fields and time periods. A strategy that names a template no longer there is refused; a
 * deleted template is taken out of the strategy.
 */
public class PolicyRoutes {
    public static final String UNKNOWN_TEMPLATE = "The template does not exist";
    public static final String BAD_TEMPLATE = "The template is not valid";
    /** The restriction fields a template takes, as the app posts them. */
    private static final String[] RESTRICTIONS = {"socControl", "maxSoc", "minSoc", "demandControl", "demand", "demandAdj",
            "antiControl", "anti", "antiAdj", "balance", "backMode", "backupSoc", "selfMode", "antiCurr", "mode"};

    final Map<String, List<Map<String, Object>>> templates = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> strategies = new LinkedHashMap<>();
    private int nextId = 1;

    PolicyRoutes(CloudStandIn cloud) {
        for (String sn : new String[]{EmsRoutes.EMS_SN, EmsRoutes.SEP_SN}) {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(template("Night charge", List.of(period("00:00", "06:00", "chg", 5000),
                    period("06:00", "18:00", "standby", 0), period("18:00", "24:00", "dischg", 5000))));
            list.add(template("Standby all day", List.of(period("00:00", "24:00", "standby", 0))));
            templates.put(sn, list);
            // manual until the installer sets another policy
            Map<String, Object> strategy = new LinkedHashMap<>();
            strategy.put("settingId", "S-" + sn);
            strategy.put("strategyType", 0);
            strategy.put("timeStrategyType", 0);
            strategy.put("socEnable", 0);
            strategy.put("maxSoc", "100");
            strategy.put("minSoc", "10");
            strategy.put("emsTimeStrategyWeekList", new ArrayList<>());
            strategy.put("emsTimeStrategyMonthList", new ArrayList<>());
            strategies.put(sn, strategy);
        }
        String setting = "api/v1/monitor/emsSetting/", template = "api/v1/monitor/emsTemplate/";
        cloud.routes.put(template + "getEmsStrategyTemplateList", (q, u) -> {
            List<Map<String, Object>> list = templates.get(q.get("emsModuleSn"));
            if (list == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            return CloudStandIn.ok("data", list);
        });
        cloud.routes.put(template + "addEmsStrategyTemplate", (q, u) -> {
            List<Map<String, Object>> list = templates.get(q.get("emsModuleSn"));
            if (list == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("templateId", "T" + nextId++);
            String bad = fill(t, q);
            if (bad != null) return CloudStandIn.error(1, bad);
            list.add(t);
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(template + "updateEmsStrategyTemplate", (q, u) -> {
            Map<String, Object> t = find(q.get("emsModuleSn"), q.get("templateId"));
            if (t == null) return CloudStandIn.error(1, UNKNOWN_TEMPLATE);
            Map<String, Object> edited = new LinkedHashMap<>(t);
            String bad = fill(edited, q);
            if (bad != null) return CloudStandIn.error(1, bad);
            t.putAll(edited);
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(template + "deleteEmsStrategyTemplate", (q, u) -> {
            Map<String, Object> t = find(q.get("emsModuleSn"), q.get("templateId"));
            if (t == null) return CloudStandIn.error(1, UNKNOWN_TEMPLATE);
            templates.get(q.get("emsModuleSn")).remove(t);
            forget(strategies.get(q.get("emsModuleSn")), q.get("templateId"));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(setting + "getEmsStrategySetting", (q, u) -> {
            Map<String, Object> s = strategies.get(q.get("emsModuleSn"));
            if (s == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            return CloudStandIn.ok("data", named(q.get("emsModuleSn"), s));
        });
        // Only the fields of the policy sent change: off grid its SOC, time of use its repeat and templates.
        cloud.routes.put(setting + "sendEmsStrategySetting", (q, u) -> {
            String sn = q.get("emsModuleSn");
            Map<String, Object> s = strategies.get(sn);
            if (s == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            int type = CloudStandIn.parse(q.get("strategyType"), -1);
            if (type < 0 || type > 2) return CloudStandIn.error(1, BAD_TEMPLATE);
            Map<String, Object> next = new LinkedHashMap<>(s);
            next.put("strategyType", type);
            if (type == 2) {
                next.put("socEnable", CloudStandIn.parse(q.get("socEnable"), 0));
                next.put("maxSoc", q.get("maxSoc"));
                next.put("minSoc", q.get("minSoc"));
            } else if (type == 1) {
                int repeat = CloudStandIn.parse(q.get("timeStrategyType"), -1);
                if (repeat < 0 || repeat > 3) return CloudStandIn.error(1, BAD_TEMPLATE);
                next.put("timeStrategyType", repeat);
                String json = repeat == 0 ? q.get("emsTimeStrategyWeekJson") : q.get("emsTimeStrategyMonthJson");
                List<Map<String, Object>> rows;
                try {
                    rows = CloudStandIn.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
                } catch (RuntimeException e) {
                    return CloudStandIn.error(1, BAD_TEMPLATE);
                }
                if (rows == null || rows.isEmpty()) return CloudStandIn.error(1, BAD_TEMPLATE);
                for (Map<String, Object> row : rows) {
                    List<?> details = repeat == 0 ? List.of(row) : (List<?>) row.get("emsTimeStrategyMonthDetailList");
                    for (Object d : details == null ? List.of() : details) {
                        if (find(sn, String.valueOf(((Map<?, ?>) d).get("templateId"))) == null) {
                            return CloudStandIn.error(1, UNKNOWN_TEMPLATE);
                        }
                    }
                }
                next.put(repeat == 0 ? "emsTimeStrategyWeekList" : "emsTimeStrategyMonthList", rows);
            }
            s.putAll(next);
            return CloudStandIn.ok("data", null);
        });
    }

    private static Map<String, Object> template(String name, List<Map<String, Object>> periods) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("templateId", "D" + name.hashCode());
        t.put("templateName", name);
        t.put("isDefault", 0);
        t.put("isUsed", 0);
        t.put("strategyType", 1);
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : RESTRICTIONS) r.put(k, k.endsWith("Soc") ? 0 : "0");
        r.put("maxSoc", 100);
        r.put("minSoc", 10);
        r.put("mode", "1");
        t.put("strategyRestrictionControl", r);
        t.put("strategyTemplateTimeShareList", periods);
        return t;
    }

    private static Map<String, Object> period(String start, String end, String mode, int power) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("startTime", start);
        p.put("endTime", end);
        p.put("mode", mode);
        p.put("power", power);
        return p;
    }

    /**
     * Puts the posted name, restrictions and periods into the template; the reason when they are not valid.
     */
    private static String fill(Map<String, Object> t, Map<String, String> q) {
        String name = q.getOrDefault("templateName", "").trim();
        if (name.length() < 2 || name.length() > 40) return BAD_TEMPLATE;
        List<Map<String, Object>> periods;
        try {
            periods = CloudStandIn.GSON.fromJson(q.get("strategyTemplateTimeShareJson"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            return BAD_TEMPLATE;
        }
        if (periods == null || periods.isEmpty() || periods.size() > 12) return BAD_TEMPLATE;
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : RESTRICTIONS) {
            if (q.containsKey(k)) r.put(k, q.get(k));
        }
        t.put("templateName", name);
        t.putIfAbsent("isDefault", 0);
        t.putIfAbsent("isUsed", 0);
        t.put("strategyType", 1);
        t.put("strategyRestrictionControl", r);
        t.put("strategyTemplateTimeShareList", periods);
        return null;
    }

    private Map<String, Object> find(String sn, String id) {
        List<Map<String, Object>> list = templates.get(sn);
        if (list == null || id == null) return null;
        for (Map<String, Object> t : list) {
            if (id.equals(t.get("templateId"))) return t;
        }
        return null;
    }

    /** The strategy with the names of the templates it names, as they are now. */
    private Map<String, Object> named(String sn, Map<String, Object> s) {
        Map<String, Object> copy = CloudStandIn.GSON.fromJson(CloudStandIn.GSON.toJson(s),
                new TypeToken<Map<String, Object>>() { }.getType());
        for (Object row : (List<?>) copy.get("emsTimeStrategyWeekList")) name(sn, row);
        for (Object row : (List<?>) copy.get("emsTimeStrategyMonthList")) {
            Object details = ((Map<?, ?>) row).get("emsTimeStrategyMonthDetailList");
            if (details instanceof List) for (Object d : (List<?>) details) name(sn, d);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private void name(String sn, Object row) {
        Map<String, Object> r = (Map<String, Object>) row;
        Map<String, Object> t = find(sn, String.valueOf(r.get("templateId")));
        r.put("templateName", t == null ? "" : t.get("templateName"));
    }

    @SuppressWarnings("unchecked")
    private static void forget(Map<String, Object> s, String id) {
        for (Object row : (List<?>) s.get("emsTimeStrategyWeekList")) {
            if (id.equals(((Map<String, Object>) row).get("templateId"))) ((Map<String, Object>) row).put("templateId", "");
        }
        for (Object row : (List<?>) s.get("emsTimeStrategyMonthList")) {
            Object details = ((Map<?, ?>) row).get("emsTimeStrategyMonthDetailList");
            if (details instanceof List) {
                for (Object d : (List<?>) details) {
                    if (id.equals(((Map<String, Object>) d).get("templateId"))) ((Map<String, Object>) d).put("templateId", "");
                }
            }
        }
    }
}
