/*
 * One row of BillingsAdapter's list, which takes the status from the due date and takes the paid
 * state and unpaid amount from the balance.
 */
package com.zenvetia.diibear.model;

/**
 * One invoice as the server sends it. The balance arrives as a numeric string.
 */
public class Invoice {
    private String dateDue;
    private String invoiceNo;
    /**
     * While the invoice is unpaid this is shown as "Total" plus the grouped two-decimal amount.
     * With a null balance the unpaid amount is total less paid: 1234.5 - 80 = 1154.5.
     */
    private double totalAmount;
    private double paidAmount;
    /**
     * "0" marks the invoice paid: the amount view then shows paidAmount and the unpaid view is
     * hidden.
     */
    private String balance;
    private String studentName;

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
