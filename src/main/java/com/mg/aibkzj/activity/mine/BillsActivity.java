/*
 * Shows the user's consumption records in a list and opens an invoice dialog for some of them.
 * initView finds the views, attaches a BillAdapter and starts loadHistory. The BillsApi callback
 * stores the records in historyList and posts message 1000 to handler, which passes them to the
 * adapter; failures post 2000 with text that is shown as a toast. Tapping a row of type 12, 13 or
 * 14 opens a bottom dialog filled from that record. The dialog's listeners share invoiceType,
 * headerType and the form fields with the submit click, which sends a map through FeedbackApi and
 * finishes the activity on success.
 */
package com.mg.aibkzj.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.BillAdapter;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.network.BillsApi;
import com.mg.app.network.FeedbackApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.Bills;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.ListViewForScrollView;

import java.util.HashMap;
import java.util.List;

import com.mg.aibkzj.popup.PopupAnimation;
import com.mg.aiassistant.ChatAdapterListener;

/**
 * 消费记录页
 */
public class BillsActivity extends BaseActivity implements ChatAdapterListener {

    private LinearLayout rootLayout;
    private ListViewForScrollView billList;
    private LinearLayout emptyLayout;
    private View backIv;
    BillAdapter billsAdapter;
    private TextView titleTv;

    /**
     * Invoice kind sent as invoice_type: selectOrdinaryInvoice sets 1 and selectSpecialInvoice
     * sets 2.
     */
    int invoiceType = 1;

    /**
     * The submit click sends the enterprise form when this is "1" and the person form otherwise.
     * showInvoiceDialog always sets it to "1" or "2" from the record before any click can run, so
     * this starting text is never what the dialog sends.
     */
    private String headerType = "企业单位";

    /**
     * These enterprise fields are copied from the dialog's inputs only when the apply button is
     * clicked.
     */
    String headerTitle;
    String taxId;
    String enterpriseEmail;
    String contactPhone;
    String enterprisePhone;
    String enterpriseAddress;
    String openBank;
    String bankAccount;

    /**
     * These person fields are likewise filled from the person inputs at submit time.
     */
    String idCard;
    String personName;
    String personEmail;

    String personPhone;

    /**
     * Stays null until a fetch returns a non-empty history. onHistoryItemSelected indexes it by
     * list position, so it must hold the same rows the adapter shows.
     */
    List<Bills.HistoryBean> historyList;


