/*
 * Shows membership price options from a list of ChargeInfo, one row each. A row has a duration
 * label, a promotional price, a struck-through original price and an optional discount badge. The
 * row at selectedPosition is drawn highlighted; callers change that field and refresh the list to
 * move the highlight. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

public class VipPriceAdapter extends BaseAdapter{

    Context context;

    /**
     * 选中的position
     */
    public int selectedPosition=0;

    List<ChargeInfo> items;

    public void setItems(List<ChargeInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            // Inflating with a null parent ignores the root layout params in the XML. The holder
            // caches the six child views, so recycled rows skip findViewById.
            view= LayoutInflater.from(context).inflate(R.layout.adapter_vip,null);
            viewHolder.container= view.findViewById(R.id.layout);
            viewHolder.timeView=view.findViewById(R.id.m_time_tv);
            viewHolder.priceView=view.findViewById(R.id.m_price_tv);
            viewHolder.oldPriceView=view.findViewById(R.id.m_old_price_tv);
            viewHolder.unitView=view.findViewById(R.id.m_unit_tv);
            viewHolder.discountView=view.findViewById(R.id.m_discount_iv);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();
        }

        // 判断是不是当前选中position
        if (selectedPosition == i) {
            viewHolder.container.setBackgroundResource(R.drawable.rect_light_blue_5);
            viewHolder.unitView.setTextColor(ContextCompat.getColor(context,R.color.red));
            viewHolder.priceView.setTextColor(ContextCompat.getColor(context,R.color.red));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.rect_gray_5);
            viewHolder.unitView.setTextColor(ContextCompat.getColor(context,R.color.title_color));
            viewHolder.priceView.setTextColor(ContextCompat.getColor(context,R.color.title_color));
        }
        // A quantity of 360 or more always shows the lifetime label with the discount badge,
        // whatever the title. Below 360, the title is shown; if the title is empty, the quantity
        // is shown followed by months, so "12" gives "12个月". getQuantity must return integer text,
        // because it goes to parseInt.
        if(StringUtil.isEmpty(items.get(i).getTitle())){
            if(Integer.parseInt(items.get(i).getQuantity())>=360){
                viewHolder.timeView.setText("终身会员");
                viewHolder.discountView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.timeView.setText(items.get(i).getQuantity()+"个月");
                viewHolder.discountView.setVisibility(View.GONE);
            }
        }else {
            if(Integer.parseInt(items.get(i).getQuantity())>=360){
                viewHolder.timeView.setText("终身会员");
                viewHolder.discountView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.timeView.setText(items.get(i).getTitle());
                viewHolder.discountView.setVisibility(View.GONE);
            }
        }
        viewHolder.priceView.setText(Utils.setFormat("#.##",items.get(i).getPromotionPrice()));
        viewHolder.oldPriceView.setText("原价"+Utils.setFormat("#.##",items.get(i).getPrice()));
        // setFlags replaces the paint's whole flag set, which turns off anti-aliasing, so the next
        // line turns it back on.
        viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.oldPriceView.getPaint().setAntiAlias(true);//抗锯齿
        return view;
    }

    /**
     * The context is used to inflate rows and to resolve colors in getView.
     */
    public VipPriceAdapter(Context context){
        this.context=context;
    }



    private static class ViewHolder {
        LinearLayout container;
        TextView timeView;
        TextView priceView;
        TextView oldPriceView;
        TextView unitView;
        ImageView discountView;
    }

}
