/*
 * Checks CreditDetailsAdapter, a ListView adapter whose first row summarises a CreditRsp credit
 * and whose later rows show its CreditsDetails. The summary is checked for its labels, status
 * colour and the case of zero offset and refund. The detail rows are checked for the refund or
 * receipt number and for handing the bean to the download click listener.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.CreditRsp;
import com.zenvetia.diibear.model.CreditsDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreditDetailsAdapterTest {

    /**
     * Balance, total, name, number and date are fixed; the tests vary only status, offset and
     * refund.
     */
    private static CreditRsp.ResultsBean credit(int status, String offset, String refund) {
        CreditRsp.ResultsBean credit = new CreditRsp.ResultsBean();
        credit.setStatus(status);
        credit.setBalance("20");
        credit.setStudent_name("Amy");
        credit.setCredit_no("CN-3");
        credit.setDate_created("2020-03-05");
        credit.setTotal_amount("1234.5");
        credit.setOffset(offset);
        credit.setRefund(refund);
        return credit;
    }

    /**
     * Every detail carries both a refund and a receipt number, so the row shows whichever one type
     * selects.
     */
    private static CreditsDetails detail(int type) {
        CreditsDetails detail = new CreditsDetails();
        detail.setType(type);
        detail.setRefund_no("RF-1");
        detail.setReceipt_no("RC-1");
        detail.setTotal_amount("10");
        detail.setDate_created("2020-04-01");
        return detail;
    }

    /**
     * Does for a ListView what Lists.show does for a RecyclerView; the manual layout makes
     * getChildAt return the summary and detail rows.
     */
    private static ListView show(CreditDetailsAdapter adapter) {
        Activity activity = Lists.activity();
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        Lists.layOut(list);
        return list;
    }

    @Test
    public void bindsSummaryAndDetailRowsAndHandsBeansToDownloadClicks() {
        CreditsDetails refund = detail(0);
        View[] clicked = {null};
        // The listener receives the download view itself, and the bean travels in that view's
        // tag_obj tag.
        ListView list = show(new CreditDetailsAdapter(new ArrayList<>(Arrays.asList(refund, detail(1))),
                credit(6, "5", "3"), view -> clicked[0] = view));

        // Position 0 is the summary, so detail i is child i + 1.
        View summary = list.getChildAt(0);
        assertEquals("$20", text(summary, R.id.text_invoice_detail_type));
        assertEquals("Amy", text(summary, R.id.child_name));
        assertEquals("CN-3", text(summary, R.id.text_invoice_detail_name));
        assertEquals("2020-03-05", text(summary, R.id.text_invoice_detail_date));
        // Only the total is grouped to two decimals here; balance, offset and refund print as
        // given, as in "$20".
        assertEquals("$1,234.50", text(summary, R.id.text_invoice_detail_total));
        assertEquals("Unpaid", text(summary, R.id.text_invoice_detail_status));
        assertEquals(Color.parseColor("#FFCC00"),
                view(summary, R.id.text_invoice_detail_status).getCurrentTextColor());
        assertEquals("$5", text(summary, R.id.tv_offset_value));
        assertEquals("$3", text(summary, R.id.tv_refund_value));
        assertEquals("$20", text(summary, R.id.tv_balance_value));

        View refundRow = list.getChildAt(1);
        // Type 0 shows refund_no, while the type 1 detail in the next row shows receipt_no.
        assertEquals("RF-1", text(refundRow, R.id.text_payment_name));
        assertEquals("$10", text(refundRow, R.id.text_payment_amount));
        assertEquals("RC-1", text(list.getChildAt(2), R.id.text_payment_name));
        view(refundRow, R.id.text_payment_download).performClick();
        // assertSame checks that the tag holds row 1's own bean object, not an equal copy.
        assertSame(refund, clicked[0].getTag(R.id.tag_obj));
    }

    @Test
    public void otherStatusZeroOffsetAndRefundAndDateFormat() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("date_format", 1).commit();
        // A null listener and an empty detail list are accepted, which leaves only the summary
        // row.
        View summary = show(new CreditDetailsAdapter(new ArrayList<>(), credit(3, "0", "0"), null))
                .getChildAt(0);

        assertEquals("Partially paid and offset", text(summary, R.id.text_invoice_detail_status));
        assertEquals(Color.parseColor("#4bc47c"),
                view(summary, R.id.text_invoice_detail_status).getCurrentTextColor());
        // Zero offset and refund keep the space of the offset label (INVISIBLE) but remove rl_03
        // entirely (GONE).
        assertEquals(View.INVISIBLE, view(summary, R.id.tv_offset_tag).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.rl_03).getVisibility());
        assertEquals("05/03/2020", text(summary, R.id.text_invoice_detail_date));
    }
}
