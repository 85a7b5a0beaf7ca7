/*
 * Shows invoices in a RecyclerView, one row each with the invoice number, student name, due date,
 * total and a status badge. Each bind first fills the cached status drawables and colors, then
 * takes the unpaid balance and picks one of four states: paid, due in N days, due today, or
 * overdue by N days. Row clicks pass through InvoiceHolder to the ItemClickListener with the row's
 * layout position. setItemClickListener must be called before holders are created, because
 * onCreateViewHolder hands the listener to each new holder.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.Invoice;
import com.zenvetia.diibear.util.PrefsUtil;
import com.zenvetia.diibear.util.MoneyFormat;
import com.zenvetia.diibear.view.ItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ItemClickListener itemClickListener;
	/**
	 * The caller's list reference is kept, not copied. getItemCount treats null as empty, but
	 * onBindViewHolder reads it with no null check.
	 */
	private ArrayList<Invoice> invoices;

	/**
	 * isoDateFormat is used to compare the due date with today. isoDateParser and
	 * displayDateFormat turn yyyy-MM-dd text into dd/MM/yyyy for display.
	 */
	private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat isoDateParser = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * -1 means not loaded yet; loadStatusResources fills both colors when the value is <= 0.
	 */
	private int dueColor = -1;
	private int overdueColor = -1;

	private Drawable upcomingDrawable, overdueDrawable, paidDrawable;

	public BillingsAdapter(ArrayList<Invoice> invoices) {
		this.invoices = invoices;
	}

	/**
	 * Loads drawables and colors on the first bind that finds them unset, using the Context of the
	 * bound view. The themed overloads are used from LOLLIPOP for drawables and from M for colors,
	 * with the older overloads below those levels.
	 */
	private void loadStatusResources(Context context) {
		if (upcomingDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				upcomingDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white);
			} else {
				upcomingDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white, context.getTheme());
			}
		}
		if (overdueDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				overdueDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white);
			} else {
				overdueDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white, context.getTheme());
			}
		}
		if (paidDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				paidDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white);
			} else {
				paidDrawable = resources.getDrawable(R.drawable.bg_invoice_status_white, context.getTheme());
			}
		}

		if (dueColor <= 0) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				dueColor = context.getResources().getColor(R.color.color_read);
			} else {
				dueColor = context.getResources().getColor(R.color.color_read, context.getTheme());
			}
		}
		if (overdueColor <= 0) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				overdueColor = context.getResources().getColor(R.color.color_read);
			} else {
				overdueColor = context.getResources().getColor(R.color.color_read, context.getTheme());
			}
		}
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemCount() {
		return invoices == null ? 0 : invoices.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever builds InvoiceHolder.
		InvoiceHolder invoiceHolder = (InvoiceHolder) holder;
		Context context = invoiceHolder.itemView.getContext();
		// This runs before the status branches below read the cached drawables and colors.
		loadStatusResources(context);

		Invoice invoice = invoices.get(position);
		// Loading data
		String dateDue = invoice.getDateDue();
		String invoiceNo = invoice.getInvoiceNo();
		double totalAmount = invoice.getTotalAmount();
		double paidAmount = invoice.getPaidAmount();
		// The balance arrives as a string. One that is missing or not a number is worked out from
		// the total and the paid amount instead.
		double unPaidAmount;
		try {
			unPaidAmount = Double.parseDouble(invoice.getBalance());
		} catch (NullPointerException | NumberFormatException e) {
			// Example: total 100.0 and paid 40.0 with a null balance gives 60.0.
			unPaidAmount = totalAmount - paidAmount;
		}

		invoiceHolder.textInvoiceItemName.setText(invoiceNo);
		// The raw due-date text is set first. When the preference below is 1 and parsing succeeds
		// it is replaced; on a parse failure the raw text stays.
		invoiceHolder.textInvoiceItemDate.setText(dateDue);
		invoiceHolder.text_invoice_child_name.setText(invoice.getStudentName());

		// A preference value of 1 selects dd/MM/yyyy display. The default 0 keeps the text as the
		// invoice gives it.
		if (PrefsUtil.getInt("date_format", 0) == 1){
			try {
				Date date = isoDateParser.parse(dateDue);
				String format = displayDateFormat.format(date);
				invoiceHolder.textInvoiceItemDate.setText(format);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The label, total and 12sp size are set on every bind. This undoes the paid branch's 18sp
		// paid-amount text on a recycled row.
		invoiceHolder.textInvoiceItemAmount.setText(context.getResources().getString(R.string.finace_pay_total_tips16) + " $" + MoneyFormat.format(totalAmount));
		invoiceHolder.textInvoiceItemAmount.setTextSize(12);
		// The drawable stays null when the balance is positive and the due date is empty. The
		// status view is then hidden at the end of the method.
		Drawable drawable = null;
		// A zero or negative balance counts as fully paid. In that case the row shows the paid
		// amount instead of the total and hides the unpaid amount.
		if (unPaidAmount <= 0) { // if paid -> show status paid. Else show status
			// due/overdue
			invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_invoice_full_paid);
			invoiceHolder.textInvoiceItemUnpaidAmount.setVisibility(View.GONE);

			invoiceHolder.textInvoiceItemAmount.setText("$" + MoneyFormat.format(paidAmount));
			invoiceHolder.textInvoiceItemAmount.setTextSize(18);

			drawable = paidDrawable;
			invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#4bc47c"));
		} else {
			invoiceHolder.textInvoiceItemUnpaidAmount.setText("$" + MoneyFormat.format(unPaidAmount));
			invoiceHolder.textInvoiceItemUnpaidAmount.setVisibility(View.VISIBLE);

			// With no due date, the unpaid amount is still shown but no status text or badge is
			// chosen.
			if (!TextUtils.isEmpty(dateDue)) {
				// If parsing fails, the value stays 0.
				long dueDateMillis = 0;
				try {
					dueDateMillis = isoDateFormat.parse(dateDue).getTime();
				} catch (ParseException ignored) {
				}
				long todayMillis = 0;
				try {
					todayMillis = isoDateFormat.parse(isoDateFormat.format(new Date())).getTime();
				} catch (ParseException ignored) {
				}

				String daysAgoText;
				int textColor;
				// Both values are local midnight, since today is formatted to yyyy-MM-dd and
				// parsed back. Example: due two days after today gives 172,800,000 / 86,400,000 =
				// 2, and due yesterday gives -1. The gap is rounded, since a clock change between
				// the two days adds or removes an hour.
				long daysAgo = Math.round((dueDateMillis - todayMillis) / (24 * 60 * 60 * 1000.0));
				// A gap of zero or less means due today or already past. The sign is flipped so
				// the value becomes the number of days overdue.
				if (daysAgo <= 0) {
					daysAgo = daysAgo * -1;
					if (daysAgo < 1) {
						daysAgoText = context.getResources().getString(R.string.txt_invoice_due_today);
						textColor = dueColor;
						drawable = upcomingDrawable;
						invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#F8BF1A"));
					} else {
						// A single day uses the singular overdue string; two or more days use the
						// plural one with the count.
						if (daysAgo >= 1 && daysAgo < 2) {
							daysAgoText = context.getResources().getString(R.string.txt_invoice_overdue, (int) daysAgo);
						} else {
							daysAgoText = context.getResources().getString(R.string.txt_invoice_overdues, (int) daysAgo);
						}
						textColor = overdueColor;
						drawable = overdueDrawable;
						invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#EC221F"));
					}
				} else {
					daysAgo = Math.max(1, daysAgo);
					// A one-day gap uses the singular due string; larger gaps use the plural one.
					if (daysAgo == 1) {
						daysAgoText = context.getResources().getString(R.string.txt_invoice_due, (int) daysAgo);
					} else {
						daysAgoText = context.getResources().getString(R.string.txt_invoice_dues, (int) daysAgo);
					}
					textColor = dueColor;
					drawable = upcomingDrawable;
					invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#F8BF1A"));
				}
				invoiceHolder.textInvoiceItemUnpaidAmount.setTextColor(textColor);
				invoiceHolder.textInvoiceItemStatus.setText(daysAgoText);
			}
		}

		// The status view is hidden whenever no badge was chosen, so a recycled row does not keep
		// its old status.
		if (drawable == null) {
			invoiceHolder.textInvoiceItemStatus.setVisibility(View.GONE);
		} else {
			invoiceHolder.textInvoiceItemStatus.setVisibility(View.VISIBLE);
			// setBackgroundDrawable is the call available below LOLLIPOP; setBackground is used
			// from LOLLIPOP on.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				invoiceHolder.textInvoiceItemStatus.setBackgroundDrawable(drawable);
			} else {
				invoiceHolder.textInvoiceItemStatus.setBackground(drawable);
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new InvoiceHolder(inflater.inflate(R.layout.recycler_item_billings, parent, false), itemClickListener);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, so an id follows the position, not the invoice.
		return position;
	}

	/**
	 * Binds the row's views with ButterKnife and sends clicks on the whole row to the listener it
	 * was built with.
	 */
	public final class InvoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.text_invoice_item_name)
		TextView textInvoiceItemName;
		@BindView(R.id.text_invoice_item_date)
		TextView textInvoiceItemDate;
		@BindView(R.id.text_invoice_item_amount)
		TextView textInvoiceItemAmount;
		@BindView(R.id.text_invoice_item_unpaid_amount)
		TextView textInvoiceItemUnpaidAmount;
		@BindView(R.id.text_invoice_item_status)
		TextView textInvoiceItemStatus;
		@BindView(R.id.text_invoice_child_name)
		TextView text_invoice_child_name;

		private ItemClickListener itemClickListener;

		public InvoiceHolder(View itemView, ItemClickListener itemClickListener) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			this.itemClickListener = itemClickListener;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The layout position is what the holder shows at click time. No click is sent
				// when no listener was set.
				itemClickListener.onItemClick(v, getLayoutPosition());
			}
		}
	}
}
