/*
 * Stand-in for the payment gateway SDK's checkout (com.paynimo.android.payment.model.Checkout): the request
 * the app fills in and the response payload the gateway (PaymentModesActivity here) fills in.
 */
package com.paynimo.android.payment.model;

import java.io.Serializable;

public class Checkout implements Serializable {
    private String transactionIdentifier;
    private final MerchantRequestPayload merchantRequestPayload = new MerchantRequestPayload();
    private final MerchantResponsePayload merchantResponsePayload = new MerchantResponsePayload();

    // Kept: the transaction identifier (pay echoes it) and type/sub-type (the app reads them back).
    // The other request fields are read by nothing here, so they are taken and dropped.
    public void setMerchantIdentifier(String value) { }
    public void setTransactionIdentifier(String value) { transactionIdentifier = value; }
    public void setTransactionReference(String value) { }
    public void setTransactionType(String value) { merchantRequestPayload.transaction.type = value; }
    public void setTransactionSubType(String value) { merchantRequestPayload.transaction.subType = value; }
    public void setTransactionCurrency(String value) { }
    public void setTransactionAmount(String value) { }
    public void setTransactionDateTime(String value) { }
    public void setConsumerIdentifier(String value) { }
    public void setConsumerEmailID(String value) { }
    public void setConsumerMobileNumber(String value) { }
    public void setConsumerAccountNo(String value) { }

    /**
     * All eight arguments are ignored, so no cart item reaches the request payload, whereas the
     * SDK's method adds the item to the checkout it sends.
     */
    public void addCartItem(String identifier, String amount, String surchargeOrDiscount, String skuAmount,
                            String description, String reference, String descriptor, String website) {
    }

    public MerchantRequestPayload getMerchantRequestPayload() { return merchantRequestPayload; }
    public MerchantResponsePayload getMerchantResponsePayload() { return merchantResponsePayload; }

    /** The gateway's answer for a payment made: its identifier, status code and message. */
    public void pay(String identifier, String statusCode, String statusMessage) {
        merchantResponsePayload.merchantTransactionIdentifier = transactionIdentifier;
        merchantResponsePayload.paymentMethod.paymentTransaction.identifier = identifier;
        merchantResponsePayload.paymentMethod.paymentTransaction.statusCode = statusCode;
        merchantResponsePayload.paymentMethod.paymentTransaction.statusMessage = statusMessage;
    }

    public static class MerchantRequestPayload implements Serializable {
        final Transaction transaction = new Transaction();
        public Transaction getTransaction() { return transaction; }
    }

    public static class Transaction implements Serializable {
        String type, subType;
        public String getType() { return type; }
        public String getSubType() { return subType; }
    }

    public static class MerchantResponsePayload implements Serializable {
        String merchantTransactionIdentifier;
        final PaymentMethod paymentMethod = new PaymentMethod();
        public String getMerchantTransactionIdentifier() { return merchantTransactionIdentifier; }
        public PaymentMethod getPaymentMethod() { return paymentMethod; }

        @Override
        public String toString() {
            return "{merchantTransactionIdentifier=" + merchantTransactionIdentifier + ", paymentTransaction=" + paymentMethod.paymentTransaction + "}";
        }
    }

    public static class PaymentMethod implements Serializable {
        /**
         * Nothing in this stub sets this field, so it stays an empty string; in the SDK it is
         * filled from the gateway's response.
         */
        String bankSelectionCode = "";
        final PaymentTransaction paymentTransaction = new PaymentTransaction();
        public String getBankSelectionCode() { return bankSelectionCode; }
        public PaymentTransaction getPaymentTransaction() { return paymentTransaction; }
    }

    public static class PaymentTransaction implements Serializable {
        String identifier, statusCode, statusMessage;
        final Instruction instruction = new Instruction();
        public String getIdentifier() { return identifier; }
        public String getStatusCode() { return statusCode; }
        public String getStatusMessage() { return statusMessage; }
        public Instruction getInstruction() { return instruction; }

        @Override
        public String toString() {
            return "{identifier=" + identifier + ", statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
        }
    }

    public static class Instruction implements Serializable {
        String statusCode = "";
        public String getStatusCode() { return statusCode; }
    }
}
