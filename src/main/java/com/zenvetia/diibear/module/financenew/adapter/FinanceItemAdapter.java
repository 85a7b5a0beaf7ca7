/*
 * Binds each finance item to a row, using the layout passed to the constructor, that shows its
 * description and its amount as a dollar value with two decimals.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.Finance;

import java.text.DecimalFormat;
import java.util.List;

public class FinanceItemAdapter extends BaseQuickAdapter<Finance.ItemListBean, BaseViewHolder> {


    /**
     * The context argument is accepted but not stored.
     */
    public FinanceItemAdapter(int layoutResId, @Nullable List<Finance.ItemListBean> data, Context context) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Finance.ItemListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getDescription());
        try {
            TextView amount = helper.getView(R.id.tv_amounr);
            // The 0.00 pattern always gives two decimals and at least one integer digit: 12.5
            // becomes $12.50 and 0.456 becomes $0.46.
            DecimalFormat df = new DecimalFormat("0.00");
            amount.setText("$" + df.format(item.getAmount()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setSeparator(String separator) {
    }
}
