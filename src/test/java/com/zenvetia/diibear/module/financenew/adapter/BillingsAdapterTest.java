/*
 * Checks BillingsAdapter's rows under Robolectric: each test builds Invoice beans, shows them
 * through Lists and reads the bound views. The due-date status depends on today's date, so
 * daysFromToday builds dates relative to it. One test moves the default time zone to show that
 * whole days are counted. Another stores the date_format preference, which is read through
 * PrefsUtil.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import static com.zenvetia.diibear.module.financenew.adapter.Lists.row;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.text;
import static com.zenvetia.diibear.module.financenew.adapter.Lists.view;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.Invoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BillingsAdapterTest {

    /**
     * Formats today plus days as yyyy-MM-dd, using the default time zone at the moment of the
     * call.
     */
    private static String daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /**
     * Every invoice has the same number, child, total 1234.5 and paid 80, so only the due date and
     * the balance vary.
     */
    private static Invoice invoice(String dateDue, String balance) {
        Invoice invoice = new Invoice();
        invoice.setInvoiceNo("INV-7");
        invoice.setStudentName("Amy");
        invoice.setDateDue(dateDue);
        invoice.setBalance(balance);
        invoice.setTotalAmount(1234.5);
        invoice.setPaidAmount(80);
        return invoice;
    }

    private static RecyclerView show(Invoice... invoices) {
        return Lists.show(new BillingsAdapter(new ArrayList<>(Arrays.asList(invoices))));
    }

    @Test
    public void bindsAnUnpaidInvoiceAndReportsRowClicks() {
        String due = daysFromToday(3);
        // Two rows are shown and position 1 is checked, so the click must report the row's own
        // position rather than 0.
        BillingsAdapter adapter = new BillingsAdapter(new ArrayList<>(Arrays.asList(
                invoice(due, "1"), invoice(due, "250.5"))));
        int[] clicked = {-1};
        adapter.setItemClickListener((view, position) -> clicked[0] = position);
        View row = row(Lists.show(adapter), 1);

        assertEquals("INV-7", text(row, R.id.text_invoice_item_name));
        assertEquals("Amy", text(row, R.id.text_invoice_child_name));
        assertEquals(due, text(row, R.id.text_invoice_item_date));
        // 1234.5 is grouped and padded to "$1,234.50", and the balance "250.5" becomes "$250.50".
        assertEquals("Total $1,234.50", text(row, R.id.text_invoice_item_amount));
        assertEquals("$250.50", text(row, R.id.text_invoice_item_unpaid_amount));
        assertEquals("Due in 3 days", text(row, R.id.text_invoice_item_status));
        assertEquals(View.VISIBLE, view(row, R.id.text_invoice_item_status).getVisibility());
        row.performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void statusFollowsBalanceAndDueDate() {
        // The rows in order: paid, due today, due tomorrow, overdue 1 day, overdue 3 days, no due
        // date, and a null balance.
        RecyclerView list = show(invoice(daysFromToday(-3), "0"), invoice(daysFromToday(0), "5"),
                invoice(daysFromToday(1), "5"), invoice(daysFromToday(-1), "5"),
                invoice(daysFromToday(-3), "5"), invoice("", "5"), invoice(daysFromToday(1), null));

        View paid = row(list, 0);
        assertEquals("Paid", text(paid, R.id.text_invoice_item_status));
        // A paid row shows the paid amount, 80, rather than the total.
        assertEquals("$80.00", text(paid, R.id.text_invoice_item_amount));
        assertEquals(View.GONE, view(paid, R.id.text_invoice_item_unpaid_amount).getVisibility());
        assertEquals("Due today", text(row(list, 1), R.id.text_invoice_item_status));
        assertEquals("Due in 1 day", text(row(list, 2), R.id.text_invoice_item_status));
        assertEquals(Color.parseColor("#F8BF1A"),
                view(row(list, 2), R.id.text_invoice_item_status).getCurrentTextColor());
        assertEquals("Overdue 1 day", text(row(list, 3), R.id.text_invoice_item_status));
        assertEquals(Color.parseColor("#EC221F"),
                view(row(list, 3), R.id.text_invoice_item_status).getCurrentTextColor());
        assertEquals("Overdue 3 days", text(row(list, 4), R.id.text_invoice_item_status));
        // An empty due date gives no status, so the status view is hidden.
        assertEquals(View.GONE, view(row(list, 5), R.id.text_invoice_item_status).getVisibility());
        // With no balance, the unpaid amount is total less paid: 1234.5 - 80 = 1154.5.
        assertEquals("$1,154.50", text(row(list, 6), R.id.text_invoice_item_unpaid_amount));
    }

    @Test
    public void daysAreWholeAcrossAClockChange() {
        // Saved so that the finally block can restore it for the tests that run afterwards.
        TimeZone zone = TimeZone.getDefault();
        // tomorrow and monthAgo give the day the zone's one-hour saving starts and the day it
        // ends. Both are read with Calendar.MONTH, which is zero-based as SimpleTimeZone expects.
        // Because the end date falls before the start, the saving runs from tomorrow for most of a
        // year.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.DAY_OF_MONTH, -30);
        // Clocks go forward an hour tomorrow, so the day three days ahead starts 71 hours from now.
        TimeZone.setDefault(new SimpleTimeZone(0, "ClockChange",
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 0, 3600000,
                monthAgo.get(Calendar.MONTH), monthAgo.get(Calendar.DAY_OF_MONTH), 0, 3600000));
        try {
            // 71 hours divided by 24 gives 2, so "Due in 3 days" holds only if calendar days are
            // counted.
            assertEquals("Due in 3 days",
                    text(row(show(invoice(daysFromToday(3), "5")), 0), R.id.text_invoice_item_status));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dateFormatPreferenceShowsDayMonthYear() {
        // Stores date_format 1 in the default preferences that PrefsUtil reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("date_format", 1).commit();

        // With format 1, "2020-03-05" is shown day first, as "05/03/2020".
        assertEquals("05/03/2020", text(row(show(invoice("2020-03-05", "5")), 0), R.id.text_invoice_item_date));
    }
}
