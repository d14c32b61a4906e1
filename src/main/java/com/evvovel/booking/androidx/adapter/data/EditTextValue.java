/*
 * Describes one text input as a fixed title, hint and input type plus LiveData holders for its
 * value, validation status, visibility, editability and focus and enter triggers. The constructors
 * form a chain: each shorter one passes null for the next trailing holder until the nine-argument
 * constructor runs. That constructor replaces a null visible or editable holder with a new one set
 * to true. A null focus or enter trigger stays null, so callers of those getters may receive null.
 */
package com.evvovel.booking.androidx.adapter.data;

import androidx.lifecycle.MutableLiveData;

public class EditTextValue {
    private final String title;
    private final String hint;
    private final MutableLiveData<String> value;
    private final MutableLiveData<Status> status;
    private final EditTextType type;
    private final MutableLiveData<Boolean> visible;
    private final MutableLiveData<Boolean> focusTrigger;
    private final MutableLiveData<Boolean> editable;
    private final MutableLiveData<Boolean> enterTrigger;

    public MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    public MutableLiveData<Boolean> getEnterTrigger() {
        return enterTrigger;
    }

    public enum EditTextType{
        EMAIL,
        TEXT,
        PASSWORD,
        EMAIL_NO_CLEAR,
        TEXT_NO_CLEAR,
        DATE,
        CARD_NUMBER,
        CVV,
        EXPIRE_DATE,
    }

    /**
     * A status holder can take only NONE, OK or KO. Nothing here sets one, so the initial status
     * is whatever the caller put in the given holder.
     */
    public enum Status{
        NONE,
        OK,
        KO
    }


    public EditTextValue(String title, String hint, MutableLiveData<String> value, MutableLiveData<Status> status, EditTextType type, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger, MutableLiveData<Boolean> editable,MutableLiveData<Boolean> enterTrigger) {
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.status = status;
        this.type = type;
        // setValue is used, and LiveData requires that call on the main thread, so build this
        // object there whenever visible or editable is null.
        if(visible == null){
            this.visible = new MutableLiveData<>();
            this.getVisible().setValue(true);
        }else{
            this.visible = visible;
        }
        if(editable == null){
            this.editable = new MutableLiveData<>();
            this.getEditable().setValue(true);
        }else{
            this.editable = editable;
        }
        // Both triggers are stored as given and may be null, unlike visible and editable.
        this.focusTrigger = focusTrigger;
        this.enterTrigger = enterTrigger;
    }

    public EditTextValue(String title, String hint, MutableLiveData<String> value, MutableLiveData<Status> status, EditTextType type, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger, MutableLiveData<Boolean> editable) {
        this(title,hint,value,status,type,visible,focusTrigger,editable,null);
    }

    public EditTextValue(String title, String hint, MutableLiveData<String> value, MutableLiveData<Status> status, EditTextType type, MutableLiveData<Boolean> visible, MutableLiveData<Boolean> focusTrigger) {
        this(title,hint,value,status,type,visible,focusTrigger,null);
    }

    public EditTextValue(String title, String hint, MutableLiveData<String> value, MutableLiveData<Status> status,EditTextType type,MutableLiveData<Boolean> visible) {
        this(title,hint,value,status,type,visible,null);
    }

    public EditTextValue(String title, String hint, MutableLiveData<String> value, MutableLiveData<Status> status,EditTextType type) {
        this(title,hint,value,status,type,null);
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
