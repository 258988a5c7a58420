// Cloud stand-in, account area: verification codes by SMS and e-mail, login by code, password reset and
// change, nickname, head image (served back), account deletion (refused while repair orders are open) and the
// app's newest version.
package stubs.cloud;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in "sends" a code by keeping it for its phone or e-mail address and printing it on stderr, as an
 * SMS gateway's log would; {@link #lastCode} gives it to the tests. A code is checked against what was issued
 * and used up by the action it allows.
 */
public class AccountRoutes {
    private static final Map<CloudStandIn, AccountRoutes> BY_CLOUD = Collections.synchronizedMap(new WeakHashMap<>());

    /** The installer's bound phone. */
    public static final String PHONE = "13800138000";
    /** The newcomer's bound phone. */
    public static final String NEWCOMER_PHONE = "13600136000";
    public static final String WRONG_CODE_MSG = "Verification code is wrong or expired";
    public static final String NEWEST_VERSION = "5.2.0";
    public static final String OPEN_ORDER_REASON = "Repair order %s (%s) is still open";

    private final CloudStandIn cloud;
    /** Issued codes by phone number or lower-case e-mail address. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private int issued, uploads;
    /** Numbers whose SMS code a user has confirmed, waiting to be bound. */
    private final Map<CloudStandIn.User, String> verifiedPhone = new ConcurrentHashMap<>();

    AccountRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        BY_CLOUD.put(cloud, this);
        cloud.users.get(CloudStandIn.ACCOUNT).phone = PHONE;
        cloud.users.get(CloudStandIn.NEWCOMER).phone = NEWCOMER_PHONE;
        cloud.open.addAll(List.of("sms/getCode", "sendEmail", "opRetrievePwd", "oppersonal/loginBySms", "GetNewVersionInfo"));
        Map<String, java.util.function.BiFunction<Map<String, String>, CloudStandIn.User, Object>> r = cloud.routes;

        r.put("sms/getCode", (q, u) -> issue(q.getOrDefault("phone", "")));
        r.put("sendEmail", (q, u) -> {
            // older reply form: Respone_error_code besides error_code
            Map<String, Object> m = issue(q.getOrDefault("email", "").toLowerCase());
            m.put("Respone_error_code", m.get("error_code"));
            m.put("Respone_error_msg", m.get("error_msg"));
            return m;
        });
        r.put("sms/checkCode", (q, u) -> check(q.get("phone"), q.get("smsCode"), false)
                ? CloudStandIn.ok("data", true) : CloudStandIn.error(10010, WRONG_CODE_MSG));
        r.put("email/checkEmailCode", (q, u) -> check(q.get("email"), q.get("emailCode"), false)
                ? CloudStandIn.ok("data", true) : CloudStandIn.error(10010, WRONG_CODE_MSG));
        r.put("checkCode4Email", (q, u) -> check(q.get("email"), q.get("code"), false)
                ? CloudStandIn.ok("data", true) : CloudStandIn.error(10010, WRONG_CODE_MSG));

