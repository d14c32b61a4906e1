/*
 * Groups a list of child elements into one element of type APPOINTMENT_SHADOW_CONTAINER, and keeps
 * an action handler and a snap flag beside the group for whoever renders it.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataAppointmentShadowContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

	private static String mKey = "APPOINTMENT_SHADOW_CONTAINER";

	/**
	 * Held only for getHandler and not passed to the parent constructor.
	 */
	private AdapterDataActionHandler handler;
	private boolean shouldSnap;

	public AdapterDataAppointmentShadowContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value, boolean shouldSnap) {
		super(AdapterDataElementType.APPOINTMENT_SHADOW_CONTAINER, mKey, value);
		this.handler = handler;
		this.shouldSnap = shouldSnap;
	}

	/**
	 * The two-argument form leaves shouldSnap false.
	 */
	public AdapterDataAppointmentShadowContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value) {
		this(handler, value, false);
	}

	public AdapterDataActionHandler getHandler() {
		return handler;
	}

	public boolean shouldSnap() {
		return shouldSnap;
	}
}
