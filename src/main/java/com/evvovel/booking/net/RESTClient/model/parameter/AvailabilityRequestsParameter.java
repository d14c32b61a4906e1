/*
 * Describes an availability query: a date, an optional time window, the treatments to fit in, and
 * the ids of appointments being replaced. Each treatment entry names a venue treatment, and
 * optionally a staff member and a customer. The shorter constructors in both classes fill the
 * omitted values with null. All fields are final, but the lists are kept by reference, so later
 * changes to a passed list show through the getters.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import java.util.List;

public class AvailabilityRequestsParameter {
    private final String date;
    private final String from_time;
    private final String to_time;
    private final List<AvailabilityRequestsTreatmentsParameter> treatments;
    private final List<Integer> replacing_appointments_ids;

    public AvailabilityRequestsParameter(String date, String from_time, String to_time, List<AvailabilityRequestsTreatmentsParameter> treatments, List<Integer> replacing_appointments_ids) {
        this.date = date;
        this.from_time = from_time;
        this.to_time = to_time;
        this.treatments = treatments;
        this.replacing_appointments_ids = replacing_appointments_ids;
    }

    /**
     * Leaves from_time and to_time null, so no time window is set.
     */
    public AvailabilityRequestsParameter(String date, List<AvailabilityRequestsTreatmentsParameter> treatments, List<Integer> replacing_appointments_ids) {
        this(date, null, null, treatments, replacing_appointments_ids);
    }

    public String getDate() {
        return date;
    }

    public String getFrom_time() {
        return from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public List<AvailabilityRequestsTreatmentsParameter> getTreatments() {
        return treatments;
    }

    public List<Integer> getReplacing_appointments_ids() {
        return replacing_appointments_ids;
    }

    /**
     * Static nested, so it can be created without an outer instance. For example, new
     * AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter(12) gives venue
     * treatment 12 with staff member and customer null.
     */
    public static class AvailabilityRequestsTreatmentsParameter {
        private final Integer venue_treatment_id;
        private final Integer staff_member_id;
        private final Integer customer_id;

        public AvailabilityRequestsTreatmentsParameter(Integer venue_treatment_id, Integer staff_member_id, Integer customer_id) {
            this.venue_treatment_id = venue_treatment_id;
            this.staff_member_id = staff_member_id;
            this.customer_id = customer_id;
        }

        public AvailabilityRequestsTreatmentsParameter(Integer venue_treatment_id) {
            this(venue_treatment_id, null, null);
        }

        public AvailabilityRequestsTreatmentsParameter(Integer venue_treatment_id, Integer staff_member_id) {
            this(venue_treatment_id, staff_member_id, null);
        }

        public Integer getVenue_treatment_id() {
            return venue_treatment_id;
        }

        public Integer getStaff_member_id() {
            return staff_member_id;
        }

        public Integer getCustomer_id() {
            return customer_id;
        }
    }
}
