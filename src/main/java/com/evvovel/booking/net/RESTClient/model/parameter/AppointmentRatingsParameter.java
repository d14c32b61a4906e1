/*
 * Wraps an appointment id and a rating in a nested object stored in appointment_rating.
 * Field-walking serializers therefore put the two values one level down under that name instead of
 * at the top.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class AppointmentRatingsParameter{

    private AppointmentRatingsWrapParameter appointment_rating;

    public AppointmentRatingsWrapParameter getAppointment_rating() {
        return appointment_rating;
    }

    public AppointmentRatingsParameter(Integer appointment_id, Integer rating) {
        appointment_rating = new AppointmentRatingsWrapParameter(appointment_id, rating);
    }

    /**
     * Private inner class: outside code can reach an instance only through getAppointment_rating
     * and cannot name or build one directly.
     */
    private class AppointmentRatingsWrapParameter {
        private Integer appointment_id;
        private Integer rating;

        private AppointmentRatingsWrapParameter(Integer appointment_id, Integer rating) {
            this.appointment_id = appointment_id;
            this.rating = rating;
        }

        public Integer getAppointment_id() {
            return appointment_id;
        }

        public Integer getRating() {
            return rating;
        }
    }
}
