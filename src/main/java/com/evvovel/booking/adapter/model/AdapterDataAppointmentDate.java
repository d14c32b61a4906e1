/*
 * Appointment date row whose value bundles the appointment result, start and end time strings and
 * a paid flag. The constructor's boolean picks the compact or full element type, so one value
 * class serves both layouts.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.AppointmentsResult;

public class AdapterDataAppointmentDate extends AdapterDataGenericElementWithValue<AdapterDataAppointmentDate.AdapterDataAppointmentDateValue>  {

    private static String mKey = "AdapterDataAppointmentDate";

    public AdapterDataAppointmentDate(AdapterDataAppointmentDateValue value, boolean small) {
        // For example, small set to true yields APPOINTMENT_DATE_SMALL and false yields
        // APPOINTMENT_DATE.
        super(((small) ? AdapterDataElementType.APPOINTMENT_DATE_SMALL : AdapterDataElementType.APPOINTMENT_DATE), mKey, value);
    }

    /**
     * The times are stored as already-formatted strings, with no parsing or checks here.
     */
    public static class  AdapterDataAppointmentDateValue {

        private AppointmentsResult appointmentResult;
        private String timeStart;
        private String timeEnd;
        private boolean paid;

        public AdapterDataAppointmentDateValue(AppointmentsResult appointmentResult,String timeStart,String timeEnd,boolean paid){
            this.appointmentResult = appointmentResult;
            this.timeStart = timeStart;
            this.timeEnd = timeEnd;
            this.paid = paid;
        }

        public AdapterDataAppointmentDateValue(AppointmentsResult appointmentResult,String timeStart,String timeEnd){
            // Without a paid argument the appointment counts as unpaid.
            this(appointmentResult,timeStart,timeEnd,false);
        }
        public AppointmentsResult getAppointmentResult() {
            return appointmentResult;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public boolean isPaid() {
            return paid;
        }

    }

}
