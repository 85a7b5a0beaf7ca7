/*
 * Binds each subsidy to a row showing its description and its received amount over its receivable
 * amount.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.Finance;

import java.util.List;

public class SubsidyAdapter extends BaseQuickAdapter<Finance.SubsidyListBean, BaseViewHolder> {

    /**
     * Inserted between the slash and the receivable amount. It is null until setSeparator is
     * called, and string concatenation then writes the word null.
     */
    private String separator;

    public SubsidyAdapter(int layoutResId, @Nullable List<Finance.SubsidyListBean> data, Context context) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Finance.SubsidyListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getDescription());

        TextView amount = helper.getView(R.id.tv_amounr);
        // For example, received 50, receivable 100 and separator $ give $50/$100.
        amount.setText("$" + item.getReceived() + "/" + separator + item.getReceivable());

    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
