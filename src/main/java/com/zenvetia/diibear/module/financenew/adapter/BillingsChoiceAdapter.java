/*
 * Lists bills to choose from. Each row shows the bill amount, the bill_from text and the bill's
 * invoice numbers joined by commas. It also shows either the amount view or a no-method notice,
 * depending on whether e-payment is available for the bill. Clicks go to the ItemClickListener
 * that was set before holders were created, with the row's layout position.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.AllPayListBean;
import com.zenvetia.diibear.view.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BillingsChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ItemClickListener itemClickListener;
	/**
	 * getItemCount treats a null list as empty.
	 */
	private ArrayList<AllPayListBean.DataBean.ResultsBean> bills;

	private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat isoDateParser = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");


	public BillingsChoiceAdapter(ArrayList<AllPayListBean.DataBean.ResultsBean> bills) {
		this.bills = bills;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemCount() {
		return bills == null ? 0 : bills.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only builds InvoiceHolder.
		InvoiceHolder invoiceHolder = (InvoiceHolder) holder;
		Context context = invoiceHolder.itemView.getContext();

		AllPayListBean.DataBean.ResultsBean bill = bills.get(position);
		// Both branches set both visibilities, so a recycled row never keeps the other bill's
		// state.
		if (bill.isEpayment_available()){
			invoiceHolder.text_invoice_item_amount.setVisibility(View.VISIBLE);
			invoiceHolder.text_no_methed.setVisibility(View.GONE);
		}else {
			invoiceHolder.text_invoice_item_amount.setVisibility(View.GONE);
			invoiceHolder.text_no_methed.setVisibility(View.VISIBLE);
		}
		// The amount is joined to "$" exactly as getAmount returns it, with no money formatting.
		invoiceHolder.text_invoice_item_name.setText("$" + bill.getAmount());
		invoiceHolder.text_invoice_item_date.setText(bill.getBill_from());
		List<AllPayListBean.DataBean.ResultsBean.InvoicesBean> invoices = bill.getInvoices();
		// A null or empty invoice list clears the text, so a recycled row does not show the
		// previous bill's numbers.
		if (invoices != null&&!invoices.isEmpty()){
			StringBuilder invoiceNo = new StringBuilder();
			// Example: invoices "A1" and "A2" build "A1,A2,", and the last comma is then removed
			// to give "A1,A2".
			for (AllPayListBean.DataBean.ResultsBean.InvoicesBean invoice : invoices) {
				invoiceNo.append(invoice.getInvoice_no()).append(",");
			}
			if (invoiceNo.length() > 0) {
				// 去掉末尾逗号
				invoiceNo.deleteCharAt(invoiceNo.length() - 1);
			}

			invoiceHolder.text_invoice_item_unpaid_amount.setText(invoiceNo.toString());
		}else {
			invoiceHolder.text_invoice_item_unpaid_amount.setText("");
		}

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new InvoiceHolder(inflater.inflate(R.layout.recycler_more_billings, parent, false), itemClickListener);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, not anything from the bill.
		return position;
	}

	/**
	 * Binds the row's views with ButterKnife and sends clicks on the whole row to the listener
	 * given at creation.
	 */
	public final class InvoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.text_invoice_item_name)
		TextView text_invoice_item_name;
		@BindView(R.id.text_invoice_item_date)
		TextView text_invoice_item_date;// 账单开始
		@BindView(R.id.text_invoice_item_amount)
		TextView text_invoice_item_amount;
		@BindView(R.id.text_invoice_item_unpaid_amount)
		TextView text_invoice_item_unpaid_amount;
		@BindView(R.id.text_no_methed)
		TextView text_no_methed;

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
