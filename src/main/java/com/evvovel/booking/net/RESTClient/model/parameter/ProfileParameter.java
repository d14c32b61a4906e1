/*
 * Holds profile values. Each of the three constructors fills its own set of fields and leaves the
 * rest null: personal details with notification and acceptance flags, a password-change trio, or
 * acceptance alone with every notification flag forced on. The class has no setters, so which
 * fields are filled is fixed when the object is built.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class ProfileParameter {
    private String email;
    private String first_name;
    private String last_name;
    private String phone;
    private String address;
    private Boolean should_receive_email_notifications;
    private Boolean should_receive_sms_notifications;
    private Boolean should_receive_push_notifications;
    private Boolean should_receive_marketing_email_notifications;
    private Boolean should_receive_marketing_sms_notifications;
    private Boolean should_receive_marketing_push_notifications;
    private Boolean profilation_accepted;
    private String password;
    private String password_confirmation;
    private String current_password;
    /**
     * Only the single-Boolean constructor sets this, always to true; the other two constructors
     * leave it null.
     */
    private Boolean profilation_requested;


    /**
     * Sets twelve fields; password, password_confirmation, current_password and
     * profilation_requested stay null.
     */
    public ProfileParameter(String email, String first_name, String last_name, String phone, String address,
                            Boolean should_receive_email_notifications, Boolean should_receive_sms_notifications,
                            Boolean should_receive_push_notifications, Boolean should_receive_marketing_email_notifications,
                            Boolean should_receive_marketing_sms_notifications, Boolean should_receive_marketing_push_notifications,
                            Boolean profilation_accepted) {
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone = phone;
        this.address = address;
        this.should_receive_email_notifications = should_receive_email_notifications;
        this.should_receive_sms_notifications = should_receive_sms_notifications;
        this.should_receive_push_notifications = should_receive_push_notifications;
        this.should_receive_marketing_email_notifications = should_receive_marketing_email_notifications;
        this.should_receive_marketing_sms_notifications = should_receive_marketing_sms_notifications;
        this.should_receive_marketing_push_notifications = should_receive_marketing_push_notifications;
        this.profilation_accepted = profilation_accepted;
    }

    /**
     * Sets only the three password strings; all personal fields and flags stay null.
     */
    public ProfileParameter(String password, String password_confirmation, String current_password) {
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.current_password = current_password;
    }

    /**
     * All six notification flags become true whatever is passed in, even false or null. For
     * example, ProfileParameter(false) gives profilation_accepted false, profilation_requested
     * true and six flags true.
     */
    public ProfileParameter(Boolean profilation_accepted) {
        this.profilation_accepted = profilation_accepted;
        this.profilation_requested = true;

        // These copies read profilation_requested, so it must be set first; if it were set after
        // them, all six flags would stay null.
        this.should_receive_email_notifications = this.profilation_requested;
        this.should_receive_sms_notifications = this.profilation_requested;
        this.should_receive_push_notifications = this.profilation_requested;
        this.should_receive_marketing_email_notifications = this.profilation_requested;
        this.should_receive_marketing_sms_notifications = this.profilation_requested;
        this.should_receive_marketing_push_notifications = this.profilation_requested;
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

    public String getAddress() {
        return address;
    }

    public Boolean getShould_receive_email_notifications() {
        return should_receive_email_notifications;
    }

    public Boolean getShould_receive_sms_notifications() {
        return should_receive_sms_notifications;
    }

    public Boolean getShould_receive_push_notifications() {
        return should_receive_push_notifications;
    }

    public Boolean getShould_receive_marketing_email_notifications() {
        return should_receive_marketing_email_notifications;
    }

    public Boolean getShould_receive_marketing_sms_notifications() {
        return should_receive_marketing_sms_notifications;
    }

    public Boolean getShould_receive_marketing_push_notifications() {
        return should_receive_marketing_push_notifications;
    }

    public Boolean getProfilation_accepted() {
        return profilation_accepted;
    }

    public String getPassword() {
        return password;
    }

    public String getPassword_confirmation() {
        return password_confirmation;
    }

    public String getCurrent_password() {
        return current_password;
    }

    /**
     * Null unless the object was built with the single-Boolean constructor.
     */
    public Boolean getProfilation_requested() {
        return profilation_requested;
    }
}
