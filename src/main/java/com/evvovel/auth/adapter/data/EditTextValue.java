/*
 * Describes one text input as a fixed title, hint and EditTextType plus MutableLiveData holders
 * for its text, its Status, and its visibility, editability, focus and enter flags. The holders
 * are stored by reference, so the code that builds an instance and the code that binds it share
 * them, and each sees the other's writes. Each shorter constructor calls the next longer one with
 * null for the holder it omits, ending at the nine-argument one.
 */
package com.evvovel.auth.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class EditTextValue {

    public enum Status {
        NONE, OK, KO
    }

    public enum EditTextType {
        EMAIL, TEXT, PASSWORD, EMAIL_NO_CLEAR, TEXT_NO_CLEAR, DATE, NUMBER
    }

    private final String title;
    private final String hint;

    private final MutableLiveData<String> value;
    private final MutableLiveData<Status> status;
    private final EditTextType type;
    private final MutableLiveData<Boolean> visible;
    /**
     * May be null, since the shorter constructors pass null when it is omitted; callers must check
     * before observing it.
     */
    private final MutableLiveData<Boolean> focusTrigger;

    private final MutableLiveData<Boolean> editable;

    /**
     * Like focusTrigger, this may be null and gets no default.
     */
    private final MutableLiveData<Boolean> enterTrigger;

    //  region Getter
    public MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    public MutableLiveData<Boolean> getEnterTrigger() {
        return enterTrigger;
    }

    //  endregion
    public EditTextValue(
            String title,
            String hint,
            MutableLiveData<String> value,
            MutableLiveData<Status> status,
            EditTextType type,
            MutableLiveData<Boolean> visible,
            MutableLiveData<Boolean> focusTrigger,
            MutableLiveData<Boolean> editable,
            MutableLiveData<Boolean> enterTrigger
    ) {
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.status = status;
        this.type = type;

        // A null visible gets its own holder that starts at TRUE, so the field is shown by
        // default. LiveData.setValue must run on the main thread, so building an instance without
        // a visible holder off that thread throws.
        if (visible == null) {
            this.visible = new MutableLiveData<>();
            getVisible().setValue(Boolean.TRUE);
        } else
            this.visible = visible;

        // Editable gets the same default: without a holder from the caller, it starts at TRUE.
        if (editable == null) {
            this.editable = new MutableLiveData<>();
            getEditable().setValue(Boolean.TRUE);
        } else
            this.editable = editable;

        // The two triggers get no default and keep whatever the caller passed, null included.
        this.focusTrigger = focusTrigger;
        this.enterTrigger = enterTrigger;
    }

    public EditTextValue(
            String title,
            String hint,
            MutableLiveData<String> value,
            MutableLiveData<Status> status,
            EditTextType type,
            MutableLiveData<Boolean> visible,
            MutableLiveData<Boolean> focusTrigger,
            MutableLiveData<Boolean> editable
    ) {
        this(title, hint, value, status, type, visible, focusTrigger, editable, null);
    }

    public EditTextValue(
            String title,
            String hint,
            MutableLiveData<String> value,
            MutableLiveData<Status> status,
            EditTextType type,
            MutableLiveData<Boolean> visible,
            MutableLiveData<Boolean> focusTrigger
    ) {
        this(title, hint, value, status, type, visible, focusTrigger, null);
    }

    public EditTextValue(
            String title,
            String hint,
            MutableLiveData<String> value,
            MutableLiveData<Status> status,
            EditTextType type,
            MutableLiveData<Boolean> visible
    ) {
        this(title, hint, value, status, type, visible, null);
    }

    /**
     * Shortest form: for example, new EditTextValue(title, hint, value, status, TEXT) passes
     * through each longer constructor and ends with visible and editable at TRUE and with
     * focusTrigger and enterTrigger null.
     */
    public EditTextValue(
            String title,
            String hint,
            MutableLiveData<String> value,
            MutableLiveData<Status> status,
            EditTextType type) {
        this(title, hint, value, status, type, null);
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<String> getValue() {
        return value;
    }

    public MutableLiveData<Status> getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public EditTextType getType() {
        return type;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MutableLiveData<Boolean> getFocusTrigger() {
        return focusTrigger;
    }
}
