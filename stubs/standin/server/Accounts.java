// Stand-in for the app's servers (they cannot be reached here): the account service behind
// /chat/api.php. It keeps users (by phone and by third-party openid), the signed-in session, free
// uses ("coins"), membership, orders, bills, feedback and SMS codes in memory, and answers each
// user command with {status, descinfo, ...} from what the app sent and that state. Billing never
// completes: an order stays unpaid; only the tests' PaidSwitch (src/test/java) makes a member.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches each numbered command of the account service from handle. A first group of commands
 * runs with or without a known user: codes, sign-in, tokens, products, coupons, feedback,
 * sign-out, dictionaries, QR codes and remote settings. Every other command first needs find to
 * resolve a user, falling back to whoever signIn last made the session; 1151 and 1152 are passed
 * on to Transcripts. Users are indexed three ways: by id in users, by phone in byPhone, and by
 * type-prefixed openid in byOpenId, so signIn, bindPhone and unregister must keep these maps in
 * step. Every non-static method reachable from outside is synchronized on this object, so the
 * maps, the session and the counters can be shared by concurrent requests. Outside handle, callers
 * use spend, offend and drawsLeft.
 */
final class Accounts {
    static final int FREE_USES = 3;
    static final int SMS_PER_DAY = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] INVOICE_FIELDS = {"invoice_type", "header_type", "header_title", "tax_id", "email", "phone",
            "enterprise_phone", "enterprise_address", "open_bank", "bank_account", "id_card"};

    static final class User {
        final String userId;
        String sid;
        String authType;
        String authName;
        String name = "";
        String sex = "0";
        String qq = "";
        String weixin = "";
        String telephone = "";
        String email = "";
        String photo = "";
        boolean firstLogin = true;
        int coins = FREE_USES;
        boolean vip;
        boolean svip;
        String vipEnd = "";
        String svipEnd = "";
        int violations;
        boolean banned;
        int aiNum;
        int seniorNum;
        int originalNum;
        int draws;
        String couponEnd;
        final List<JsonObject> orders = new ArrayList<>();

        User(String userId) {
            this.userId = userId;
        }

        boolean paid() {
            return vip || svip;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byOpenId = new HashMap<>();
    private final Map<String, Integer> smsSent = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final String deviceLine;
    final Transcripts transcripts;
    private User session;
    private String guestCouponEnd;
    private int nextUserId = 100001;
    private int newVersionCode;
    private int nextReleaseVersion;
    private int nextOrder = 1;

    Accounts(String baseUrl) {
        this.baseUrl = baseUrl;
        transcripts = new Transcripts(baseUrl);
        deviceLine = "13" + (5 + random.nextInt(5)) + String.format("%08d", random.nextInt(100_000_000));
    }

    /** The user named by the request, else the one signed in last; null when neither is known. */
    synchronized User find(String userId) {
        if (userId != null && !userId.isEmpty()) {
            return users.get(userId);
        }
        return session;
    }

    synchronized JsonObject handle(String command, JsonObject param, String userId) {
        switch (command) {
            case "1057":
                return sendAuthCode(param);
            case "1090":
                return signIn(param);
            case "1092":
                return phoneOfToken(param);
            case "1106":
                return token();
            case "1041":
                return products();
            case "1076":
                return coupons(find(userId));
            case "1112":
                return feedback(param, find(userId));
            case "1166":
                session = null;
                return ok("已退出登录");
            case "1185":
                return dictionary(param);
            case "1186":
                return qrCode(param);
            case "1145":
                return grayControl();
            default:
                break;
        }
        User user = find(userId);
        if (user == null) {
            return fail("用户id不存在");
        }
        switch (command) {
            case "1005":
                return updateUser(user, param);
            case "1030":
                return bills(user);
            case "1037":
                return unregister(user, param);
            case "1039":
            case "1144":
                return order(user, command, param);
            case "1042":
                return paymentInfo(user);
            case "1043":
                return consumeCoins(user, param);
            case "1066":
                return bindPhone(user, param);
            case "1104":
                return userBan(user);
            case "1113":
                return userStatus(user);
            case "1177":
                return applyInvoice(user, param);
            case "1151":
            case "1152":
                return transcripts.handle(command, param);
            default:
                return fail("暂不支持该命令");
        }
    }

    synchronized void release(int newVersionCode, int nextReleaseVersion) {
        this.newVersionCode = newVersionCode;
        this.nextReleaseVersion = nextReleaseVersion;
    }

    /**
     * The app's remote settings (ServerConfig): unless release() says otherwise, no version is cut
     * off and no update is offered; rewrites come back whole (1007/1008) to the rewriting screen
     * rather than streamed.
     */
    private synchronized JsonObject grayControl() {
        JsonObject r = ok("");
        r.addProperty("newVersionCode", String.valueOf(newVersionCode));
        r.addProperty("nextReleaseVersion", String.valueOf(nextReleaseVersion));
        r.addProperty("showYearEnd", true);
        r.addProperty("requestChat", false);
        r.addProperty("showWechatPay", true);
        r.addProperty("svipTextLimit", 2000);
        r.addProperty("takePictureFreeTime", 3);
        r.addProperty("extractCopyNum", 3);
        r.addProperty("couponTime", 3600);
        r.addProperty("banNum", 3);
        r.addProperty("recognizerNumbers", 10);
        r.addProperty("contactNumber", "400-000-0000");
        return r;
    }

    private JsonObject sendAuthCode(JsonObject p) {
        String phone = Json.str(p, "telephone");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String day = phone + "@" + LocalDate.now();
        int sent = smsSent.getOrDefault(day, 0);
        if (sent >= SMS_PER_DAY) {
            return fail("短信条数超出每日最大值");
        }
        smsSent.put(day, sent + 1);
        JsonObject r = ok("验证码已发送至" + phone);
        int code = 1000 + random.nextInt(9000);
        r.addProperty("authcode", code);
        // the SMS itself: delivered to whoever runs the stand-in, as the phone would show it
        System.err.println("SMS to " + phone + ": 【" + Json.str(p, "signname") + "】您的验证码是" + code);
        return r;
    }

    private JsonObject phoneOfToken(JsonObject p) {
        String token = Json.str(p, "accessToken");
        if (token.isEmpty()) {
            return fail("一键登录凭证无效");
        }
        JsonObject r = ok("");
        r.addProperty("telephone", deviceLine);
        return r;
    }

    /** 1090: SMS signs in by phone, weixin/qq by openid (authname); an unknown key makes a new user. */
    private JsonObject signIn(JsonObject p) {
        String type = Json.str(p, "authtype");
        boolean sms = "SMS".equals(type);
        String key = sms ? Json.str(p, "telephone") : Json.str(p, "authname");
        if (type.isEmpty() || key.isEmpty()) {
            return fail("登录信息不完整");
        }
        Map<String, User> index = sms ? byPhone : byOpenId;
        String indexKey = sms ? key : type + ":" + key;
        User user = index.get(indexKey);
        boolean first = user == null;
        if (first) {
            user = new User(String.valueOf(nextUserId++));
            user.authType = type;
            user.authName = Json.str(p, "authname");
            user.name = Json.str(p, "name").isEmpty() ? key : Json.str(p, "name");
            user.sex = Json.str(p, "sex").isEmpty() ? "0" : Json.str(p, "sex");
            user.photo = Json.str(p, "photo");
            user.email = Json.str(p, "email");
            user.qq = "qq".equals(type) ? key : Json.str(p, "qq");
            user.weixin = "weixin".equals(type) ? key : Json.str(p, "weixin");
            user.telephone = Json.str(p, "telephone");
            users.put(user.userId, user);
            index.put(indexKey, user);
            if (!user.telephone.isEmpty()) {
                byPhone.putIfAbsent(user.telephone, user);
            }
        }
        user.firstLogin = first;
        user.sid = hex(16);
        session = user;
        JsonObject r = ok(first ? "注册成功" : "登录成功");
        r.addProperty("userid", user.userId);
        r.addProperty("sid", user.sid);
        r.addProperty("name", user.name);
        r.addProperty("sex", user.sex);
        r.addProperty("qq", user.qq);
        r.addProperty("weixin", user.weixin);
        r.addProperty("telephone", user.telephone);
        r.addProperty("email", user.email);
        r.addProperty("photo", user.photo);
        r.addProperty("isFirstLogin", user.firstLogin);
        return r;
    }

    private JsonObject token() {
        JsonObject r = ok("");
        r.addProperty("access_token", hex(16));
        r.addProperty("expires_time", System.currentTimeMillis() + 2 * 60 * 60 * 1000L);
        return r;
    }

    private JsonObject products() {
        JsonObject r = ok("");
        JsonArray list = new JsonArray();
        for (JsonObject p : Catalog.products()) {
            list.add(p);
        }
        r.add("product", list);
        return r;
    }

    /** 1076: the coupons run for a day from the first time this user (or a guest) asked for them. */
    private JsonObject coupons(User user) {
        String end = user != null ? user.couponEnd : guestCouponEnd;
        if (end == null) {
            end = LocalDateTime.now().plusDays(1).format(TIME);
            if (user != null) {
                user.couponEnd = end;
            } else {
                guestCouponEnd = end;
            }
        }
        JsonObject r = ok("");
        r.add("coupo", Catalog.coupons(end));
        return r;
    }

    private JsonObject feedback(JsonObject p, User user) {
        JsonObject entry = p.deepCopy();
        entry.addProperty("userid", user == null ? "" : user.userId);
        entry.addProperty("time", LocalDateTime.now().format(TIME));
        feedback.add(entry);
        return ok("提交成功，感谢您的反馈（第" + feedback.size() + "条）");
    }

    private JsonObject dictionary(JsonObject p) {
        String content = Json.str(p, "content");
        JsonElement data;
        switch (content) {
            case "modelStyle":
                data = Catalog.models(baseUrl);
                break;
            case "firstCategory":
                data = Catalog.toolTypes();
                break;
            case "secondCategory":
                data = Catalog.tools();
                break;
            case "zhangsan":
                data = Catalog.drawPhrases();
                break;
            default:
                return fail("没有名为" + content + "的字典");
        }
        JsonObject r = ok("");
        r.add("data", data);
        return r;
    }

    private JsonObject qrCode(JsonObject p) {
        JsonObject data = new JsonObject();
        data.addProperty("qr_code", baseUrl + "/image/qr-" + hex(Json.str(p, "remarkState")) + ".png");
        data.addProperty("expire_in", 7 * 24 * 60 * 60);
        JsonObject r = ok("");
        r.add("data", data);
        return r;
    }

    private JsonObject updateUser(User user, JsonObject p) {
        for (String key : new String[]{"name", "sex", "qq", "telephone", "weixin", "email", "photo"}) {
            if (!p.has(key) || p.get(key).isJsonNull()) {
                continue;
            }
            String value = Json.str(p, key);
            switch (key) {
                case "name": user.name = value; break;
                case "sex": user.sex = value; break;
                case "qq": user.qq = value; break;
                case "telephone": user.telephone = value; break;
                case "weixin": user.weixin = value; break;
                case "email": user.email = value; break;
                default: user.photo = value; break;
            }
        }
        return ok("修改成功");
    }

    /** 1030: bills are the paid orders (only the tests' PaidSwitch pays one), with their invoice. */
    private JsonObject bills(User user) {
        JsonArray history = new JsonArray();
        for (JsonObject order : user.orders) {
            if ("1".equals(Json.str(order, "paid"))) {
                history.add(bill(user, order));
            }
        }
        JsonObject r = ok("");
        r.add("history", history);
        return r;
    }

    private JsonObject bill(User user, JsonObject order) {
        JsonObject b = new JsonObject();
        b.addProperty("bill_id", Json.str(order, "out_trade_no"));
        b.addProperty("tradeno", Json.str(order, "out_trade_no"));
        b.addProperty("fee", Json.str(order, "fee"));
        b.addProperty("type", Json.str(order, "billType"));
        b.addProperty("description", Json.str(order, "productName"));
        b.addProperty("time", Json.str(order, "time"));
        b.addProperty("state", Json.str(order, "invoiceState"));
        b.addProperty("state_msg", "");
        for (String key : INVOICE_FIELDS) {
            b.addProperty(key, Json.str(order, key));
        }
        b.addProperty("userid", user.userId);
        b.addProperty("name", user.name);
        return b;
    }

    private JsonObject unregister(User user, JsonObject p) {
        // the sign-in the app holds: SMS with the account's phone (also a bound one), or its own third party
        String type = Json.str(p, "authtype");
        boolean own = "SMS".equals(type) ? Json.str(p, "authname").equals(user.telephone)
                : type.equals(user.authType) && Json.str(p, "authname").equals(user.authName);
        if (!own) {
            return fail("认证出错，请退出后重新登录再注销");
        }
        users.remove(user.userId);
        byPhone.values().removeIf(u -> u == user);
        byOpenId.values().removeIf(u -> u == user);
        if (session == user) {
            session = null;
        }
        return ok("注销成功");
    }

    /** 1039 (WeChat) and 1144 (Alipay): the order is recorded unpaid; no payment ever confirms it. */
    private JsonObject order(User user, String command, JsonObject p) {
        JsonObject product = Catalog.product(Json.str(p, "type"));
        if (product == null) {
            return fail("商品不存在");
        }
        String tradeNo = "SI" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", tradeNo);
        order.addProperty("productId", Json.str(p, "type"));
        order.addProperty("productName", Json.str(p, "productName"));
        order.addProperty("fee", Json.str(p, "fee"));
        order.addProperty("originPrice", Json.str(p, "originPrice"));
        order.addProperty("channel", "1039".equals(command) ? "weixin" : "alipay");
        order.addProperty("billType", "2".equals(Json.str(product, "productType")) ? "12" : "13");
        order.addProperty("time", LocalDateTime.now().format(TIME));
        order.addProperty("paid", "0");
        order.addProperty("invoiceState", "0");
        user.orders.add(order);
        JsonObject r = ok("下单成功");
        r.addProperty("out_trade_no", tradeNo);
        if ("1039".equals(command)) {
            String nonce = hex(8);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + hex(12);
            r.addProperty("partnerid", "standin");
            r.addProperty("prepayid", prepay);
            r.addProperty("noncestr", nonce);
            r.addProperty("timestamp", timestamp);
            r.addProperty("packagevalue", "Sign=WXPay");
            r.addProperty("sign", hex(prepay + nonce + timestamp).toUpperCase());
        } else {
            String info = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + Json.str(p, "fee") + "&subject=" + Json.str(p, "subject");
            r.addProperty("data", info + "&sign=" + hex(info));
        }
        return r;
    }

    /** 1042: the free uses, membership and usage counts the app stores (ConsumeInfo). */
    private JsonObject paymentInfo(User user) {
        JsonObject r = ok("");
        r.addProperty("userid", user.userId);
        r.addProperty("coins", String.valueOf(user.coins));
        r.addProperty("vipStatus", user.vip ? "1" : user.vipEnd.isEmpty() ? "-1" : "0");
        r.addProperty("vipendtime", user.vipEnd);
        r.addProperty("isinsvip", user.svip ? "1" : user.svipEnd.isEmpty() ? "-1" : "0");
        r.addProperty("svipendtime", user.svipEnd);
        r.addProperty("ailimit", "");
        r.addProperty("ainum", String.valueOf(user.aiNum));
        r.addProperty("seniorlimit", "");
        r.addProperty("seniornum", String.valueOf(user.seniorNum));
        r.addProperty("originallimit", "");
        r.addProperty("originalnum", String.valueOf(user.originalNum));
        return r;
    }

    /** 1043: members use nothing; others spend consumecoins (1 by default) of their free uses. */
    private JsonObject consumeCoins(User user, JsonObject p) {
        int amount = (int) Json.num(p, "consumecoins", 1);
        if (!user.paid()) {
            if (user.coins < amount) {
                return fail("免费次数不足");
            }
            user.coins -= amount;
        }
        JsonObject r = ok("扣除成功");
        r.addProperty("coins", String.valueOf(user.coins));
        return r;
    }

    private JsonObject bindPhone(User user, JsonObject p) {
        String phone = Json.str(p, "telephone");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        User owner = byPhone.get(phone);
        if (owner != null && owner != user) {
            return fail("该手机号已绑定其他账号");
        }
        if (!user.telephone.isEmpty()) {
            byPhone.remove(user.telephone, user);
        }
        user.telephone = phone;
        byPhone.put(phone, user);
        JsonObject r = ok("绑定成功");
        r.addProperty("telephone", phone);
        return r;
    }

    private JsonObject userBan(User user) {
        JsonObject u = new JsonObject();
        u.addProperty("appid", "aibkzj");
        u.addProperty("authType", user.authType);
        u.addProperty("df", "");
        u.addProperty("email", user.email);
        u.addProperty("name", user.name);
        u.addProperty("qq", user.qq);
        u.addProperty("status", user.banned ? "1" : "0");
        u.addProperty("telephone", user.telephone);
        u.addProperty("userid", user.userId);
        u.addProperty("weixin", user.weixin);
        JsonArray list = new JsonArray();
        list.add(u);
        JsonObject r = ok("");
        r.add("users", list);
        return r;
    }

    private JsonObject userStatus(User user) {
        JsonObject r = ok(user.banned ? "账号已被限制使用" : "账号正常");
        r.addProperty("userid", user.userId);
        r.addProperty("state", user.banned ? "1" : "0");
        return r;
    }

    /** 1177: the request is kept with the bill, under review (state 1); nothing here reviews it further. */
    private JsonObject applyInvoice(User user, JsonObject p) {
        String billId = Json.str(p, "bill_id");
        for (JsonObject order : user.orders) {
            if (order.get("out_trade_no").getAsString().equals(billId) && "1".equals(Json.str(order, "paid"))) {
                String state = Json.str(order, "invoiceState");
                if ("1".equals(state) || "3".equals(state)) {
                    return fail("该账单已申请开票");
                }
                for (String key : INVOICE_FIELDS) {
                    order.addProperty(key, Json.str(p, key));
                }
                order.addProperty("invoiceState", "1");
                return ok("申请成功");
            }
        }
        return fail("未找到该账单");
    }

    synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized boolean paid(User user) {
        return user.paid();
    }

    synchronized boolean banned(User user) {
        return user.banned;
    }

    /** An answer is about to be served: false when an unpaid user has no free use left to spend. */
    synchronized boolean spend(User user, String counter, boolean deductGold) {
        if (!user.paid() && deductGold) {
            if (user.coins <= 0) {
                return false;
            }
            user.coins--;
        }
        switch (counter) {
            case "senior": user.seniorNum++; break;
            case "original": user.originalNum++; break;
            case "draw": user.draws++; break;
            default: user.aiNum++; break;
        }
        return true;
    }

    /** A question held listed words: counts the offence; the third one bans the user. */
    synchronized boolean offend(User user) {
        user.violations++;
        if (user.violations >= 3) {
            user.banned = true;
        }
        return user.banned;
    }

    /** Free drawings left: members get 20, others their free uses. */
    synchronized int drawsLeft(User user) {
        return user.paid() ? Math.max(0, 20 - user.draws) : user.coins;
    }

    static JsonObject ok(String descinfo) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "0");
        r.addProperty("descinfo", descinfo);
        return r;
    }

    static JsonObject fail(String descinfo) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "1");
        r.addProperty("descinfo", descinfo);
        return r;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
