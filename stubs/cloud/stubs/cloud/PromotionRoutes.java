// Cloud stand-in, promotions: the promotion window and the float window each user holds, the network-card renewal
// reminder worked out from the user's cards' expiry dates, and the pictures and web pages they name (plain
// placeholders it draws and serves itself).
package stubs.cloud;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A window or float view is held per user (the installer holds one of each; the login page and other users none).
 * The renewal reminder is on (status 1) while one of the user's network cards has expired or expires within
 * {@link #REMIND_DAYS} days; its page names those cards. The web pages' buttons call the app's page bridge
 * ({@code control.helloJs}) with the screen they jump to.
 */
public class PromotionRoutes {
    public static final int REMIND_DAYS = 30;
    static final String PICTURE = "img/promotion.png", FLOAT_LOGO = "img/float.png";
    static final String WINDOW_PAGE = "h5/promotion/index.html", FLOAT_PAGE = "h5/promotion/float.html",
            RENEW_PAGE = "h5/iotRenew/index.html";

    private final CloudStandIn cloud;
    private final WarrantyCardRoutes cards;
    /** Users holding the promotion window, and the float window. */
    final List<CloudStandIn.User> windowUsers = new ArrayList<>(), floatUsers = new ArrayList<>();

    PromotionRoutes(CloudStandIn cloud, WarrantyCardRoutes cards) {
        this.cloud = cloud;
        this.cards = cards;
        CloudStandIn.User installer = cloud.users.get(CloudStandIn.ACCOUNT);
        windowUsers.add(installer);
        floatUsers.add(installer);
        cloud.files.put(PICTURE, png(new Color(0xF5, 0xA6, 0x23)));
        cloud.files.put(FLOAT_LOGO, png(new Color(0xD0, 0x02, 0x1B)));
        cloud.files.put(WINDOW_PAGE, page("Spring promotion", "Network card renewal: 10% off", "IOT"));
        cloud.files.put(FLOAT_PAGE, page("Coupons", "Your recharge coupons", "coupon"));
        cloud.files.put(RENEW_PAGE, page("Network card renewal", "Some of your network cards expire soon", "IOT"));

        // a held window: rule 1, at most once a day; none (the login page's, which is the one of no user): rule 0
        // with no link, so the app opens nothing and keeps no date of a window shown
        cloud.routes.put("getWindowsActivity", (q, u) -> {
            boolean held = u != null && windowUsers.contains(u);
            Map<String, Object> r = CloudStandIn.ok("windowRule", held ? 1 : 0);
            r.put("activePicture", held ? cloud.domainUrl() + PICTURE : "");
            r.put("picturesLinking", held ? cloud.domainUrl() + WINDOW_PAGE + "?userUid=" + u.uid : "");
            r.put("countDownFlag", 0);
            r.put("countDown", "0");
            return r;
        });
        cloud.routes.put("getLoginPageWindowsActivity", (q, u) -> cloud.routes.get("getWindowsActivity").apply(q, u));
        cloud.routes.put("getFloadWindowInfo", (q, u) -> {
            boolean held = floatUsers.contains(u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ifShow", held ? 1 : 0);
            d.put("url", held ? cloud.domainUrl() + FLOAT_PAGE + "?userUid=" + u.uid : "");
            d.put("logo", held ? cloud.domainUrl() + FLOAT_LOGO : "");
            return CloudStandIn.ok("data", d);
        });
        cloud.routes.put("checkUserIfRemindIotRenew", (q, u) -> {
            List<String> due = new ArrayList<>();
            LocalDate by = LocalDate.now().plusDays(REMIND_DAYS);
            for (Map<String, Object> c : cards.cards.getOrDefault(u, List.of())) {
                if (!LocalDate.parse((String) c.get("expireDate")).isAfter(by)) due.add((String) c.get("iotNo"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", due.isEmpty() ? 0 : 1);
            d.put("url", due.isEmpty() ? "" : cloud.domainUrl() + RENEW_PAGE + "?userUid=" + u.uid + "&iotNos=" + String.join(",", due));
            d.put("isAllowedClose", 1);
            return CloudStandIn.ok("data", d);
        });
    }

    /** A plain 64x64 placeholder picture of one colour. */
    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A small page whose button asks the app to open a screen (type 3, jump). */
    private static byte[] page(String title, String text, String jump) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + text + "</h3><button onclick='control.helloJs(JSON.stringify({type:\"3\",jump:\"" + jump
                + "\"}))'>Open</button></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
