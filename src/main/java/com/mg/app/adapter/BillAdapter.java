/*
 * Shows bill history entries in a ListView-style adapter, reusing each row view through a holder
 * stored in its tag. setBills only stores the list, so the list view must still be refreshed by
 * the caller; getView then hides rows whose fee is "0" and otherwise fills a type label, the
 * amount, the description, and the trade number with its time.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.Bills;

import java.util.List;

public class BillAdapter extends BaseAdapter {

    Context context;
    List<Bills.HistoryBean> bills;

    public BillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list without notifying observers; null makes getCount
     * return 0.
     */
    public void setBills(List<Bills.HistoryBean> bills) {
        this.bills = bills;
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int i) {
        return bills.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BillViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent, so layout params declared on the row's root element are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new BillViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BillViewHolder) view.getTag();
        }
        // Both branches set billLayout visibility and coinsView is made visible again before the
        // switch, because a recycled row may still carry GONE from an earlier item.
        if (!bills.get(i).getFee().equals("0")) {
            holder.billLayout.setVisibility(View.VISIBLE);

            // The type string must parse as an integer or parseInt throws NumberFormatException;
            // cases 12 to 14 and 18 append a currency unit to the fee, 15 hides the amount, and
            // any other value shows the raw fee, each with its own fixed label.
            int type = Integer.parseInt(bills.get(i).getType());
            holder.coinsView.setVisibility(View.VISIBLE);
            switch (type) {
                case 12:
                case 13:
                case 14:
                    holder.coinsView.setText(bills.get(i).getFee() + "元");
                    holder.typeView.setText("会员充值");
                    break;
                case 15:
                    holder.coinsView.setVisibility(View.GONE);
                    holder.typeView.setText("会员导出");
                    break;
                case 18:
                    holder.coinsView.setText(bills.get(i).getFee() + "元");
                    holder.typeView.setText("真人配音");
                    break;
                default:
                    holder.coinsView.setText(bills.get(i).getFee());
                    holder.typeView.setText("客服更新");
                    break;
            }
            holder.descView.setText(bills.get(i).getDescription());
            // Trade number and time share one text view, separated by a newline.
            holder.tradeView.setText("流水号:" + bills.get(i).getTradeno() + "\n" + bills.get(i).getTime());
        } else {
            holder.billLayout.setVisibility(View.GONE);
        }

        return view;
    }

    static class BillViewHolder {
        TextView descView;
        TextView tradeView;
        TextView coinsView;
        TextView typeView;
        TextView tipView;
        RelativeLayout billLayout;

        BillViewHolder(View view) {
            descView = view.findViewById(R.id.desc);
            tradeView = view.findViewById(R.id.trade);
            coinsView = view.findViewById(R.id.coins);
            typeView = view.findViewById(R.id.type_tv);
            tipView = view.findViewById(R.id.m_tip_tv);
            billLayout = view.findViewById(R.id.bill);
        }
    }
}
