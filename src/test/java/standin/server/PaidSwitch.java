package standin.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;

/**
 * For tests only: billing never makes a member, this does (and pays the user's orders of it) on
 * the running server stand-in.
 */
public final class PaidSwitch {
    private PaidSwitch() {
    }

    public static void setPaid(String userId, boolean vip, boolean svip) {
        synchronized (StandInServer.class) {
            if (StandInServer.running == null) {
                throw new IllegalStateException("the server stand-in is not running");
            }
            Accounts accounts = StandInServer.running.accounts;
            synchronized (accounts) {
                Accounts.User user = accounts.find(userId);
                if (user == null) {
                    throw new IllegalArgumentException("no such user: " + userId);
                }
                String year = LocalDateTime.now().plusYears(1).format(Accounts.TIME);
                if (vip && !user.vip) {
                    user.vipEnd = year;
                }
                if (svip && !user.svip) {
                    user.svipEnd = year;
                }
                user.vip = vip;
                user.svip = svip;
                // what the payment would have done: the user's unpaid orders of that membership are paid
                for (JsonObject order : user.orders) {
                    String kind = Json.str(Catalog.product(Json.str(order, "productId")), "productType");
                    if (vip && "2".equals(kind) || svip && "3".equals(kind)) {
                        order.addProperty("paid", "1");
                    }
                }
            }
        }
    }
}
