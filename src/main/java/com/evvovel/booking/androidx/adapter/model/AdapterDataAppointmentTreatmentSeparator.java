/*
 * Value-less adapter element whose only content is the APPOINTMENT_TREATMENT_SEPARATOR view type
 * of BookingRecapADET, so the row it stands for needs no data.
 */
package com.evvovel.booking.androidx.adapter.model;

import com.evvovel.booking.androidx.adapter.BookingRecapADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataAppointmentTreatmentSeparator extends AdapterDataGenericElement {
  public AdapterDataAppointmentTreatmentSeparator() {
    super(AdapterDataElementClass.addADET(BookingRecapADET.APPOINTMENT_TREATMENT_SEPARATOR.getAdet()));
  }
}
