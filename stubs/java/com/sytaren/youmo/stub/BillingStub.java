package com.sytaren.youmo.stub;

/**
 * Stand-in for the payment service (gifts, red packets, paid relations, VIP). No payment can be
 * made here, so every purchase answers unpaid.
 */
public final class BillingStub {
    public static final String UNPAID = "未支付，暂时无法购买";

    private static boolean paid;

    private BillingStub() {
    }

    /** Asks to buy item for the given user; true only when it was paid. */
    public static boolean pay(String item, String toUserId) {
        return paid;
    }
}
