/*
 * Tests the bills screen and its invoice dialog. buyAYearOfVip creates an Alipay order through
 * PaymentOrderCreator, waits for onSuccess, then marks the signed-in user paid with PaidSwitch, so
 * a bill exists before openBills builds BillsActivity and waits for historyList. row builds an
 * item view straight from the ListView adapter, and openInvoice clicks position 0 and takes the
 * latest dialog. The paid test sends an incomplete invoice request and then a complete one, and
 * reopens the screen to see the stored request.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.network.PaymentOrderCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PaidSwitch;

/** Bills (BillsActivity: 1030 through BillsApi) and the invoice asked for one of them (1177). */
@RunWith(RobolectricTestRunner.class)
public class BillsActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    private static BillsActivity openBills() {
        // MINE's "消费记录" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillsActivity.class);
        BillsActivity screen = Robolectric.buildActivity(BillsActivity.class, intent).setup().get();
        // historyList is set once the bills have loaded; the empty-user test cannot use this wait.
        idleUntil("the bills", () -> screen.historyList != null);
        return screen;
    }

    /** A year of VIP ordered through Alipay (1144), then paid (which only test code can do). */
    private static void buyAYearOfVip() {
        final boolean[] ordered = new boolean[1];
        // The arguments are 198, 298, "vip_year" and "vip"; the bill row later shows 198元,
        // matching the first amount.
        new PaymentOrderCreator(RuntimeEnvironment.getApplication()).createOrder(new PaymentOrderCreator.OrderCallback() {
            @Override
            public void onSuccess(String orderInfo) {
                ordered[0] = true;
            }

            @Override
            public void onFailed(String error) {
                // A failed order fails the test from inside the callback.
                throw new AssertionError(error);
            }
        }, 198, 298, "vip_year", "vip");
        idleUntil("the order", () -> ordered[0]);
        // Marks the order of UserDao.userId, the user signed in just before, as paid.
        PaidSwitch.setPaid(UserDao.userId, true, false);
    }

    private static View row(BillsActivity screen, int position) {
        ListView list = screen.findViewById(R.id.m_bill_lv);
        // A null convertView makes the adapter build a new row, so this works whether or not the
        // ListView has laid out its rows.
        return list.getAdapter().getView(position, null, list);
    }

    private static Dialog openInvoice(BillsActivity screen) {
        ListView list = screen.findViewById(R.id.m_bill_lv);
        // The click uses the row built above, position 0 and id 0, which opens the invoice dialog
        // for the first bill.
        list.performItemClick(row(screen, 0), 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewUserHasNoBills() {
        Screens.signIn("13812340401");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillsActivity.class);
        BillsActivity screen = Robolectric.buildActivity(BillsActivity.class, intent).setup().get();
        // With nothing to load, the test cannot wait for historyList, so it lets more than one
        // second of wall-clock time pass before checking that the list stays empty.
        long opened = System.currentTimeMillis();
        idleUntil("the bills", () -> System.currentTimeMillis() - opened > 1000);
        assertEquals(0, ((ListView) screen.findViewById(R.id.m_bill_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_empty_ll).getVisibility());
    }

    @Test
    public void aPaidOrderIsListedAndItsInvoiceAskedFor() {
        Screens.signIn("13812340402");
        buyAYearOfVip();
        BillsActivity screen = openBills();

        View row = row(screen, 0);
        assertEquals("会员充值", ((TextView) row.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("198元", ((TextView) row.findViewById(R.id.coins)).getText().toString());

        Dialog invoice = openInvoice(screen);
        invoice.findViewById(R.id.heading_type_person).performClick();
        ((EditText) invoice.findViewById(R.id.person_name_et)).setText("张三");
        ((EditText) invoice.findViewById(R.id.person_num_et)).setText("13812340402");
        invoice.findViewById(R.id.apply_for).performClick();
        // The request is refused while the email is missing.
        assertEquals("请填写完整的信息!", ShadowToast.getTextOfLatestToast());

        ((EditText) invoice.findViewById(R.id.person_mailbox_et)).setText("zhangsan@mail.example");
        invoice.findViewById(R.id.apply_for).performClick();
        // A successful request finishes the bills screen.
        idleUntil("the application", screen::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // the server keeps it: the bill now shows the invoice under review, with what was sent
        BillsActivity again = openBills();
        // Reopening the screen loads the bill again, so the invoice state must come from the
        // stored request.
        Dialog sent = openInvoice(again);
        assertEquals("开票审核中", ((TextView) sent.findViewById(R.id.status_tv)).getText().toString());
        // The apply button is hidden once a request has been sent.
        assertEquals(View.GONE, sent.findViewById(R.id.apply_for).getVisibility());
        assertEquals("张三", ((EditText) sent.findViewById(R.id.person_name_et)).getText().toString());
        assertTrue(sent.findViewById(R.id.person_ll).getVisibility() == View.VISIBLE);
    }
}
