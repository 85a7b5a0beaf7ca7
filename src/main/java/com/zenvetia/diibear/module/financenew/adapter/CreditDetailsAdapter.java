/*
 * Fills a ListView with one credit's summary as a header row, followed by one row for each entry
 * of its payment history. Row 0 is always the header, and every later row shows the list entry one
 * position earlier, so getCount, getItemViewType and getView all depend on that shift. getView
 * inflates one of two layouts, keeps its looked-up views in a holder stored under a view tag,
 * lazily loads the status backgrounds, then binds either the summary bean or a history entry. Both
 * kinds of row hand their bound object to the shared click listener through the download view's
 * tag.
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
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetia.diibear.R;
import com.zenvetia.diibear.model.CreditRsp;
import com.zenvetia.diibear.model.CreditsDetails;
import com.zenvetia.diibear.util.MoneyFormat;
import com.zenvetia.diibear.util.PrefsUtil;
import com.zenvetia.diibear.util.ViewUtil;
import com.zenvetia.diibear.view.CustomerTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CreditDetailsAdapter extends BaseAdapter {
    /**
     * History entries shown after the header; when null, only the header row exists.
     */
    private ArrayList<CreditsDetails> credits;
    /**
     * Summary bean for the header row; when null, the header layout is still inflated but none of
     * its views are filled.
     */
    private CreditRsp.ResultsBean credit;
    /**
     * Optional; when null, the download views get neither a listener nor a bound object.
     */
    private final View.OnClickListener clickListener;
    /**
     * Status backgrounds, loaded on the first getView call and reused for every later row.
     */
    private Drawable dueDrawable;
    private Drawable overdueDrawable;
    private Drawable paidDrawable;
    /**
     * Dates arrive in the first pattern and are rewritten into the second only when the
     * date_format preference is 1. These instances are shared by every row.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public CreditDetailsAdapter(ArrayList<CreditsDetails> credits, CreditRsp.ResultsBean credit
            , View.OnClickListener clickListener) {
        this.credits = credits;
        this.credit = credit;
        this.clickListener = clickListener;
    }


    /**
     * 看drawable是否已经准备好,没有的话,加载.
     */
    private void loadDrawables(Context context) {
        if (dueDrawable == null) {
            Resources res = context.getResources();
            // getDrawable(int, Theme) exists only from API 21, so older devices use the
            // single-argument form, which resolves the drawable without the context theme.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                dueDrawable = res.getDrawable(R.drawable.bg_invoice_status_due);
            } else {
                dueDrawable = res.getDrawable(R.drawable.bg_invoice_status_due,
                        context.getTheme());
            }
        }
        if (overdueDrawable == null) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                overdueDrawable = res.getDrawable(R.drawable.bg_invoice_status_over_due);
            } else {
                overdueDrawable = res.getDrawable(R.drawable.bg_invoice_status_over_due,
                        context.getTheme());
            }
        }
        if (paidDrawable == null) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                paidDrawable = res.getDrawable(R.drawable.bg_invoice_status_full_paid);
            } else {
                paidDrawable = res.getDrawable(R.drawable.bg_invoice_status_full_paid,
                        context.getTheme());
            }
        }
    }

    @Override
    public CreditsDetails getItem(int position) {
        return credits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions rather than credit ids, so an id moves with its row if entries are
        // added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the summary header (type 0); every other row is a history entry (type 1).
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the list recycles each layout only
        // into rows of the same type and the holder casts in getView stay valid.
        return 2;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three history entries give four rows, and a null list
        // still gives the header alone.
        return credits == null ? 1 : credits.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Context context = parent.getContext();
        // A recycled view already carries its holder under R.id.tag_holder, so inflation and view
        // lookup happen only for new views.
        if (convertView == null) {
            int layoutId;
            if (type == 0) {
                layoutId = R.layout.layout_new_item_credits_first_view;
            } else {
                layoutId = R.layout.layout_new_citem_invoice_payment_history;
            }
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);



            if (type == 0) {
                FirstViewHolder firstViewHolder = new FirstViewHolder();
                firstViewHolder.invoiceTypeView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_type);
                firstViewHolder.invoiceNameView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_name);
                firstViewHolder.downloadView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_download);
                firstViewHolder.dateView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_date);
                firstViewHolder.totalView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_total);
                firstViewHolder.nameView = (CustomerTextView) ViewUtil.findView(convertView, R.id.child_name);
                firstViewHolder.refundRow = (RelativeLayout) ViewUtil.findView(convertView, R.id.rl_03);

                firstViewHolder.offsetTagView = (TextView) ViewUtil.findView(convertView, R.id.tv_offset_tag);
                firstViewHolder.refundTagView = (TextView) ViewUtil.findView(convertView, R.id.tv_refund_tag);
                firstViewHolder.balanceTagView = (TextView) ViewUtil.findView(convertView, R.id.tv_balance_tag);

                firstViewHolder.offsetValueView = (TextView) ViewUtil.findView(convertView, R.id.tv_offset_value);
                firstViewHolder.refundValueView = (TextView) ViewUtil.findView(convertView, R.id.tv_refund_value);
                firstViewHolder.balanceValueView = (TextView) ViewUtil.findView(convertView, R.id.tv_balance_value);

                firstViewHolder.statusView = (TextView) ViewUtil.findView(convertView, R.id.text_invoice_detail_status);
                // The binding code below reads this holder back with a cast to the same class,
                // which relies on the view type matching the layout.
                convertView.setTag(R.id.tag_holder, firstViewHolder);
            } else {
                DetailViewHolder detailViewHolder = new DetailViewHolder();
                // The history layout fills the shared base fields from its own ids; the offset,
                // refund and balance fields stay null for these rows.
                detailViewHolder.invoiceTypeView = (TextView) ViewUtil.findView(convertView, R.id.text_payment_index);
                detailViewHolder.invoiceNameView = (TextView) ViewUtil.findView(convertView, R.id.text_payment_name);
                detailViewHolder.downloadView = (TextView) ViewUtil.findView(convertView, R.id.text_payment_download);
                detailViewHolder.dateView = (TextView) ViewUtil.findView(convertView, R.id.text_payment_date);
                detailViewHolder.paymentAmountView = (TextView) ViewUtil.findView(convertView, R.id.text_payment_amount);
                convertView.setTag(R.id.tag_holder, detailViewHolder);
            }
        }

        //首先确保无论哪种渲染方式,我们需要的东西都是ready的
        loadDrawables(context);


        if (type == 0) {
            if (credit != null) {
                FirstViewHolder firstViewHolder = (FirstViewHolder) convertView.getTag(R.id.tag_holder);
                firstViewHolder.invoiceTypeView.setText("$" + credit.getBalance());
                firstViewHolder.nameView.setText(credit.getStudent_name());
                firstViewHolder.invoiceNameView.setText(credit.getCredit_no());

                if (clickListener != null) {
                    // The header passes the summary bean to the listener, while history rows pass
                    // a CreditsDetails, so the listener receives two different object types.
                    firstViewHolder.downloadView.setTag(R.id.tag_obj, credit);
                    firstViewHolder.downloadView.setOnClickListener(clickListener);
                }
                firstViewHolder.dateView.setText(credit.getDate_created());
                // A preference value of 1 switches to day-first display; any other value,
                // including the default 0, keeps the raw date_created text set just above. If
                // parsing fails, the stack trace is printed and the raw text stays.
                int dateType = PrefsUtil.getInt("date_format", 0);
                if (dateType == 1) {
                    Date date = null;
                    String displayDate = "";
                    try {
                        date = isoDateFormat.parse(credit.getDate_created());
                        displayDate = displayDateFormat.format(date);
                        firstViewHolder.dateView.setText(displayDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only the total is parsed to a double for MoneyFormat; balance, offset and refund
                // are shown as raw strings. parseDouble throws on null or non-numeric text, and
                // nothing here catches it.
                final double totalAmount = Double.parseDouble(credit.getTotal_amount());
                firstViewHolder.totalView.setText("$" + MoneyFormat.format(totalAmount));

                // Green is the default status colour; only status 6 replaces it with yellow and
                // the due background.
                firstViewHolder.statusView.setTextColor(Color.parseColor("#4bc47c"));
                Drawable background = null;
                // Statuses 0 to 5 and any unknown value all use the paid background, and an
                // unknown value also reuses the fully offset label.
                switch (credit.getStatus()) {
                    case 0:
                        firstViewHolder.statusView.setText(R.string.txt_credits_fully_offset);
                        background = paidDrawable;
                        break;
                    case 1:
                        firstViewHolder.statusView.setText(R.string.txt_credits_fully_refund);
                        background = paidDrawable;
                        break;
                    case 2:
                        firstViewHolder.statusView.setText(R.string.txt_credits_fully_offset_refund);
                        background = paidDrawable;
                        break;
                    case 3:
                        firstViewHolder.statusView.setText(R.string.txt_credits_partially_paid_offset);
                        background = paidDrawable;
                        break;
                    case 4:
                        firstViewHolder.statusView.setText(R.string.txt_credits_partially_offset);
                        background = paidDrawable;
                        break;
                    case 5:
                        firstViewHolder.statusView.setText(R.string.txt_credits_partially_paid);
                        background = paidDrawable;
                        break;
                    case 6:
                        firstViewHolder.statusView.setText(R.string.txt_credits_unpaid);
                        firstViewHolder.statusView.setTextColor(Color.parseColor("#FFCC00"));
                        background = dueDrawable;
                        break;
                    default:
                        firstViewHolder.statusView.setText(R.string.txt_credits_fully_offset);
                        background = paidDrawable;
                }

                // Offset and refund are shown only when positive. A zero offset hides just its
                // label, keeping its space, while a zero refund removes the whole refund row from
                // the layout.
                double offset = Double.parseDouble(credit.getOffset());
                if (offset > 0) {
                    firstViewHolder.offsetValueView.setText("$"+credit.getOffset());
                }else {
                    firstViewHolder.offsetTagView.setVisibility(View.INVISIBLE);
                }

                double refund = Double.parseDouble(credit.getRefund());
                if (refund > 0) {
                    firstViewHolder.refundValueView.setText("$"+credit.getRefund());
                }else {
                    firstViewHolder.refundRow.setVisibility(View.GONE);
                }

                firstViewHolder.balanceValueView.setText("$"+credit.getBalance());
                // background is null here only if loadDrawables got null for the chosen drawable;
                // in that case the status view is hidden.
                if (background == null) {
                    firstViewHolder.statusView.setVisibility(View.GONE);
                } else {
                    firstViewHolder.statusView.setVisibility(View.VISIBLE);
                    firstViewHolder.statusView.setBackground(background);
                }
            }
        } else {
            final CreditsDetails credit;
            if (position > 0) {
                // History rows start at position 1, so position 3 shows credits.get(2).
                credit = getItem(position - 1);
            } else {
                credit = getItem(position);
            }
            // Safe to cast because type 1 views are always built with a DetailViewHolder.
            DetailViewHolder detailViewHolder = (DetailViewHolder) convertView.getTag(R.id.tag_holder);
            if (clickListener != null) {
                detailViewHolder.downloadView.setTag(R.id.tag_obj, credit);
                detailViewHolder.downloadView.setOnClickListener(clickListener);
            }
            if (credit.getType() == 0){
                // 0: refund
                detailViewHolder.invoiceNameView.setText(credit.getRefund_no());
            }else {
                detailViewHolder.invoiceNameView.setText(credit.getReceipt_no());
            }

            // The history amount is shown as its raw string, without MoneyFormat.
            detailViewHolder.paymentAmountView.setText("$" + credit.getTotal_amount());
            detailViewHolder.dateView.setText(credit.getDate_created());
            // The same date rule as the header: a value of 1 rewrites the date day-first, and a
            // parse failure leaves the raw text.
            int dateType = PrefsUtil.getInt("date_format", 0);
            if (dateType == 1) {
                Date date = null;
                String displayDate = "";
                try {
                    date = isoDateFormat.parse(credit.getDate_created());
                    displayDate = displayDateFormat.format(date);
                    detailViewHolder.dateView.setText(displayDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return convertView;
    }

    /**
     * Header holder; it extends the history holder so both share the common view fields, and adds
     * the status, refund row, total and child name views that only the header layout has.
     */
    static class FirstViewHolder extends DetailViewHolder {

        TextView statusView;
        RelativeLayout refundRow;
        TextView totalView;
        CustomerTextView nameView;

    }

    /**
     * Base holder, used on its own for history rows; the offset, refund and balance fields are
     * filled only through the header subclass.
     */
    static class DetailViewHolder {
        TextView invoiceTypeView;
        TextView invoiceNameView;
        TextView downloadView;

        TextView dateView;

        TextView paymentAmountView;

        TextView offsetTagView;
        TextView refundTagView;
        TextView balanceTagView;

        TextView offsetValueView;
        TextView refundValueView;
        TextView balanceValueView;

    }

}
