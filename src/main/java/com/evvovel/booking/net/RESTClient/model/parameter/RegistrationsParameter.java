/*
 * Builds a nested user object for one of two sign-up paths: contact details with a password, or a
 * facebook_token alone. Each outer constructor calls the matching inner one. In both paths, the
 * single marketing boolean is copied into all three marketing notification flags and profilazione
 * goes into profilation_accepted. The three plain notification flags start true through their
 * field initializers, and fields the chosen path does not set stay null.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class RegistrationsParameter {
    private RegistrationsUserParameter user;

    /**
     * Example: marketing false and profilazione true give three marketing flags false, three plain
     * flags true, profilation_accepted true and facebook_token null.
     */
    public RegistrationsParameter(String email, String first_name, String last_name, String phone, String password, boolean marketing, boolean profilazione) {
        user = new RegistrationsUserParameter(email, first_name, last_name, phone, password, marketing, profilazione);
    }

    /**
     * On this path, email, names, phone and password stay null.
     */
    public RegistrationsParameter(String facebook_token, boolean marketing, boolean profilazione) {
        user = new RegistrationsUserParameter(facebook_token, marketing, profilazione);
    }

    public RegistrationsUserParameter getUser() {
        return user;
    }

    /**
     * The class is private and non-static, so instances are created only by the outer
     * constructors.
     */
    private class RegistrationsUserParameter {
        private String email;
        private String first_name;
        private String last_name;
        private String phone;
        private String password;
        private String facebook_token;

        /**
         * These fields and profilation_accepted are assigned from primitive booleans in both
         * constructors, so they are never null after construction.
         */
        private Boolean should_receive_marketing_push_notifications;
        private Boolean should_receive_marketing_sms_notifications;
        private Boolean should_receive_marketing_email_notifications;
        /**
         * Field initializers run before either constructor body, and neither constructor reassigns
         * these three, so they are always true.
         */
        private Boolean should_receive_push_notifications = true;
        private Boolean should_receive_sms_notifications = true;
        private Boolean should_receive_email_notifications = true;
        private Boolean profilation_accepted;

        public RegistrationsUserParameter(String email, String first_name, String last_name, String phone, String password, boolean marketing, boolean profilazione) {
            this.email = email;
            this.first_name = first_name;
            this.last_name = last_name;
            this.phone = phone;
            this.password = password;
            this.should_receive_marketing_push_notifications = marketing;
            this.should_receive_marketing_sms_notifications = marketing;
            this.should_receive_marketing_email_notifications = marketing;
            this.profilation_accepted = profilazione;
        }

        /**
         * Takes the same marketing and profilazione handling as the details path but sets only the
         * token.
         */
        public RegistrationsUserParameter(String facebook_token, boolean marketing, boolean profilazione) {
            this.facebook_token = facebook_token;
            this.should_receive_marketing_push_notifications = marketing;
            this.should_receive_marketing_sms_notifications = marketing;
            this.should_receive_marketing_email_notifications = marketing;
            this.profilation_accepted = profilazione;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getFacebook_token() {
            return facebook_token;
        }

        public Boolean getShould_receive_marketing_push_notifications() {
            return should_receive_marketing_push_notifications;
        }

        public Boolean getShould_receive_marketing_sms_notifications() {
            return should_receive_marketing_sms_notifications;
        }

        public Boolean getShould_receive_marketing_email_notifications() {
            return should_receive_marketing_email_notifications;
        }

        public Boolean getShould_receive_push_notifications() {
            return should_receive_push_notifications;
        }

        public Boolean getShould_receive_sms_notifications() {
            return should_receive_sms_notifications;
        }

        public Boolean getShould_receive_email_notifications() {
            return should_receive_email_notifications;
        }

        public Boolean getProfilation_accepted() {
            return profilation_accepted;
        }
    }

}
