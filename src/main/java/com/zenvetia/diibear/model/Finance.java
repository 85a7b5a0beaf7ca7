/*
 * Carries the two kinds of row on the finance screen. ItemListBean feeds FinanceItemAdapter and
 * SubsidyListBean feeds SubsidyAdapter; both bind the description to tv_name and an amount to
 * tv_amounr.
 */
package com.zenvetia.diibear.model;

/**
 * The server's finance reply: its line items and its subsidies.
 */
public class Finance {

    public static class ItemListBean {
        private String description;
        /**
         * A double, printed grouped with two decimals, so 12.5 shows as "$12.50".
         */
        private double amount;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    public static class SubsidyListBean {
        private String description;
        /**
         * Shown as given after the adapter's separator and joined to receivable by a slash, so
         * "50" and "100" give "$50/$100".
         */
        private String received;
        private String receivable;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getReceived() {
            return received;
        }

        public void setReceived(String received) {
            this.received = received;
        }

        public String getReceivable() {
            return receivable;
        }

        public void setReceivable(String receivable) {
            this.receivable = receivable;
        }
    }
}
