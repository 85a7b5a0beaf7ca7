/*
 * Describes one line under a credit's summary in CreditDetailsAdapter. The row shows the refund
 * number for type 0 and the receipt number for type 1, and prints the amount string as given after
 * a dollar sign. The bean is passed to the download click through the view's tag_obj tag.
 */
package com.zenvetia.diibear.model;

/**
 * One payment or refund of a credit. Type 0 is a refund.
 */
public class CreditsDetails {
    private int type;
    private String refund_no;
    private String receipt_no;
    private String total_amount;
    private String date_created;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
