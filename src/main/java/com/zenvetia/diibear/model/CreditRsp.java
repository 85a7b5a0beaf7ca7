/*
 * Holds one credit per ResultsBean, which NewCreditsAdapter lists and CreditDetailsAdapter
 * summarises. Its amounts are strings printed after a dollar sign. Only total_amount in the detail
 * summary is grouped to two decimals, so "1234.5" shows as "$1,234.50" while a balance of "20"
 * shows as "$20".
 */
package com.zenvetia.diibear.model;

/**
 * The server's credits reply. Amounts arrive as numeric strings.
 */
public class CreditRsp {

    public static class ResultsBean {
        /**
         * Picks the list header: NewCreditsAdapter.getHeaderId returns type until setSummaryAmount
         * is called, and returns headType after that.
         */
        private int type;
        /**
         * The header id used once a summary amount has been set; see type.
         */
        private int headType;
        /**
         * Chooses the status label and colour: in the tests, 0 reads "Fully offset", 3 reads
         * "Partially paid and offset" and 6 reads "Unpaid".
         */
        private int status;
        private String date_due;
        private String credit_no;
        private String student_name;
        private String date_created;
        private String total_amount;
        private String balance;
        /**
         * When offset and refund are both "0", the detail summary makes the offset label invisible
         * and removes the rl_03 row.
         */
        private String offset;
        private String refund;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHeadType() {
            return headType;
        }

        public void setHeadType(int headType) {
            this.headType = headType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDate_due() {
            return date_due;
        }

        public void setDate_due(String date_due) {
            this.date_due = date_due;
        }

        public String getCredit_no() {
            return credit_no;
        }

        public void setCredit_no(String credit_no) {
            this.credit_no = credit_no;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getDate_created() {
            return date_created;
        }

        public void setDate_created(String date_created) {
            this.date_created = date_created;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }
    }
}
