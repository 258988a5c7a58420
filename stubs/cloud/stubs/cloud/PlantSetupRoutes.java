/*
 * Registers handlers in the route table of the given CloudStandIn, each taking the request's
 * parameters and the calling user and answering with maps built by CloudStandIn.ok or
 * CloudStandIn.error. State lives in the device, end-user and captcha maps kept here, in the
 * users' plant lists and in the share list taken from the CloudStandIn, so a plant added, edited,
 * shared or transferred through one route is what later routes read. One counter, nextId, numbers
 * new plants, shares and user ids alike. The constructor seeds the device table and gives the seed
 * plants ids before the routes are registered, binding the first five serials to plants of the
 * CloudStandIn.ACCOUNT user. Lists go through page, which slices by pageNo and pageSize and
 * reports the total count.
 */
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the cloud's plant set-up endpoints: devices known by serial, adding and editing
 * plants, country lists for the form (time zones, Chinese areas, Australian areas and servers), an installer's end users, visitors shared on plants, and plant transfer.
 * Plants are the users' plant maps; writes change what the plant list answers.
 */
class PlantSetupRoutes {
    static final String UNKNOWN_SN_MSG = "The serial number does not exist";
    static final String WRONG_TRANSFER_PASSWORD_MSG = "Password incorrect";
    /** Plant types as the app numbers them. */
    static final String[] TYPES = {"grid", "storage", "mixed", "ac_coupled"};