        // validateType 1: by phone and SMS code, 2: by e-mail and its code; newPassword is the MD5 the login sends
        r.put("opRetrievePwd", (q, u) -> {
            boolean byPhone = !"2".equals(q.get("validateType"));
            String to = byPhone ? q.getOrDefault("mobile", "") : q.getOrDefault("email", "");
            CloudStandIn.User found = byPhone ? byPhone(to) : byEmail(to);
            if (found == null) return CloudStandIn.error(10011, byPhone ? "No account with this phone number" : "No account with this e-mail");
            if (!check(to, byPhone ? q.get("smsCode") : q.get("emailCode"), true)) return CloudStandIn.error(10010, WRONG_CODE_MSG);
            String pwd = q.getOrDefault("newPassword", "");
            if (pwd.isEmpty()) return CloudStandIn.error(10012, "Please enter the new password");
            found.md5 = pwd.toLowerCase();
            return CloudStandIn.ok("data", true);
        });
        r.put("oppersonal/loginBySms", (q, u) -> {
            String phone = q.getOrDefault("phone", "");
            CloudStandIn.User found = byPhone(phone);
            if (found == null) return CloudStandIn.error(10011, "No account with this phone number");
            if (!check(phone, q.get("code"), true)) return CloudStandIn.error(10010, WRONG_CODE_MSG);
            String token = UUID.randomUUID().toString().replace("-", "");
            cloud.tokens.put(token, found);
            Map<String, Object> m = CloudStandIn.ok("token", token);
            m.put("bean", CloudStandIn.bean(found));
            return m;
        });
        r.put("user/updateNickName", (q, u) -> {
            String name = q.getOrDefault("nickName", "").trim();
            if (name.isEmpty()) return CloudStandIn.error(10013, "Please enter a nickname");
            u.name = name;
            return CloudStandIn.ok("data", name);
        });
        // e-mail binding with the code sent to the new address; no other account may hold it
        r.put("user/bindEmail", (q, u) -> {
            String email = q.getOrDefault("email", "").trim();
            CloudStandIn.User holder = byEmail(email);
            if (holder != null && holder != u) return CloudStandIn.error(10017, "This e-mail is bound to another account");
            if (!check(email, q.get("code"), true)) return CloudStandIn.error(10010, WRONG_CODE_MSG);
            u.email = email;
            return CloudStandIn.ok("data", email);
        });
        // phone change: checkPhoneValid checks the SMS code sent to the new number, updatePhone then binds that
        // number (the app's paths end in a space)
        for (String end : new String[]{"", " "}) {
            r.put("oppersonal/checkPhoneValid" + end, (q, u) -> {
                String phone = q.getOrDefault("phone", "").trim();
                CloudStandIn.User holder = byPhone(phone);
                if (holder != null && holder != u) return CloudStandIn.error(10019, "This phone number is bound to another account");
                if (!check(phone, q.get("code"), true)) return CloudStandIn.error(10010, WRONG_CODE_MSG);
                verifiedPhone.put(u, phone);
                return CloudStandIn.ok("data", true);
            });
            r.put("oppersonal/updatePhone" + end, (q, u) -> {
                String phone = q.getOrDefault("phone", "").trim();
                if (phone.isEmpty() || !phone.equals(verifiedPhone.get(u))) return CloudStandIn.error(10020, "Please verify the phone number first");
                verifiedPhone.remove(u);
                u.phone = phone;
                return CloudStandIn.ok("data", true);
            });
        }
        // head image: a PNG as a base64 data URI; the account then names it by its address
        r.put("personal/updateHeadImg", (q, u) -> {
            String img = q.getOrDefault("headImgFile", ""), prefix = "data:image/png;base64,";
            byte[] png;
            try {
                png = img.startsWith(prefix) ? java.util.Base64.getDecoder().decode(img.substring(prefix.length())) : new byte[0];
            } catch (IllegalArgumentException e) {
                png = new byte[0];
            }
            if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') return CloudStandIn.error(10015, "The image is not a PNG");
            // served back from here; a new upload gets a new address, so no cache keeps the old picture
            cloud.files.put("headImg/" + u.uid + ".png", png);
            u.headImg = cloud.domainUrl() + "headImg/" + u.uid + ".png?v=" + (++uploads);
            return CloudStandIn.ok("data", u.headImg);
        });
        // password change: the current password's MD5 must match (older reply form)
        r.put("EditUser2", (q, u) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            if (!u.md5.equalsIgnoreCase(q.getOrDefault("curr_PassWord", ""))) {
                m.put("Respone_error_code", 10014);
                m.put("Respone_error_msg", "The current password is wrong");
            } else if (q.getOrDefault("passWord", "").isEmpty()) {
                m.put("Respone_error_code", 10012);
                m.put("Respone_error_msg", "Please enter the new password");
            } else {
                u.md5 = q.get("passWord").toLowerCase();
                m.put("Respone_error_code", 0);
                m.put("Respone_error_msg", "");
            }
            return m;
        });

        r.put("oppersonal/getCancelAccountExplain", (q, u) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cancelCondition", "The account can be deleted when it has no open repair orders and no unpaid bills.");
            d.put("agreementUrl", cloud.domainUrl() + "agreement/cancelAccount");
            d.put("cancelReasonList", List.of(Map.of("cancelReasonType", 1, "cancelReason", "I no longer work with solar plants"),
                    Map.of("cancelReasonType", 2, "cancelReason", "I have another account"),
                    Map.of("cancelReasonType", 3, "cancelReason", "Other reason")));
            return CloudStandIn.ok("data", d);
        });
        // the condition above: each open repair order of the user is a reason to refuse
        r.put("oppersonal/checkCancelAccount", (q, u) -> {
            List<String> reasons = new java.util.ArrayList<>();
            for (Map<String, Object> o : OrderRoutes.openOrders(cloud, u)) {
                reasons.add(String.format(OPEN_ORDER_REASON, o.get("orderNo"), o.get("plantName")));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("checkResult", reasons.isEmpty() ? 1 : 0);
            d.put("failReasonList", reasons);
            return CloudStandIn.ok("data", d);
        });
        // deletion: the code sent to the bound phone (smsCode) or else to the e-mail (emailCode)
        r.put("oppersonal/cancelAccount", (q, u) -> {
            boolean sms = q.containsKey("smsCode");
            String to = sms ? u.phone : CloudStandIn.bean(u).get("email").toString();
            if (!check(to, sms ? q.get("smsCode") : q.get("emailCode"), true)) return CloudStandIn.error(10010, WRONG_CODE_MSG);
            cloud.users.values().remove(u);
            cloud.tokens.values().removeIf(v -> v == u);
            return CloudStandIn.ok("data", true);
        });

        // the legacy notice list: the user's system notices, ten a page; opening one marks it read
        r.put("sysNotice/getNoticeList", (q, u) -> {
            List<Map<String, Object>> all = new java.util.ArrayList<>();
            for (Map<String, Object> m : u.messages) if (CloudStandIn.NOTICE.equals(m.get("messageType"))) all.add(notice(m));
            int size = 10, page = CloudStandIn.parse(q.get("pageNo"), 1), from = (page - 1) * size;
            Map<String, Object> m = CloudStandIn.ok("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
            m.put("totalPage", (all.size() + size - 1) / size);
            return m;
        });
        r.put("sysNotice/getNoticeInfo", (q, u) -> {
            for (Map<String, Object> m : u.messages) {
                if (CloudStandIn.NOTICE.equals(m.get("messageType")) && m.get("messageId").equals(q.get("id"))) {
                    m.put("ifRead", 1);
                    return CloudStandIn.ok("data", notice(m));
                }
            }
            return CloudStandIn.error(10018, "Notice not found");
        });

        r.put("GetNewVersionInfo", (q, u) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("versionName", NEWEST_VERSION);
            d.put("content", "Stand-in release notes");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Respone_error_code", 0);
            m.put("Respone_error_msg", "");
            m.put("Respone_data", d);
            return m;
        });
    }

    private static Map<String, Object> notice(Map<String, Object> m) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", m.get("messageId"));
        n.put("title", m.get("messageTitle"));
        n.put("content", m.get("messageContent"));
        n.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) m.get("createDate"))));
        n.put("ifRead", m.get("ifRead"));
        return n;
    }

    /** The code waiting for a phone or e-mail address (null when none), as the user's phone or mailbox shows it. */
    public static String lastCode(CloudStandIn cloud, String to) {
        AccountRoutes a = BY_CLOUD.get(cloud);
        return a == null ? null : a.codes.get(to.toLowerCase());
    }

    private synchronized Map<String, Object> issue(String to) {
        if (to.isEmpty()) return CloudStandIn.error(10016, "Please enter the phone number or e-mail");
        String code = String.format("%06d", (++issued * 7919 + 135791) % 1000000);
        codes.put(to, code);
        System.err.println("[cloud] verification code " + code + " sent to " + to);
        return CloudStandIn.ok("data", "");
    }

    /** Whether the code is the one issued to the address; used up when the action it allows is done. */
    private boolean check(String to, String code, boolean use) {
        if (to == null || code == null) return false;
        String key = to.toLowerCase();
        boolean ok = code.equals(codes.get(key));
        if (ok && use) codes.remove(key);
        return ok;
    }

    private CloudStandIn.User byPhone(String phone) {
        for (CloudStandIn.User u : cloud.users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private CloudStandIn.User byEmail(String email) {
        for (CloudStandIn.User u : cloud.users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(CloudStandIn.bean(u).get("email").toString())) return u;
        }
        return null;
    }
}
