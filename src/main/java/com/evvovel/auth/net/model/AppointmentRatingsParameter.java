/*
 * Wraps an appointment id and a rating in a nested object held by the appointment_rating field.
 * Serialized by reflection, the result is an outer object whose single key holds both values.
 */
package com.evvovel.auth.net.model;

public class AppointmentRatingsParameter {
    private AppointmentRatingsWrapParameter appointment_rating;

    public AppointmentRatingsWrapParameter getAppointment_rating() {
        return appointment_rating;
    }

    public AppointmentRatingsParameter(Integer appointment_id, Integer rating){
        appointment_rating = new AppointmentRatingsWrapParameter(appointment_id, rating);
    }

    /**
     * Private inner class, so only the outer constructor creates it; its two fields are set once
     * and have no setters.
     */
    private class AppointmentRatingsWrapParameter {
        private Integer appointment_id;
        private Integer rating;

        private AppointmentRatingsWrapParameter(Integer appointment_id, Integer rating){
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
