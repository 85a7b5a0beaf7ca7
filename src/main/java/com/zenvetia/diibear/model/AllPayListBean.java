/*
 * Holds one payable bill per ResultsBean inside DataBean: a flag for online payment, the amount,
 * the bill's start date and the invoices it covers. BillingsChoiceAdapter shows these beans as
 * given, so the amount string is printed after the dollar sign with no formatting.
 */
package com.zenvetia.diibear.model;

import java.util.List;

/**
 * The server's list of bills that can be paid.
 */
public class AllPayListBean {

    public static class DataBean {

        public static class ResultsBean {
            /**
             * Decides whether the choice row shows its amount view or the text_no_methed note
             * instead.
             */
            private boolean epayment_available;
            private String amount;
            private String bill_from;
            /**
             * May be null, and the row then shows empty text; otherwise the invoice numbers are
             * joined by commas.
             */
            private List<InvoicesBean> invoices;

            public boolean isEpayment_available() {
                return epayment_available;
            }

            public void setEpayment_available(boolean epayment_available) {
                this.epayment_available = epayment_available;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBill_from() {
                return bill_from;
            }

            public void setBill_from(String bill_from) {
                this.bill_from = bill_from;
            }

            public List<InvoicesBean> getInvoices() {
                return invoices;
            }

            public void setInvoices(List<InvoicesBean> invoices) {
                this.invoices = invoices;
            }

            public static class InvoicesBean {
                private String invoice_no;

                public String getInvoice_no() {
                    return invoice_no;
                }

                public void setInvoice_no(String invoice_no) {
                    this.invoice_no = invoice_no;
                }
            }
        }
    }
}
