/*
 * Checks the two finance amount adapters, which share item_finance_amount and each take a layout,
 * a list and a context. It covers the two-decimal amount of a line item and the
 * received-over-receivable text of a subsidy.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.row;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.Finance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FinanceRowsTest {

    @Test
    public void financeItemShowsDescriptionAndTwoDecimalAmount() {
        Finance.ItemListBean item = new Finance.ItemListBean();
        item.setDescription("Tuition");
        item.setAmount(12.5);
        // 12.5 is padded to two decimals, giving "$12.50".
        View row = row(Lists.show(new FinanceItemAdapter(R.layout.item_finance_amount,
                Arrays.asList(item), RuntimeEnvironment.getApplication())), 0);

        assertEquals("Tuition", text(row, R.id.tv_name));
        assertEquals("$12.50", text(row, R.id.tv_amounr));
    }

    @Test
    public void subsidyShowsReceivedOverReceivable() {
        Finance.SubsidyListBean subsidy = new Finance.SubsidyListBean();
        subsidy.setDescription("Childcare subsidy");
        subsidy.setReceived("50");
        subsidy.setReceivable("100");
        SubsidyAdapter adapter = new SubsidyAdapter(R.layout.item_finance_amount,
                Arrays.asList(subsidy), RuntimeEnvironment.getApplication());
        // The separator is put before each amount, so received "50" and receivable "100" read
        // "$50/$100". It is set before show binds the row.
        adapter.setSeparator("$");
        View row = row(Lists.show(adapter), 0);

        assertEquals("Childcare subsidy", text(row, R.id.tv_name));
        assertEquals("$50/$100", text(row, R.id.tv_amounr));
    }
}
