/*
 * Base for text edit rows holding a String value. Constructors only forward type, actions, key,
 * value and flags to the valued element. Title, hint, isCorrect, imeDone, editType and errorIsRed
 * are protected fields that no constructor here assigns, so subclasses set them after the super
 * call, as both card edit classes do. Until then they are null or false.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.InvokeTwoData;

import java.util.concurrent.Callable;

public abstract class AdapterDataGenericEdit extends AdapterDataGenericElementWithValue<String> {

    protected String title;
    protected String hint;
    /**
     * Check supplied by the subclass; this class stores and returns it but never invokes it.
     */
    protected Callable<Boolean> isCorrect;
    /**
     * Subclasses copy this flag from their constructor arguments; this class only stores it and
     * exposes it through isImeDone.
     */
    protected boolean imeDone;
    protected AdapterDataTextEditType editType;
    /**
     * This class never assigns the listener, so getChangeListener returns null unless a subclass
     * sets it.
     */
    protected AdapterDataValueChangeListener<String> changeListener;
    /**
     * The only field with a public setter here, so it can change after construction.
     */
    protected boolean errorIsRed;

    /**
     * Fullest form, with both a primary and a secondary action plus the hasError, isRequired and
     * enableIfSelected flags.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler,
        AdapterDataGenericElement> action, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> secondaryAction,
                                 String key, String value, boolean hasError, boolean isRequired,
                                 String enableIfSelected) {
        super(type, action, secondaryAction, key, value, hasError, isRequired, enableIfSelected);
    }

    /**
     * Same as the fullest form but without a secondary action.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler,
        AdapterDataGenericElement> action, String key, String value, boolean hasError, boolean isRequired,
                                 String enableIfSelected) {
        super(type, action, key, value, hasError, isRequired, enableIfSelected);
    }

    /**
     * Form that passes only type, action, key and value, leaving the remaining flags to the
     * parent's defaults.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                  String key, String value) {
        super(type, action, key, value);
    }

    /**
     * Two actions with only key and value; the other flags come from the parent.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler,
        AdapterDataGenericElement> action, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> secondaryAction,
                                 String key, String value) {
        super(type, action, secondaryAction, key, value);
    }

    /**
     * Form without hasError; both card edit classes in this package chain through overloads with
     * an action.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>
        action, String key, String value, boolean isRequired, String enableIfSelected) {
        super(type, action, key, value, isRequired, enableIfSelected);
    }

    /**
     * Constructors from here on take no action argument at all.
     */
    public AdapterDataGenericEdit(AdapterDataElementType type, String key, String value, boolean isRequired, String enableIfSelected) {
        super(type, key, value, isRequired, enableIfSelected);
    }

    public AdapterDataGenericEdit(AdapterDataElementType type, String key, String value, boolean isRequired) {
        super(type, key, value, isRequired);
    }

    public AdapterDataGenericEdit(AdapterDataElementType type, String key, String value) {
        super(type, key, value);
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public Callable<Boolean> getIsCorrect() {
        return isCorrect;
    }

    public AdapterDataTextEditType getEditType() {
        return editType;
    }

    public boolean isImeDone() {
        return imeDone;
    }

    /**
     * Named getErrorIsRed rather than isErrorIsRed, unlike isImeDone.
     */
    public boolean getErrorIsRed() {
        return errorIsRed;
    }

    public void setErrorIsRed(boolean value) {
        this.errorIsRed = value;
    }

    public AdapterDataValueChangeListener<String> getChangeListener() {
        return changeListener;
    }
}
