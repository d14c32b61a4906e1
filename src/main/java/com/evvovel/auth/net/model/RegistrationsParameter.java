/*
 * Builds a registration payload nested under a user object, either from email, names, phone and
 * password or from a facebook_token alone. One marketing choice fans out to all three marketing
 * channels. The three service notification flags are fixed to true by field initializers, and the
 * profilation choice is copied as given.
 */
package com.evvovel.auth.net.model;

public class RegistrationsParameter {
    private RegistrationsUserParameter user;

    public RegistrationsUserParameter getUser() {
        return user;
    }

    /**
     * The flags arrive as primitive booleans, so they can never be null, unlike the strings; they
     * are boxed into Boolean when stored.
     */
    public RegistrationsParameter(String email, String first_name, String last_name, String phone, String password, boolean marketing, boolean profilazione){
        user = new RegistrationsUserParameter(email, first_name, last_name, phone, password, marketing, profilazione);
    }

    /**
     * On this path email, names, phone and password all stay null.
     */
    public RegistrationsParameter(String facebook_token, boolean marketing, boolean profilazione){
        user = new RegistrationsUserParameter(facebook_token, marketing, profilazione);
    }

    /**
     * Private inner class, so only the two outer constructors create it; every field is set once,
     * with getters and no setters.
     */
    private class RegistrationsUserParameter {
        private String email, first_name, last_name, phone, password, facebook_token;
        private Boolean should_receive_marketing_push_notifications, should_receive_marketing_sms_notifications, should_receive_marketing_email_notifications;
        /**
         * Field initializers run before either constructor body, so both paths send these three
         * flags as true and no argument can change them.
         */
        private Boolean should_receive_push_notifications = true, should_receive_sms_notifications = true, should_receive_email_notifications = true; //parametri hardcoded
        private Boolean profilation_accepted;

        public RegistrationsUserParameter(String email, String first_name, String last_name, String phone, String password, boolean marketing, boolean profilazione){
            this.email = email;
            this.first_name = first_name;
            this.last_name = last_name;
            this.phone = phone;
            this.password = password;
            // A single marketing argument drives all three marketing channels. For example,
            // marketing=false and profilazione=true give three false marketing flags, three true
            // service flags from the initializers, and profilation_accepted true.
            this.should_receive_marketing_push_notifications = marketing;
            this.should_receive_marketing_sms_notifications = marketing;
            this.should_receive_marketing_email_notifications = marketing;
            this.profilation_accepted = profilazione;
        }

        /**
         * Sets facebook_token in place of email, names, phone and password, which all stay null;
         * the consent flags follow the same rules as the other constructor.
         */
        public RegistrationsUserParameter(String facebook_token, boolean marketing, boolean profilazione){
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
