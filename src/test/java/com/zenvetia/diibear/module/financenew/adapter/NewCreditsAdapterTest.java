/*
 * Checks NewCreditsAdapter, a RecyclerView adapter for credits that also supplies section headers
 * by id. The tests cover one bound row with its header text and click, the type label and the
 * status colour, and how header ids switch from type to headType once a summary amount is set.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.row;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.view;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.CreditRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewCreditsAdapterTest {

    /**
     * Total "50" and balance "20" are fixed, so only the number, the status and the two header
     * types vary.
     */
    private static CreditRsp.ResultsBean credit(String number, int status, int type, int headType) {
        CreditRsp.ResultsBean credit = new CreditRsp.ResultsBean();
        credit.setCredit_no(number);
        credit.setStudent_name("Amy");
        credit.setStatus(status);
        credit.setType(type);
        credit.setHeadType(headType);
        credit.setTotal_amount("50");
        credit.setBalance("20");
        return credit;
    }

    @Test
    public void bindsACreditRowItsHeaderAndReportsRowClicks() {
        NewCreditsAdapter adapter = new NewCreditsAdapter(Arrays.asList(credit("CN-3", 6, 0, 0)));
        int[] clicked = {-1};
        adapter.setItemClickListener((view, position) -> clicked[0] = position);
        RecyclerView list = Lists.show(adapter);
        View row = row(list, 0);

        assertEquals("CN-3", text(row, R.id.text_invoice_item_name));
        assertEquals("Amy", text(row, R.id.text_invoice_child_name));
        // The type label sits in the date view. Type is 0 in every test, yet "CN-", "DEP-" and
        // "ADV-" numbers get different labels, so the label follows the credit number.
        assertEquals("Credit note", text(row, R.id.text_invoice_item_date));
        // Amounts print as given here: "50" gives "Total $50", with no decimals added.
        assertEquals("Total $50", text(row, R.id.text_invoice_item_amount));
        assertEquals("$20", text(row, R.id.text_invoice_item_unpaid_amount));
        assertEquals("Unpaid", text(row, R.id.text_invoice_item_status));
        assertEquals(Color.parseColor("#F8BF1A"),
                view(row, R.id.text_invoice_item_status).getCurrentTextColor());
        row.performClick();
        assertEquals(0, clicked[0]);
        // The header view holder is built straight from the list and exposes its text_head field.
        assertEquals("Credits", adapter.onCreateHeaderViewHolder(list).text_head.getText().toString());
    }

    @Test
    public void typeLabelsAndOtherStatus() {
        RecyclerView list = Lists.show(new NewCreditsAdapter(Arrays.asList(
                credit("DEP-1", 0, 0, 0), credit("ADV-1", 0, 0, 0))));

        assertEquals("Deposit", text(row(list, 0), R.id.text_invoice_item_date));
        assertEquals("Advance", text(row(list, 1), R.id.text_invoice_item_date));
        assertEquals("Fully offset", text(row(list, 0), R.id.text_invoice_item_status));
        assertEquals(Color.parseColor("#4bc47c"),
                view(row(list, 0), R.id.text_invoice_item_status).getCurrentTextColor());
    }

    @Test
    public void headerIdsFollowTypeThenHeadTypeOnceASummaryIsSet() {
        NewCreditsAdapter adapter = new NewCreditsAdapter(Arrays.asList(
                credit("DEP-1", 0, 1, 7), credit("CN-1", 0, 2, 8)));
        // Before any summary is set, the header id is the credit's type, which is 1 and 2 here.
        assertEquals(1, adapter.getHeaderId(0));
        assertEquals(2, adapter.getHeaderId(1));

        // After setSummaryAmount(100, 0), the same rows report headType instead, 7 and 8.
        adapter.setSummaryAmount(100, 0);
        assertEquals(7, adapter.getHeaderId(0));
        assertEquals(8, adapter.getHeaderId(1));
    }
}