    private final CloudStandIn cloud;
    /** Devices by serial: family (0 grid, 1 storage, 2 AC), rated kW, the plant holding it ("" none). */
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** End users of each installer (by the installer's user id), newest last. */
    final Map<String, List<CloudStandIn.User>> endUsers = new LinkedHashMap<>();
    /** Their e-mail and phone, by user id. */
    final Map<String, String[]> endUserContacts = new LinkedHashMap<>();
    /** When each end user was created (yyyy-MM-dd HH:mm:ss), by user id. */
    final Map<String, String> endUserCreated = new LinkedHashMap<>();
    /** Visitors (the cloud's shares): shareId, owner (the user), plantUid, target, targetUserName, sharePermission
     *  (1 view, 2 operate). */
    final List<Map<String, Object>> shares;
    private int nextId = 1;

    PlantSetupRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        this.shares = cloud.shares;
        seed();
        Map<String, java.util.function.BiFunction<Map<String, String>, CloudStandIn.User, Object>> r = cloud.routes;
        // plant form
        r.put("device/checkDeviceSn", (q, u) -> checkDeviceSn(q));
        r.put("plant/addPlantV6", this::addPlant);
        r.put("plant/getPlantInfoV6", (q, u) -> {
            Map<String, Object> p = plant(u, q.get("plantUid"));
            return p == null ? CloudStandIn.error(10020, "Plant not found") : CloudStandIn.ok("data", info(p));
        });
        r.put("plant/editPlantV6", this::editPlant);
        r.put("4.3/plant/addDevice", (q, u) -> bind(plant(u, q.get("plantuid")), q.getOrDefault("devicesn", "")));
        r.put("DelPlantDevice", (q, u) -> unbind(plant(u, q.get("plantUid")), q.getOrDefault("SN", "")));
        r.put("common/timeZoneList", (q, u) -> CloudStandIn.ok("data", timeZones(q.getOrDefault("countryCode", ""))));
        r.put("common/loadProvinces", (q, u) -> provinces(""));
        r.put("common/loadAreas", (q, u) -> provinces(q.getOrDefault("parentCode", "")));
        // the end user's plant form asks for China's provinces (parent "CN") and their areas without a login
        r.put("loadProvinces", (q, u) -> provinces("CN".equals(q.get("parentCode")) ? "" : q.getOrDefault("parentCode", "")));
        r.put("loadAreas", (q, u) -> provinces(q.getOrDefault("parentCode", "")));
        cloud.open.add("loadProvinces");
        cloud.open.add("loadAreas");
        // every time zone, as the app keeps them for its plant forms
        r.put("common/getTimeZoneList", (q, u) -> {
            List<Map<String, Object>> zones = new ArrayList<>();
            for (Map<String, Object> z : timeZones("")) zones.add(Map.of("name", z.get("displayName"), "windowsId", z.get("windowsId")));
            return CloudStandIn.ok("zoneList", zones);
        });
        // an installer's plant for one of the end users
        r.put("4.0/agentCreatePlant", (q, u) -> q.getOrDefault("endUserId", "").isEmpty()
                ? CloudStandIn.error(10034, "Please choose the end user") : addPlant(q, u));
        r.put("getAuServerEnums", (q, u) -> CloudStandIn.ok("data", List.of(auServer(1, "CSIP server NSW"),
                auServer(2, "CSIP server VIC"))));
        r.put("common/findAuCitys", (q, u) -> CloudStandIn.ok("data", auCities(q.getOrDefault("keyword", ""))));
        // the app asks for the servers and connects a plant without its login (only the plant's id)
        cloud.open.add("getAuServerEnums");
        cloud.open.add("plant/connectAuServer");
        r.put("plant/connectAuServer", (q, u) -> {
            Map<String, Object> p = null;
            for (CloudStandIn.User x : cloud.users.values()) {
                if (p == null) p = plant(x, q.get("plantUid"));
            }
            if (p == null) return CloudStandIn.error(10020, "Plant not found");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("serverIp", "csip" + q.getOrDefault("auAreaCode", "1") + ".example.au");
            d.put("lfdi", String.format("%040X", Math.abs(((String) p.get("plantUid")).hashCode())));
            d.put("accessType", 0);
            d.put("auModeSetingTip", "");
            p.put("auServer", d);
            return CloudStandIn.ok("data", d);
        });
        // end users of an installer
        r.put("proxyUser/checkAgentUserIfAddCheck", (q, u) -> CloudStandIn.ok("data", 0));
        r.put("proxyUser/userList", this::endUserList);
        r.put("proxyUser/agentAddEndUser", this::addEndUser);
        r.put("proxyUser/sendNotice2EndUser", (q, u) -> endUser(u, q.getOrDefault("loginName", "")) == null
                ? CloudStandIn.error(10030, "End user not found") : CloudStandIn.ok("data", ""));
        // the installer gives the end user a new password (reset type 2: typed by the installer); the old one stops working
        r.put("proxyUser/resetPwd", (q, u) -> {
            for (CloudStandIn.User e : endUsers.getOrDefault(u.userId, List.of())) {
                if (!e.userId.equals(q.get("userId"))) continue;
                String pw = q.getOrDefault("newPassword", "");
                if (pw.trim().length() < 6) return CloudStandIn.error(10035, "The new password needs at least 6 characters");
                e.md5 = CloudStandIn.md5(pw);
                return CloudStandIn.ok("data", "");
            }
            return CloudStandIn.error(10030, "End user not found");
        });
        // visitors
        r.put("plantShare/plantPermissionListV2", (q, u) -> CloudStandIn.ok("data", permissions()));
        r.put("plantShare/getVisitorDetailV2", (q, u) -> {
            Map<String, Object> sh = share(u, q.get("shareId"));
            return sh == null ? CloudStandIn.error(10050, "Visitor not found") : CloudStandIn.ok("data", Map.of("permissionList", permissions()));
        });
        r.put("plantShare/enableSharePlantListV2", (q, u) -> {
            String target = q.getOrDefault("targetUserName", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : u.plants) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("plantUid", p.get("plantUid"));
                m.put("plantName", p.get("plantName"));
                m.put("owner", u.name);
                m.put("ifSelect", sharedWith(p, target) ? 1 : 0);
                all.add(m);
            }
            return page(all, q);
        });
        r.put("plantShare/visitorListV2", (q, u) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> sh : shares) {
                if (sh.get("owner") != u) continue;
                String plantUid = q.get("plantUid");
                if (plantUid != null && !plantUid.isEmpty() && !plantUid.equals(sh.get("plantUid"))) continue;
                Map<String, Object> p = plant(u, (String) sh.get("plantUid"));
                if (p == null) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("shareId", sh.get("shareId"));
                v.put("plantName", p.get("plantName"));
                v.put("targetUserName", sh.get("targetUserName"));
                v.put("sharePermission", sh.get("sharePermission"));
                v.put("sharePermissionName", PERMISSIONS[(Integer) sh.get("sharePermission") - 1]);
                v.put("targetUserHead", "");
                all.add(v);
            }
            return page(all, q);
        });
        r.put("plantShare/addVisitorV2", (q, u) -> {
            String target = q.getOrDefault("targetUserName", "").trim();
            CloudStandIn.User t = byName(target);
            if (t == u) return CloudStandIn.error(10051, "Plants cannot be shared with yourself");
            Object checked = checkShare(q, u);
            if (checked != null) return checked;
            if (t == null) {
                Map<String, Object> reply = CloudStandIn.ok("result", 1);
                reply.put("registerType", target.contains("@") ? "email" : "phone");
                reply.put("tip", "The visitor has no account yet. Create one and share the plants?");
                return reply;
            }
            addShares(q, u, t.loginName);
            return CloudStandIn.ok("result", 0);
        });
        r.put("captcha/getCode", (q, u) -> {
            String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
            captchas.put(u.userId, code);
            return CloudStandIn.ok("data", "data:image/png;base64," + captchaPng(code));
        });
        r.put("plantShare/addVisitorAndCreateUserV2", (q, u) -> {
            String target = q.getOrDefault("targetUserName", "").trim();
            if (byName(target) != null) return CloudStandIn.error(10052, "The account exists already");
            String captcha = q.get("captcha");
            if (captcha != null ? !captcha.equals(captchas.remove(u.userId)) : q.getOrDefault("smsCode", "").isEmpty()) {
                return CloudStandIn.error(10053, "The verification code is wrong");
            }
            if (q.getOrDefault("password", "").isEmpty()) return CloudStandIn.error(10033, "The password is empty");
            Object checked = checkShare(q, u);
            if (checked != null) return checked;
            cloud.users.put(target, new CloudStandIn.User(String.valueOf(5000 + nextId++), target, target, q.get("password")));
            addShares(q, u, target);
            return CloudStandIn.ok("data", "");
        });
        r.put("plantShare/modifyVisitorV2", (q, u) -> {
            Map<String, Object> sh = share(u, q.get("shareId"));
            int permission = CloudStandIn.parse(q.get("sharePermission"), 0);
            if (sh == null) return CloudStandIn.error(10050, "Visitor not found");
            if (permission < 1 || permission > PERMISSIONS.length) return CloudStandIn.error(10054, "Please choose the permission");
            sh.put("sharePermission", permission);
            return CloudStandIn.ok("data", "");
        });
        r.put("plantShare/deletePlantVisitorV2", (q, u) -> {
            Map<String, Object> sh = share(u, q.get("shareId"));
            if (sh == null) return CloudStandIn.error(10050, "Visitor not found");
            shares.remove(sh);
            return CloudStandIn.ok("data", "");
        });
        // a plant's visitors, older form
        r.put("plantShare/visitorList", (q, u) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> sh : shares) {
                if (sh.get("owner") != u || !sh.get("plantUid").equals(q.get("plantUid"))) continue;
                Map<String, Object> p = plant(u, (String) sh.get("plantUid"));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("shareId", sh.get("shareId"));
                v.put("targetUserName", sh.get("targetUserName"));
                v.put("targetUserHead", "");
                v.put("plantName", p == null ? "" : p.get("plantName"));
                v.put("sharePermissionName", PERMISSIONS[(Integer) sh.get("sharePermission") - 1]);
                v.put("shareDateStr", sh.get("shareDate"));
                all.add(v);
            }
            return page(all, q);
        });
        r.put("plantShare/deletePlantVisitor", (q, u) -> {
            Map<String, Object> sh = share(u, q.get("shareId"));
            if (sh == null) return CloudStandIn.error(10050, "Visitor not found");
            shares.remove(sh);
            return CloudStandIn.ok("data", "");
        });
        // transfer
        r.put("plant/selectTransferPlantList", (q, u) -> {
            String name = q.getOrDefault("plantName", "").toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : u.plants) {
                if (((String) p.get("plantName")).toLowerCase().contains(name)) {
                    all.add(Map.of("plantUid", p.get("plantUid"), "plantName", p.get("plantName")));
                }
            }
            return page(all, q);
        });
        r.put("plant/checkUser4Transfer", (q, u) -> {
            CloudStandIn.User t = byName(q.getOrDefault("targetUserName", ""));
            if (t == null) return CloudStandIn.error(10040, "The user does not exist");
            if (t == u) return CloudStandIn.error(10041, "Plants cannot be transferred to yourself");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", t.userId);
            d.put("loginName", t.loginName);
            d.put("nickname", t.name);
            d.put("phone", "");
            d.put("email", t.loginName + "@example.com");
            return CloudStandIn.ok("data", d);
        });
        r.put("plant/transferPlant", this::transfer);
    }

    private void seed() {
        String[][] known = { // serial, family, rated kW
                {"R6S50K2201A00001", "0", "50"}, {"H2S12K2201B00002", "1", "12"}, {"A1C30K2201C00003", "2", "30"},
                {"R6S80K2201A00004", "0", "80"}, {"R6S100K2201A0005", "0", "100"},
                {"R6S10K2401A00011", "0", "10"}, {"R6S10K2401A00012", "0", "10"}, {"H2S25K2307A001234", "1", "25"},
                {"H2S6K2401B00021", "1", "6"}, {"A1C5K2401C00031", "2", "5"}, {"R6S8K2412A00041", "0", "8"}};
        for (String[] k : known) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("deviceSn", k[0]);
            d.put("deviceType", Integer.parseInt(k[1]));
            d.put("ratedPower", k[2]);
            d.put("plantUid", "");
            devices.put(k[0], d);
        }
        // the seed plants get ids and the first five devices
        int i = 0;
        for (CloudStandIn.User u : cloud.users.values()) {
            for (Map<String, Object> p : u.plants) {
                if (!p.containsKey("plantUid")) p.put("plantUid", "plant-" + u.userId + "-" + (nextId++));
                p.putIfAbsent("deviceSnList", new ArrayList<String>());
                p.putIfAbsent("countryCode", "DE");
                if (u.loginName.equals(CloudStandIn.ACCOUNT) && i < 5) bind(p, known[i++][0]);
            }
        }
    }

    // ---- plant form ----

    private Object checkDeviceSn(Map<String, String> q) {
        Map<String, Object> d = devices.get(q.getOrDefault("deviceSn", "").trim().toUpperCase());
        if (d == null) return CloudStandIn.error(10010, UNKNOWN_SN_MSG);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceSn", d.get("deviceSn"));
        data.put("deviceType", d.get("deviceType"));
        data.put("isBinded", "".equals(d.get("plantUid")) ? 0 : 1);
        data.put("ratedPower", d.get("ratedPower"));
        return CloudStandIn.ok("data", data);
    }

    private Object addPlant(Map<String, String> q, CloudStandIn.User u) {
        CloudStandIn.User owner = u;
        String endUserId = q.get("endUserId");
        if (endUserId != null && !endUserId.isEmpty()) {
            owner = null;
            for (CloudStandIn.User e : endUsers.getOrDefault(u.userId, List.of())) {
                if (e.userId.equals(endUserId)) owner = e;
            }
            if (owner == null) return CloudStandIn.error(10030, "End user not found");
        }
        String name = q.getOrDefault("plantName", "").trim();
        if (name.isEmpty()) return CloudStandIn.error(10021, "The plant name is empty");
        for (Map<String, Object> p : owner.plants) {
            if (name.equalsIgnoreCase((String) p.get("plantName"))) return CloudStandIn.error(10022, "A plant of this name exists already");
        }
        List<String> sns = new ArrayList<>();
        for (String sn : q.getOrDefault("deviceSnList", "").split(",")) {
            if (sn.trim().isEmpty()) continue;
            Map<String, Object> d = devices.get(sn.trim().toUpperCase());
            if (d == null) return CloudStandIn.error(10010, UNKNOWN_SN_MSG + ": " + sn.trim());
            if (!"".equals(d.get("plantUid"))) return CloudStandIn.error(10011, "The device belongs to a plant already: " + sn.trim());
            sns.add((String) d.get("deviceSn"));
        }
        int type = CloudStandIn.parse(q.get("plantType"), 0);
        String power = q.getOrDefault("systemPower", "");
        Map<String, Object> p = CloudStandIn.plant(new String[]{name, TYPES[Math.max(0, Math.min(3, type))], "3",
                power.isEmpty() ? "0" : String.valueOf(Double.parseDouble(power)), "0", "0", "0"});
        p.put("plantUid", "plant-" + owner.userId + "-" + (nextId++));
        p.put("deviceSnList", new ArrayList<String>());
        // the keys the plant list reads
        p.put("type", Math.max(0, Math.min(3, type)));
        p.put("runningState", 3);
        p.put("nowPower", 0.0);
        p.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        p.put("cityCode", "");
        p.put("city", "");
        p.put("deviceSn", sns.isEmpty() ? "" : sns.get(0));
        p.put("isFavorite", 0);
        p.put("owner", owner.name);
        fill(p, q);
        owner.plants.add(p);
        for (String sn : sns) bind(p, sn);
        Map<String, Object> reply = CloudStandIn.ok("plantUid", p.get("plantUid"));
        reply.put("plantId", p.get("plantUid"));
        return reply;
    }

    private Object editPlant(Map<String, String> q, CloudStandIn.User u) {
        Map<String, Object> p = plant(u, q.get("plantUid"));
        if (p == null) return CloudStandIn.error(10020, "Plant not found");
        String name = q.getOrDefault("plantName", "").trim();
        if (name.isEmpty()) return CloudStandIn.error(10021, "The plant name is empty");
        for (Map<String, Object> o : u.plants) {
            if (o != p && name.equalsIgnoreCase((String) o.get("plantName"))) return CloudStandIn.error(10022, "A plant of this name exists already");
        }
        p.put("plantName", name);
        int type = CloudStandIn.parse(q.get("plantType"), -1);
        if (type >= 0 && type < TYPES.length) {
            p.put("plantType", TYPES[type]);
            p.put("type", type);
        }
        String power = q.getOrDefault("systemPower", "");
        if (!power.isEmpty()) p.put("capacity", Double.parseDouble(power));
        fill(p, q);
        return CloudStandIn.ok("data", "");
    }

    /** The form's other fields as the plant keeps them. */
    private static void fill(Map<String, Object> p, Map<String, String> q) {
        for (String k : new String[]{"countryCode", "areaCode", "address", "timeZone", "longitude", "latitude", "price",
                "currency", "ausCityId", "streetType", "street", "houseNo", "nmi"}) {
            if (q.containsKey(k)) p.put(k, q.get(k));
        }
        p.put("systemPower", p.get("capacity"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> info(Map<String, Object> p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("plantUid", p.get("plantUid"));
        d.put("plantName", p.get("plantName"));
        d.put("plantType", List.of(TYPES).indexOf(p.get("plantType")));
        d.put("countryCode", p.getOrDefault("countryCode", ""));
        d.put("address", p.getOrDefault("address", ""));
        d.put("timeZone", p.getOrDefault("timeZone", ""));
        d.put("systemPower", String.valueOf(p.get("capacity")));
        d.put("price", p.getOrDefault("price", ""));
        d.put("currency", p.getOrDefault("currency", ""));
        d.put("longitude", p.getOrDefault("longitude", ""));
        d.put("latitude", p.getOrDefault("latitude", ""));
        d.put("deviceSnList", p.get("deviceSnList"));
        // Australia: the saved area with its names, street and meter, and the CSIP connection if made
        String cityId = String.valueOf(p.getOrDefault("ausCityId", ""));
        d.put("ausCityId", cityId);
        for (Map<String, Object> c : auCities("")) {
            if (c.get("cityId").equals(cityId)) {
                d.put("state", c.get("state"));
                d.put("region", c.get("region"));
                d.put("subRegion", c.get("subRegion"));
            }
        }
        for (String k : new String[]{"streetType", "street", "houseNo", "nmi"}) d.put(k, p.getOrDefault(k, ""));
        Object server = p.get("auServer");
        if (server instanceof Map) d.putAll((Map<String, Object>) server);
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object bind(Map<String, Object> p, String sn) {
        if (p == null) return CloudStandIn.error(10020, "Plant not found");
        Map<String, Object> d = devices.get(sn.trim().toUpperCase());
        if (d == null) return CloudStandIn.error(10010, UNKNOWN_SN_MSG);
        if (!"".equals(d.get("plantUid"))) return CloudStandIn.error(10011, "The device belongs to a plant already");
        d.put("plantUid", p.get("plantUid"));
        ((List<String>) p.get("deviceSnList")).add((String) d.get("deviceSn"));
        return CloudStandIn.ok("data", "");
    }

    @SuppressWarnings("unchecked")
    private Object unbind(Map<String, Object> p, String sn) {
        if (p == null) return CloudStandIn.error(10020, "Plant not found");
        Map<String, Object> d = devices.get(sn.trim().toUpperCase());
        if (d == null || !p.get("plantUid").equals(d.get("plantUid"))) return CloudStandIn.error(10012, "The device is not in this plant");
        d.put("plantUid", "");
        ((List<String>) p.get("deviceSnList")).remove(d.get("deviceSn"));
        return CloudStandIn.ok("data", "");
    }

    static Map<String, Object> plant(CloudStandIn.User u, String plantUid) {
        for (Map<String, Object> p : u.plants) {
            if (p.get("plantUid").equals(plantUid)) return p;
        }
        return null;
    }

    private static List<Map<String, Object>> timeZones(String country) {
        String[][] zones = {{"DE", "W. Europe Standard Time", "(UTC+01:00) Berlin, Vienna"},
                {"AU", "AUS Eastern Standard Time", "(UTC+10:00) Canberra, Melbourne, Sydney"},
                {"AU", "W. Australia Standard Time", "(UTC+08:00) Perth"},
                {"CN", "China Standard Time", "(UTC+08:00) Beijing, Shanghai"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] z : zones) {
            if (country.isEmpty() || z[0].equals(country)) list.add(Map.of("windowsId", z[1], "displayName", z[2]));
        }
        return list;
    }

    private static Object provinces(String parent) {
        String[][] tree = {{"", "31", "Shanghai"}, {"", "44", "Guangdong"}, {"31", "3101", "Shanghai City"},
                {"44", "4401", "Guangzhou"}, {"3101", "310101", "Huangpu"}, {"4401", "440106", "Tianhe"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : tree) {
            if (t[0].equals(parent)) list.add(Map.of("parentCode", t[0], "code", t[1], "name", t[2]));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", "0");
        r.put("error_msg", "");
        r.put("provincesList", list);
        return r;
    }

    private static Map<String, Object> auServer(int code, String name) {
        return Map.of("auAreaCode", code, "name", name);
    }

    private static List<Map<String, Object>> auCities(String keyword) {
        String[][] cities = {{"1", "NSW", "Sydney", "Parramatta"}, {"2", "NSW", "Hunter", "Newcastle"},
                {"3", "VIC", "Melbourne", "Richmond"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : cities) {
            if (String.join(" ", c).toLowerCase().contains(keyword.toLowerCase())) {
                list.add(Map.of("cityId", c[0], "state", c[1], "region", c[2], "subRegion", c[3]));
            }
        }
        return list;
    }

    // ---- visitors ----

    static final String[] PERMISSIONS = {"View only", "View and operate"};
    private static final String[] PERMISSION_TIPS = {"Sees the plant's data and alarms",
            "Also starts, stops and sets the plant's devices"};
    private final Map<String, String> captchas = new LinkedHashMap<>();

    private static List<Map<String, Object>> permissions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            list.add(Map.of("permissionType", i + 1, "permissionName", PERMISSIONS[i], "permissionTip", PERMISSION_TIPS[i]));
        }
        return list;
    }

    private Map<String, Object> share(CloudStandIn.User owner, String shareId) {
        for (Map<String, Object> sh : shares) {
            if (sh.get("owner") == owner && sh.get("shareId").equals(shareId)) return sh;
        }
        return null;
    }

    private boolean sharedWith(Map<String, Object> plant, String target) {
        for (Map<String, Object> sh : shares) {
            if (sh.get("plantUid").equals(plant.get("plantUid")) && ((String) sh.get("targetUserName")).equalsIgnoreCase(target)) return true;
        }
        return false;
    }

    /** The plants (comma-separated) must be the user's and not shared with the visitor yet; a permission is chosen. */
    private Object checkShare(Map<String, String> q, CloudStandIn.User u) {
        int permission = CloudStandIn.parse(q.get("sharePermission"), 0);
        if (permission < 1 || permission > PERMISSIONS.length) return CloudStandIn.error(10054, "Please choose the permission");
        String target = q.getOrDefault("targetUserName", "").trim();
        if (target.isEmpty()) return CloudStandIn.error(10055, "Please enter the visitor");
        for (String uid : q.getOrDefault("plantUid", "").split(",")) {
            Map<String, Object> p = plant(u, uid.trim());
            if (p == null) return CloudStandIn.error(10020, "Plant not found");
            if (sharedWith(p, target)) return CloudStandIn.error(10056, "The plant is shared with this visitor already");
        }
        return null;
    }

    private void addShares(Map<String, String> q, CloudStandIn.User u, String target) {
        for (String uid : q.getOrDefault("plantUid", "").split(",")) {
            Map<String, Object> sh = new LinkedHashMap<>();
            sh.put("shareId", "V" + (nextId++));
            sh.put("owner", u);
            sh.put("plantUid", uid.trim());
            sh.put("targetUserName", target);
            sh.put("target", byName(target));
            sh.put("sharePermission", CloudStandIn.parse(q.get("sharePermission"), 1));
            sh.put("shareDate", java.time.LocalDate.now().toString());
            shares.add(sh);
        }
    }

    /** The code drawn as a small picture, base64 PNG. */
    private static String captchaPng(String code) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 96, 36);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 24));
        g.drawString(code, 16, 27);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- end users ----

    private Object endUserList(Map<String, String> q, CloudStandIn.User u) {
        String key = q.getOrDefault("keyWord", "").toLowerCase();
        List<Map<String, Object>> all = new ArrayList<>();
        List<CloudStandIn.User> mine = endUsers.getOrDefault(u.userId, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            CloudStandIn.User e = mine.get(i);
            if (!e.loginName.toLowerCase().contains(key)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endUserId", e.userId);
            m.put("endUserName", e.loginName);
            String[] contact = endUserContacts.getOrDefault(e.userId, new String[]{"", ""});
            m.put("endUserPhoneNumber", contact[1]);
            m.put("endUserEmailAddress", contact[0]);
            m.put("endUserImage", "");
            m.put("endUserCreationDate", endUserCreated.getOrDefault(e.userId, ""));
            m.put("isShowResetPass", "1");
            m.put("resetPassType", "2");
            all.add(m);
        }
        return page(all, q);
    }

    private Object addEndUser(Map<String, String> q, CloudStandIn.User u) {
        String name = q.getOrDefault("loginName", "").trim();
        if (name.length() < 2) return CloudStandIn.error(10031, "The user name is too short");
        if (byName(name) != null) return CloudStandIn.error(10032, "The user name exists already");
        if (q.getOrDefault("password", "").isEmpty()) return CloudStandIn.error(10033, "The password is empty");
        CloudStandIn.User e = new CloudStandIn.User(String.valueOf(5000 + nextId++), name, name, q.get("password"));
        cloud.users.put(name, e);
        endUserContacts.put(e.userId, new String[]{q.getOrDefault("email", ""), q.getOrDefault("phone", "")});
        endUserCreated.put(e.userId, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        endUsers.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(e);
        return CloudStandIn.ok("data", e.userId);
    }

    private CloudStandIn.User endUser(CloudStandIn.User agent, String loginName) {
        for (CloudStandIn.User e : endUsers.getOrDefault(agent.userId, List.of())) {
            if (e.loginName.equals(loginName)) return e;
        }
        return null;
    }

    private CloudStandIn.User byName(String name) {
        for (CloudStandIn.User x : cloud.users.values()) {
            if (x.loginName.equalsIgnoreCase(name) || (x.loginName + "@example.com").equalsIgnoreCase(name)) return x;
        }
        return null;
    }

    // ---- transfer ----

    @SuppressWarnings("unchecked")
    private Object transfer(Map<String, String> q, CloudStandIn.User u) {
        if (!u.md5.equalsIgnoreCase(q.getOrDefault("password", ""))) return CloudStandIn.error(10042, WRONG_TRANSFER_PASSWORD_MSG);
        CloudStandIn.User target = null;
        for (CloudStandIn.User x : cloud.users.values()) {
            if (x.userId.equals(q.get("targetUserId"))) target = x;
        }
        if (target == null || target == u) return CloudStandIn.error(10040, "The user does not exist");
        List<Map<String, Object>> moving = new ArrayList<>();
        for (String uid : q.getOrDefault("plantUidArr", "").split(",")) {
            Map<String, Object> p = plant(u, uid.trim());
            if (p == null) return CloudStandIn.error(10020, "Plant not found");
            moving.add(p);
        }
        if (moving.isEmpty()) return CloudStandIn.error(10020, "No plant chosen");
        boolean withDevices = CloudStandIn.parse(q.get("transferPlantType"), 1) == 2;
        for (Map<String, Object> p : moving) {
            if (!withDevices) {
                for (String sn : new ArrayList<>((List<String>) p.get("deviceSnList"))) unbind(p, sn);
            }
            u.plants.remove(p);
            p.put("owner", target.name);
            target.plants.add(p);
            shares.removeIf(s -> s.get("plantUid").equals(p.get("plantUid")));
        }
        return CloudStandIn.ok("data", "");
    }

    static Object page(List<Map<String, Object>> all, Map<String, String> q) {
        int size = CloudStandIn.parse(q.get("pageSize"), 100), from = (CloudStandIn.parse(q.get("pageNo"), 1) - 1) * size;
        Map<String, Object> r = CloudStandIn.ok("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        r.put("pageNo", CloudStandIn.parse(q.get("pageNo"), 1));
        r.put("pageSize", size);
        r.put("totalCount", all.size());
        return r;
    }
}