    /**
     * Created while the activity is being constructed, so messages run on the main thread whatever
     * thread the network callbacks use.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages are dropped so the adapter and toasts are
            // not touched.
            if (isFinishing()) return false;
            switch (msg.what) {
                // The stored list is given to the adapter first and then the list is redrawn.
                case 1000:
                    billsAdapter.setBills(historyList);
                    billsAdapter.notifyDataSetChanged();
                    break;
                // The message's obj carries the error text from onFailed.
                case 2000:
                    String err = (String) msg.obj;
                    ToastUtils.show(BillsActivity.this, err);
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initView() {

        initViews();
        // Must come after initViews, because rootLayout is null until it has been looked up.
        applyImmersionBarTo(this,rootLayout);
        titleTv.setText("消费记录");

        billsAdapter = new BillAdapter(this);
        billList.setAdapter(billsAdapter);
        // The empty layout shows while the adapter has no rows, both before loading ends and when
        // nothing is loaded.
        billList.setEmptyView(emptyLayout);

        // Called last, so billsAdapter exists by the time message 1000 arrives.
        loadHistory();
    }

    private void loadHistory() {
        BillsApi billsApi = new BillsApi(this);
        billsApi.fetchBills(new BillsApi.BillsCallback() {
            @Override
            public void onSuccess(final Bills bills) {
                // An empty history leaves historyList and the adapter unchanged and shows no
                // message, so the empty view stays.
                if (bills.getHistory().size() == 0) {
                    return;
                }

                historyList = bills.getHistory();

                // The adapter is updated through the handler rather than inside this callback.
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String err) {
                // A null or empty error text produces no toast.
                if (!StringUtil.isEmpty(err)) {
                    Message message = new Message();
                    message.obj = err;
                    message.what = 2000;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public void showInvoiceDialog(final Activity context, final Bills.HistoryBean billsBean) {
        final ConfirmDialog.CustomDialogBuilder t = new ConfirmDialog.CustomDialogBuilder<>(context);
        // Builds a cancellable bottom dialog in which the close icon dismisses it.
        t.setLayout(R.layout.dialog_invoice).setGravity(Gravity.BOTTOM).setAnimation(PopupAnimation.BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true).addClickListener(R.id.close_iv, (dialog, view) -> dismissDialog(dialog, view));
        LinearLayout statusLl = (LinearLayout) t.findViewById(R.id.status_ll);
        TextView statusTv = (TextView) t.findViewById(R.id.status_tv);
        ImageView ivInputDisable = (ImageView) t.findViewById(R.id.input_disable_iv);

        final TextView typeEnterprise = (TextView) t.findViewById(R.id.heading_type_enterprise);
        final TextView typePerson = (TextView) t.findViewById(R.id.heading_type_person);

        final TextView ordinaryInvoice = (TextView) t.findViewById(R.id.ordinary_invoice_tv);
        final TextView specialInvoice = (TextView) t.findViewById(R.id.special_invoice_tv);

        // The field outlives earlier dialogs, so each new dialog starts again at ordinary (1).
        invoiceType = 1;
        updateInvoiceTypeSelection(1, ordinaryInvoice, specialInvoice);

        final LinearLayout personLayout = (LinearLayout) t.findViewById(R.id.person_ll);
        final LinearLayout enterpriseLayout = (LinearLayout) t.findViewById(R.id.enterprise_ll);

        // Enterprise tab: sets headerType to "1", highlights this tab, dims the other one and
        // shows only the enterprise inputs.
        typeEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "1";
                typeEnterprise.setBackgroundResource(R.drawable.rect_theme_7);
                typeEnterprise.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                typePerson.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                typePerson.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
            }
        });

        // Person tab: the mirror of the enterprise tab, setting headerType to "2" and showing only
        // the person inputs.
        typePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "2";
                typePerson.setBackgroundResource(R.drawable.rect_theme_7);
                typePerson.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                typeEnterprise.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                typeEnterprise.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
            }
        });

        ordinaryInvoice.setOnClickListener((View v) -> selectOrdinaryInvoice(typePerson, ordinaryInvoice, specialInvoice, v));

        // Special invoices are enterprise-only, so this hides the person tab and forces the
        // enterprise tab.
        specialInvoice.setOnClickListener((View v) -> selectSpecialInvoice(typePerson, typeEnterprise, ordinaryInvoice, specialInvoice, v));

        final EditText personNum = (EditText) t.findViewById(R.id.person_num_et);
        final EditText personNameEt = (EditText) t.findViewById(R.id.person_name_et);
        final EditText personCard = (EditText) t.findViewById(R.id.person_card_et);
        final EditText personMailbox = (EditText) t.findViewById(R.id.person_mailbox_et);

        final EditText enterpriseName = (EditText) t.findViewById(R.id.enterprise_name_et);
        final EditText enterpriseTax = (EditText) t.findViewById(R.id.enterprise_tax_et);
        final EditText enterpriseMailbox = (EditText) t.findViewById(R.id.enterprise_mailbox_et);
        final EditText enterpriseNum = (EditText) t.findViewById(R.id.enterprise_num_et);
        final EditText enterprisePhoneEt = (EditText) t.findViewById(R.id.enterprise_phone_et);
        final EditText enterpriseAddressEt = (EditText) t.findViewById(R.id.enterprise_address_et);
        final EditText enterpriseBank = (EditText) t.findViewById(R.id.enterprise_bank_et);
        final EditText enterpriseBankNum = (EditText) t.findViewById(R.id.enterprise_bank_num_et);
        final TextView applyFor = (TextView) t.findViewById(R.id.apply_for);
        //开票状态，1-审核中，2-驳回，3-开票成功
        if ("1".equals(billsBean.getState())) {//审核中
            // For state "1" the apply button is hidden and the input_disable_iv overlay is shown;
            // "3" does the same with a success text.
            statusTv.setText("开票审核中");
            statusTv.setTextColor(ContextCompat.getColor(t.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLl.setVisibility(View.VISIBLE);
            ivInputDisable.setVisibility(View.VISIBLE);
        } else if ("2".equals(billsBean.getState())) {//驳回
            // For a rejected record with state_msg X, the status reads 驳回原因：X in red and the apply
            // button is shown so the user can resubmit.
            statusTv.setText("驳回原因：" + billsBean.getState_msg());
            statusTv.setTextColor(ContextCompat.getColor(t.getContext(), R.color.red));
            applyFor.setVisibility(View.VISIBLE);
            statusLl.setVisibility(View.VISIBLE);
            ivInputDisable.setVisibility(View.GONE);
        } else if ("3".equals(billsBean.getState())) {//开票成功
            statusTv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            statusTv.setTextColor(ContextCompat.getColor(t.getContext(), R.color.title_color));
            applyFor.setVisibility(View.GONE);
            statusLl.setVisibility(View.VISIBLE);
            ivInputDisable.setVisibility(View.VISIBLE);
        } else {
            // For an unknown or null state the status row and overlay are hidden, and the apply
            // button keeps its layout visibility.
            statusLl.setVisibility(View.GONE);
            ivInputDisable.setVisibility(View.GONE);
        }

        // Preselects the tab from the record. Any header_type other than "1", including null,
        // selects the person tab.
        if ("1".equals(billsBean.getHeader_type())) {
            headerType = "1";
            typeEnterprise.setBackgroundResource(R.drawable.rect_theme_7);
            typeEnterprise.setTextColor(ContextCompat.getColor(t.getContext(), R.color.white));
            typePerson.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            typePerson.setTextColor(ContextCompat.getColor(t.getContext(), R.color.third_color));
            personLayout.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        } else {
            headerType = "2";
            typePerson.setBackgroundResource(R.drawable.rect_theme_7);
            typePerson.setTextColor(ContextCompat.getColor(t.getContext(), R.color.white));
            typeEnterprise.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            typeEnterprise.setTextColor(ContextCompat.getColor(t.getContext(), R.color.third_color));
            personLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.GONE);
        }

        // Title, email and phone are filled into both forms, so switching tabs keeps the values
        // already shown.
        enterpriseName.setText(billsBean.getHeader_title());
        enterpriseTax.setText(billsBean.getTax_id());
        enterpriseMailbox.setText(billsBean.getEmail());
        enterpriseNum.setText(billsBean.getPhone());

        personNum.setText(billsBean.getPhone());
        personNameEt.setText(billsBean.getHeader_title());
        personMailbox.setText(billsBean.getEmail());

        // Optional fields are filled and made visible only when the record has a value; otherwise
        // they keep the layout's visibility.
        if (StringUtil.isNotEmpty(billsBean.getEnterprise_phone())) {
            enterprisePhoneEt.setText(billsBean.getEnterprise_phone());
            enterprisePhoneEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(billsBean.getEnterprise_address())) {
            enterpriseAddressEt.setText(billsBean.getEnterprise_address());
            enterpriseAddressEt.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(billsBean.getOpen_bank())) {
            enterpriseBank.setText(billsBean.getOpen_bank());
            enterpriseBank.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(billsBean.getBank_account())) {
            enterpriseBankNum.setText(billsBean.getBank_account());
            enterpriseBankNum.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(billsBean.getId_card())) {
            personCard.setText(billsBean.getId_card());
            personCard.setVisibility(View.VISIBLE);
        }

        applyFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both forms whatever tab is active; only the fields for the current
                // headerType are put into the request.
                personPhone = personNum.getText().toString();
                personName = personNameEt.getText().toString();
                idCard = personCard.getText().toString();
                personEmail = personMailbox.getText().toString();

                headerTitle = enterpriseName.getText().toString();
                taxId = enterpriseTax.getText().toString();
                enterpriseEmail = enterpriseMailbox.getText().toString();
                contactPhone = enterpriseNum.getText().toString();
                enterprisePhone = enterprisePhoneEt.getText().toString();
                enterpriseAddress = enterpriseAddressEt.getText().toString();
                openBank = enterpriseBank.getText().toString();
                bankAccount = enterpriseBankNum.getText().toString();
                // Keys sent for every request: bill, trade number, fee and the chosen invoice
                // type.
                final HashMap<String, Object> orderInfo = new HashMap<>();
                orderInfo.put("bill_id", billsBean.getBill_id());
                orderInfo.put("out_trade_no", billsBean.getTradeno());
                orderInfo.put("fee", billsBean.getFee());
                orderInfo.put("invoice_type", invoiceType);
                if ("1".equals(headerType)) {
                    // Enterprise requests need title, tax id, email and contact phone. The check
                    // is against "" only, so text made of spaces passes, and the optional fields
                    // are sent even when empty.
                    if ("".equals(headerTitle) || "".equals(taxId) || "".equals(enterpriseEmail) || "".equals(contactPhone)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    orderInfo.put("header_type", headerType);
                    orderInfo.put("header_title", headerTitle);
                    orderInfo.put("tax_id", taxId);
                    orderInfo.put("email", enterpriseEmail);
                    orderInfo.put("phone", contactPhone);
                    orderInfo.put("enterprise_phone", enterprisePhone);
                    orderInfo.put("enterprise_address", enterpriseAddress);
                    orderInfo.put("open_bank", openBank);
                    orderInfo.put("bank_account", bankAccount);
                } else {
                    // Person requests need email, name and phone. The name is sent as header_title
                    // and id_card may be empty.
                    if ("".equals(personEmail) || "".equals(personName) || "".equals(personPhone)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    orderInfo.put("header_type", headerType);
                    orderInfo.put("header_title", personName);
                    orderInfo.put("email", personEmail);
                    orderInfo.put("phone", personPhone);
                    orderInfo.put("id_card", idCard);
                }
                // The loading indicator stays until one of the callbacks below dismisses it.
                showLoading("申请中...");
                FeedbackApi feedbackApi = new FeedbackApi(v.getContext());
                feedbackApi.submit(orderInfo, new ApiCallbacks.RequestCallback() {
                    @Override
                    public void onFailed(String info) {
                        // On failure the dialog closes but the activity stays open, so the user
                        // can reopen the record.
                        showToast("申请失败");
                        dismissLoading();
                        t.dismiss();
                    }

                    @Override
                    public void onSuccess(String info) {
                            // On success the dialog closes and the activity finishes, so the list
                            // is not reloaded here.
                            showToast("申请成功");
                            dismissLoading();
                            t.dismiss();
                            finish();
                    }
                });
            }
        });
        t.show();
    }

    private static void dismissDialog(ConfirmDialog dialog, View v) {
        // Guards against a null dialog passed by the click listener.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only 2 selects the special tab; any other value, for example 1, selects ordinary.
     */
    private void updateInvoiceTypeSelection(int invoiceType, TextView ordinaryInvoice, TextView specialInvoice) {
        if (2 == invoiceType) {
            ordinaryInvoice.setSelected(false);
            specialInvoice.setSelected(true);
        } else {
            ordinaryInvoice.setSelected(true);
            specialInvoice.setSelected(false);
        }
    }

