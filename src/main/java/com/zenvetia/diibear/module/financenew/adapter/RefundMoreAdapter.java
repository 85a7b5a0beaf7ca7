/*
 * Shows one row for each refund entry and switches the row between two states by its status.
 * Status 1 shows the saved account and a refund action; any other status shows a placeholder and a
 * different button instead. Taps on either button go through BaseQuickAdapter's child-click
 * mechanism, so the hosting screen handles them with an item-child click listener.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.RefundIsNewShowBean;

import java.util.List;

public class RefundMoreAdapter extends BaseQuickAdapter<RefundIsNewShowBean.DataBean.ResultsBean, BaseViewHolder> {

    public RefundMoreAdapter(@Nullable List<RefundIsNewShowBean.DataBean.ResultsBean> data) {
        super(R.layout.refund_more_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundIsNewShowBean.DataBean.ResultsBean dataBean) {

        helper.setText(R.id.total_name,dataBean.getName());

        ImageView is_add_iv = helper.getView(R.id.is_add_iv);
        TextView no_fill = helper.getView(R.id.no_fill);
        TextView tv_finance_middle = helper.getView(R.id.tv_finance_middle);
        TextView refund = helper.getView(R.id.refund);
        TextView btn_reset_password = helper.getView(R.id.btn_reset_password);

        // Each branch sets the visibility of all five views, so a recycled row never keeps the
        // other state's layout.
        if (dataBean.getStatus() == 1){
            is_add_iv.setVisibility(View.VISIBLE);
            no_fill.setVisibility(View.GONE);
            tv_finance_middle.setVisibility(View.VISIBLE);
            refund.setVisibility(View.VISIBLE);
            btn_reset_password.setVisibility(View.GONE);

            if (dataBean.getAccountX() != null){
                // The account text is pay method, bank and account joined by hyphens; when the
                // account object is null, the view keeps its previous text.
                tv_finance_middle.setText(dataBean.getAccountX().getPay_method()+"-"+
                        dataBean.getAccountX().getBank() + "-"+dataBean.getAccountX().getAccount());
            }
        }else {
            is_add_iv.setVisibility(View.GONE);
            no_fill.setVisibility(View.VISIBLE);
            tv_finance_middle.setVisibility(View.GONE);
            refund.setVisibility(View.GONE);
            btn_reset_password.setVisibility(View.VISIBLE);
        }
        // Both ids are registered in every state, but only the visible button can receive taps.
        helper.addOnClickListener(R.id.refund);
        helper.addOnClickListener(R.id.btn_reset_password);
    }
}
