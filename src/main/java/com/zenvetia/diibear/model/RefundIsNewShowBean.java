/*
 * Describes one refund account per ResultsBean for RefundMoreAdapter. By status, the row shows the
 * name with either the account details and a refund button, or a not-filled note and a reset
 * button.
 */
package com.zenvetia.diibear.model;

/**
 * The server's list of refund accounts. Status 1 means the payment details are filled in.
 */
public class RefundIsNewShowBean {

    public static class DataBean {

        public static class ResultsBean {
            private String name;
            /**
             * Defaults to 0, so a freshly built bean shows as not filled.
             */
            private int status;
            /**
             * Left null for an unfilled account; the row then hides tv_finance_middle and binds
             * without reading it.
             */
            private AccountXBean accountX;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public AccountXBean getAccountX() {
                return accountX;
            }

            public void setAccountX(AccountXBean accountX) {
                this.accountX = accountX;
            }

            /**
             * Its three fields are joined by hyphens for the row's middle line, so Transfer, ABC
             * and 123 give "Transfer-ABC-123".
             */
            public static class AccountXBean {
                private String pay_method;
                private String bank;
                private String account;

                public String getPay_method() {
                    return pay_method;
                }

                public void setPay_method(String pay_method) {
                    this.pay_method = pay_method;
                }

                public String getBank() {
                    return bank;
                }

                public void setBank(String bank) {
                    this.bank = bank;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }
            }
        }
    }
}
