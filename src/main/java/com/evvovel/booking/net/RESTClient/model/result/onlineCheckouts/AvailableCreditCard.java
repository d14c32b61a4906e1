package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts;

/**
 * The saved card as the older booking list names it: the same model as the payment methods' card.
 */
public class AvailableCreditCard extends com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard {
}