    private void selectOrdinaryInvoice(TextView typePerson, TextView ordinaryInvoice, TextView specialInvoice, View v) {
        // Restores the person tab that a special choice hid. It does not change headerType, so the
        // enterprise tab stays active if special had forced it.
        invoiceType = 1;
        typePerson.setVisibility(View.VISIBLE);
        updateInvoiceTypeSelection(invoiceType, ordinaryInvoice, specialInvoice);
    }

    private void selectSpecialInvoice(TextView typePerson, TextView typeEnterprise, TextView ordinaryInvoice, TextView specialInvoice, View v) {
        // performClick runs the enterprise tab listener, which sets headerType to "1" and shows
        // the enterprise inputs before the selection state is updated.
        invoiceType = 2;
        typePerson.setVisibility(View.INVISIBLE);
        typeEnterprise.performClick();
        updateInvoiceTypeSelection(invoiceType, ordinaryInvoice, specialInvoice);
    }

    /**
     * Only records of type 12, 13 or 14 open the invoice dialog; taps on other rows do nothing.
     */
    public void onHistoryItemSelected(int position) { //列表内发票查看
        if ("12".equals(historyList.get(position).getType())
                || "13".equals(historyList.get(position).getType())
                || "14".equals(historyList.get(position).getType())) {
            showInvoiceDialog(this, historyList.get(position));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending 1000 and 2000 messages so none is handled after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleTv =  findViewById(R.id.m_title_tv);
        billList = (ListViewForScrollView) findViewById(R.id.m_bill_lv);
        emptyLayout = (LinearLayout) findViewById(R.id.m_empty_ll);

        backIv = findViewById(R.id.m_back_iv);
        // The back arrow goes through onBackButtonClick to onBackClick, which finishes the
        // activity.
        backIv.setOnClickListener(v -> onBackButtonClick(v));

        // Row taps pass the adapter position straight to onHistoryItemSelected, which uses it as
        // an index into historyList.
        billList.setOnItemClickListener((parent,view,position,id) -> onItemClick(parent, view, position, id));
    }

    private void onBackButtonClick(View v) {
        onBackClick(v);
    }



    private void onItemClick(AdapterView<?> parent, View v,int position,long id) {
        onHistoryItemSelected(position);
    }

    private void onBackClick(View v) {
        // The id check means only the back icon's view finishes the activity here.
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }
}
