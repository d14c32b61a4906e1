/*
 * Collects profile fields, password-change fields and notification consents in one flat object,
 * filled by one of three constructors that each set a different subset and leave the rest null.
 * The long constructor covers personal data and consents, the second only the three password
 * fields, and the third records a profilation choice and switches every notification flag on. The
 * Boolean fields are boxed so an unset flag stays null rather than false; if the object is
 * serialized with Gson's default settings, those nulls are left out of the JSON.
 */
package com.evvovel.auth.net.model;

public class ProfileParameter {

    private String email;
    private String first_name;
    private String last_name;
    private String phone;
    private String address;
    private String password;
    private String password_confirmation;
    private String current_password;
    private String birthday;
    private String gender;

    /**
     * Boxed Booleans: null here means the constructor used did not set the flag, whereas a
     * primitive boolean would default to false.
     */
    private Boolean should_receive_push_notifications;
    private Boolean should_receive_sms_notifications;
    private Boolean should_receive_email_notifications;
    private Boolean should_receive_marketing_email_notifications;
    private Boolean should_receive_marketing_sms_notifications;
    private Boolean should_receive_marketing_push_notifications;
    private Boolean profilation_accepted;
    /**
     * Only the single-argument constructor sets this, always to true; the other two constructors
     * leave it null.
     */
    private Boolean profilation_requested;

    /**
     * Parameter order is not field order: the notification flags come as email, sms, push, then
     * marketing email, sms, push, then profilation_accepted, with gender last after the Booleans.
     * The password fields and profilation_requested stay null.
     */
    public ProfileParameter (String email,
                      String first_name,
                      String last_name,
                      String phone,
                      String address,
                      String birthday,
                      Boolean should_receive_email_notifications,
                      Boolean should_receive_sms_notifications,
                      Boolean should_receive_push_notifications,
                      Boolean should_receive_marketing_email_notifications,
                      Boolean should_receive_marketing_sms_notifications,
                      Boolean should_receive_marketing_push_notifications,
                      Boolean profilation_accepted,
                      String gender){
        super();
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone = phone;
        this.address = address;
        this.birthday = birthday;
        this.should_receive_email_notifications = should_receive_email_notifications;
        this.should_receive_sms_notifications = should_receive_sms_notifications;
        this.should_receive_push_notifications = should_receive_push_notifications;
        this.should_receive_marketing_email_notifications = should_receive_marketing_email_notifications;
        this.should_receive_marketing_sms_notifications = should_receive_marketing_sms_notifications;
        this.should_receive_marketing_push_notifications = should_receive_marketing_push_notifications;
        this.profilation_accepted = profilation_accepted;
        this.gender = gender;
    }

    /**
     * Sets only the three password fields, so every profile value and consent flag stays null; the
     * values are stored as given, without comparing the password to its confirmation.
     */
    public ProfileParameter(String password, String password_confirmation, String current_password) {
        super();
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.current_password = current_password;
    }

    /**
     * profilation_accepted is stored as passed, null included, while profilation_requested is
     * forced to true whatever the argument.
     */
    public ProfileParameter(Boolean profilation_accepted) {
        super();
        this.profilation_requested = true;
        this.profilation_accepted = profilation_accepted;
        // Tutti i consensi di notifica (locali e marketing) vengono attivati.
        should_receive_email_notifications = this.profilation_requested;
        // Each flag copies the one set just before it, so the whole chain takes the value of
        // profilation_requested. For example, with an argument of false, profilation_accepted is
        // false and all six notification flags are true; changing the first assignment changes all
        // six.
        should_receive_sms_notifications = should_receive_email_notifications;
        should_receive_push_notifications = should_receive_sms_notifications;
        should_receive_marketing_email_notifications = should_receive_push_notifications;
        should_receive_marketing_sms_notifications = should_receive_marketing_email_notifications;
        should_receive_marketing_push_notifications = should_receive_marketing_sms_notifications;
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
     * Returns null unless the single-argument constructor built the object.
     */
    public Boolean getProfilation_requested() {
        return profilation_requested;
    }

    /**
     * The birthday is a plain string stored as given; no format is checked here.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }
}
