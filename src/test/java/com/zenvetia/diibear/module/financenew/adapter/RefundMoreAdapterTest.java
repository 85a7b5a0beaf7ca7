/*
 * Checks RefundMoreAdapter's two row states, a filled account and an unfilled one, and that child
 * clicks report the clicked view and its position. Each test shows a blank account first and
 * inspects position 1, so the reported position must be the row's own.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.row;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.RefundIsNewShowBean.DataBean.ResultsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RefundMoreAdapterTest {

    /**
     * Holds the clicked view's id and the position. JUnit makes a new test instance for each test
     * method, so the array starts at {0, -1} in every test.
     */
    private final int[] clicked = {0, -1};

    private View showRow(ResultsBean account) {
        RefundMoreAdapter adapter = new RefundMoreAdapter(Arrays.asList(new ResultsBean(), account));
        // The listener's first argument, the adapter, is ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clicked[0] = view.getId();
            clicked[1] = position;
        });
        return row(Lists.show(adapter), 1);
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void filledAccountShowsItsDetailsAndRefundButton() {
        ResultsBean account = new ResultsBean();
        account.setName("Amy");
        // Status 1 counts as filled, which shows the details and the refund button.
        account.setStatus(1);
        account.setAccountX(new ResultsBean.AccountXBean());
        account.getAccountX().setPay_method("Transfer");
        account.getAccountX().setBank("ABC");
        account.getAccountX().setAccount("123");
        View row = showRow(account);

        assertEquals("Amy", text(row, R.id.total_name));
        assertEquals("Transfer-ABC-123", text(row, R.id.tv_finance_middle));
        assertEquals(View.VISIBLE, visibility(row, R.id.is_add_iv));
        assertEquals(View.GONE, visibility(row, R.id.no_fill));
        assertEquals(View.GONE, visibility(row, R.id.btn_reset_password));
        row.findViewById(R.id.refund).performClick();
        assertEquals(R.id.refund, clicked[0]);
        assertEquals(1, clicked[1]);
    }

    @Test
    public void unfilledAccountShowsNotFilledAndResetButton() {
        // A bare bean has status 0 and no accountX, so the row must bind without account details.
        View row = showRow(new ResultsBean());

        assertEquals(View.GONE, visibility(row, R.id.is_add_iv));
        assertEquals(View.VISIBLE, visibility(row, R.id.no_fill));
        assertEquals(View.GONE, visibility(row, R.id.tv_finance_middle));
        assertEquals(View.GONE, visibility(row, R.id.refund));
        row.findViewById(R.id.btn_reset_password).performClick();
        assertEquals(R.id.btn_reset_password, clicked[0]);
        assertEquals(1, clicked[1]);
    }
}
