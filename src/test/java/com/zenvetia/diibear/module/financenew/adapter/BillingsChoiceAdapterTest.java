/*
 * Checks BillingsChoiceAdapter's rows, which reuse the invoice row's view ids for other data. The
 * bill amount goes to text_invoice_item_name and the joined invoice numbers to
 * text_invoice_item_unpaid_amount. One test covers a bill payable online with two invoices; the
 * other covers a bill that has neither online payment nor invoices.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.row;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.view;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.AllPayListBean.DataBean.ResultsBean;
import com.zenvetia.diibear.model.AllPayListBean.DataBean.ResultsBean.InvoicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingsChoiceAdapterTest {

    /**
     * Every bill has amount "120.5" and start date "2020-03-05", so only the online flag and the
     * invoice list vary.
     */
    private static ResultsBean bill(boolean epayment, List<InvoicesBean> invoices) {
        ResultsBean bill = new ResultsBean();
        bill.setEpayment_available(epayment);
        bill.setAmount("120.5");
        bill.setBill_from("2020-03-05");
        bill.setInvoices(invoices);
        return bill;
    }

    private static InvoicesBean invoice(String number) {
        InvoicesBean invoice = new InvoicesBean();
        invoice.setInvoice_no(number);
        return invoice;
    }

    @Test
    public void bindsABillPayableOnlineAndReportsRowClicks() {
        BillingsChoiceAdapter adapter = new BillingsChoiceAdapter(new ArrayList<>(Arrays.asList(
                bill(true, Arrays.asList(invoice("A1"), invoice("B2"))))));
        int[] clicked = {-1};
        adapter.setItemClickListener((view, position) -> clicked[0] = position);
        View row = row(Lists.show(adapter), 0);

        // The amount is printed as given, so "120.5" stays "$120.5" with no second decimal.
        assertEquals("$120.5", text(row, R.id.text_invoice_item_name));
        assertEquals("2020-03-05", text(row, R.id.text_invoice_item_date));
        // Invoice numbers are joined by a comma with no space.
        assertEquals("A1,B2", text(row, R.id.text_invoice_item_unpaid_amount));
        assertEquals(View.VISIBLE, view(row, R.id.text_invoice_item_amount).getVisibility());
        assertEquals(View.GONE, view(row, R.id.text_no_methed).getVisibility());
        row.performClick();
        assertEquals(0, clicked[0]);
    }

    @Test
    public void billWithoutEpaymentOrInvoicesShowsNoMethodAndNoNumbers() {
        View row = row(Lists.show(new BillingsChoiceAdapter(new ArrayList<>(Arrays.asList(
                bill(false, null))))), 0);

        // Without online payment the amount view is hidden and text_no_methed is shown instead.
        assertEquals(View.GONE, view(row, R.id.text_invoice_item_amount).getVisibility());
        assertEquals(View.VISIBLE, view(row, R.id.text_no_methed).getVisibility());
        // A null invoice list gives empty text rather than an exception.
        assertEquals("", text(row, R.id.text_invoice_item_unpaid_amount));
    }
}
