/*
 * Lists credit records in a RecyclerView with sticky section headers from the sticky-headers
 * library. Each row shows the credit number, the student name, and a label picked from text inside
 * the credit number. It also shows the total, the balance, and a status line chosen from the
 * record's numeric status. Header grouping depends on summaryAmount: while it is 0, the header id
 * is the record's type, and otherwise it is the head type. setSummaryAmount changes that value and
 * refreshes the whole list.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.CreditRsp;
import com.zenvetia.diibear.view.CustomerTextView;
import com.zenvetia.diibear.view.ItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewCreditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements StickyRecyclerHeadersAdapter<NewCreditsAdapter.CreditsListHeaderHolder> {

	private ItemClickListener itemClickListener;
	/**
	 * The constructor replaces this with the caller's list, which getItemCount accepts as null.
	 */
	private List<CreditRsp.ResultsBean> invoices = new ArrayList<>();

	/**
	 * -1 means not loaded yet; loadStatusResources fills the color when the value is <= 0.
	 */
	private int dueColor = -1;
	private int overdueColor = -1;

	private Drawable upcomingDrawable, overdueDrawable, paidDrawable;

	public NewCreditsAdapter(List<CreditRsp.ResultsBean> invoices) {
		this.invoices = invoices;
	}


	/**
	 * Chooses which record field getHeaderId uses, so rows are grouped by type while it is 0 and
	 * by head type otherwise.
	 */
	private double summaryAmount = 0;

	private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Loads the due, overdue and fully-paid backgrounds and the due and overdue colors on the
	 * first bind that finds them unset. The themed overloads are used from LOLLIPOP for drawables
	 * and from M for colors.
	 */
	private void loadStatusResources(Context context) {
		if (upcomingDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				upcomingDrawable = resources.getDrawable(R.drawable.bg_invoice_status_due);
			} else {
				upcomingDrawable = resources.getDrawable(R.drawable.bg_invoice_status_due, context.getTheme());
			}
		}
		if (overdueDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				overdueDrawable = resources.getDrawable(R.drawable.bg_invoice_status_over_due);
			} else {
				overdueDrawable = resources.getDrawable(R.drawable.bg_invoice_status_over_due, context.getTheme());
			}
		}
		if (paidDrawable == null) {
			Resources resources = context.getResources();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				paidDrawable = resources.getDrawable(R.drawable.bg_invoice_status_full_paid);
			} else {
				paidDrawable = resources.getDrawable(R.drawable.bg_invoice_status_full_paid, context.getTheme());
			}
		}
		if (dueColor <= 0) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				dueColor = context.getResources().getColor(R.color.color_invoice_due);
			} else {
				dueColor = context.getResources().getColor(R.color.color_invoice_due, context.getTheme());
			}
		}
		if (overdueColor <= 0) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				overdueColor = context.getResources().getColor(R.color.color_invoice_over_due);
			} else {
				overdueColor = context.getResources().getColor(R.color.color_invoice_over_due, context.getTheme());
			}
		}
	}

	/**
	 * The header library groups rows that return equal ids under one header. An empty list returns
	 * 0.
	 */
	@Override
	public long getHeaderId(int position) {
		if (summaryAmount == 0 && summaryAmount == 0) {
			if (invoices.size() > 0) {
				return invoices.get(position).getType();
			}
		} else {
			if (invoices.size() > 0) {
				return invoices.get(position).getHeadType();
			}
		}
		return 0;
	}

	@Override
	public CreditsListHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_credits_finance, parent, false);
		return new CreditsListHeaderHolder(view);
	}

	/**
	 * The header keeps the content its layout was inflated with; nothing is bound for each
	 * position.
	 */
	@Override
	public void onBindHeaderViewHolder(CreditsListHeaderHolder viewholder, int position) {

	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemCount() {
		return invoices == null ? 0 : invoices.size();
	}

	/**
	 * Because getHeaderId reads summaryAmount, notifyDataSetChanged is needed so every row's
	 * header id is worked out again.
	 */
	public void setSummaryAmount(double summaryAmount, double creditAmount) {
		this.summaryAmount = summaryAmount;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		InvoiceHolder invoiceHolder = (InvoiceHolder) holder;
		Context context = invoiceHolder.itemView.getContext();
		// This is called on every bind but only loads values that are still unset.
		loadStatusResources(context);

		CreditRsp.ResultsBean invoice = invoices.get(position);
		// Loading data
		String dateDue = invoice.getDate_due();
		String invoiceNo = invoice.getCredit_no();

		invoiceHolder.textInvoiceItemName.setText(invoiceNo);
		invoiceHolder.text_invoice_child_name.setText(invoice.getStudent_name());

		// The order of the checks matters: a number containing both "ADV" and "CN", such as
		// "ADV-CN1", gets the ADV label. The number must not be null.
		if (invoiceNo.contains("DEP")) {
			invoiceHolder.textInvoiceItemDate.setText(R.string.finace_pay_total_tips19);
		} else if (invoiceNo.contains("ADV")) {
			invoiceHolder.textInvoiceItemDate.setText(R.string.finace_pay_total_tips18);
		} else if (invoiceNo.contains("CN")) {
			invoiceHolder.textInvoiceItemDate.setText(R.string.finace_pay_total_tips17);
		} else {
			// Clearing the text keeps a recycled row from showing the previous record's label.
			invoiceHolder.textInvoiceItemDate.setText("");
		}

		// Total and balance are joined to "$" as the getters return them, with no money
		// formatting.
		invoiceHolder.textInvoiceItemAmount.setText(context.getResources().getString(R.string.finace_pay_total_tips16) + " $" + invoice.getTotal_amount());
		invoiceHolder.textInvoiceItemUnpaidAmount.setText("$" + invoice.getBalance());
		// The status color is reset to green on every bind, because only status 6 turns it yellow
		// and rows are recycled.
		invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#4bc47c"));

		switch (invoice.getStatus()) {
			case 0:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_fully_offset);
				break;
			case 1:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_fully_refund);
				break;
			case 2:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_fully_offset_refund);
				break;
			case 3:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_partially_paid_offset);
				break;
			case 4:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_partially_offset);
				break;
			case 5:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_partially_paid);
				break;
			case 6:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_unpaid);
				invoiceHolder.textInvoiceItemStatus.setTextColor(Color.parseColor("#F8BF1A"));
				break;
			// Any status outside 0 to 6 shows the fully-offset text.
			default:
				invoiceHolder.textInvoiceItemStatus.setText(R.string.txt_credits_fully_offset);
				break;
		}

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new InvoiceHolder(inflater.inflate(R.layout.recycler_item_new_credits, parent, false), itemClickListener);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, not anything from the credit record.
		return position;
	}

	/**
	 * Holds the sticky header view, with its text view bound by ButterKnife.
	 */
	static class CreditsListHeaderHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.text_head)
		CustomerTextView text_head;

		public CreditsListHeaderHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Binds the row's views with ButterKnife and sends clicks on the whole row, with its layout
	 * position, to the listener given at creation.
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
				itemClickListener.onItemClick(v, getLayoutPosition());
			}
		}
	}
}
