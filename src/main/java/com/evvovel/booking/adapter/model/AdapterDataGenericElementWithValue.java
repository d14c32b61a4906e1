/*
 * Adds a typed value to AdapterDataGenericElement, along with a fixed string key, an optional
 * equal key and two flags, required and error. Every constructor chains, directly or through other
 * overloads, down to the eight-argument one. That constructor passes the type and both actions to
 * the superclass and stores the rest. The shorter forms default the secondary action and the equal
 * key to null and both flags to false. The value and the two flags can change later through
 * setters, while the key and the equal key stay as constructed.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataGenericElementWithValue<T> extends AdapterDataGenericElement {

    private String key;
    /**
     * Null whenever the constructor used takes no _equalKey; it is only ever returned by
     * getEqualKey.
     */
    private String equalKey;
    private T value;
    private boolean isRequired;
    /**
     * False from every constructor except the two that take _hasError; afterwards only setHasError
     * changes it.
     */
    private boolean hasError;

    /**
     * Every other overload ends here, so any new field must be assigned in this constructor to be
     * set for all elements.
     */
    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _secondaryAction, String _key, T _value, boolean _hasError, boolean _isRequired, String _equalKey) {
        super(_type, _action, _secondaryAction);

        hasError        = _hasError;
        isRequired      = _isRequired;
        equalKey        = _equalKey;
        key             = _key;
        value           = _value;
    }

    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, String _key, T _value, boolean _hasError, boolean _isRequired, String _equalKey) {
        this(_type, _action, null, _key, _value, _hasError, _isRequired, _equalKey);
    }

    /**
     * Example: type, action, key and value go to the seven-argument form with hasError false,
     * isRequired false and equalKey null, which then adds a null secondary action.
     */
    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, String _key, T _value) {
        this(_type, _action, _key, _value, false, false, null);
    }

    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _secondaryAction, String _key, T _value) {
        this(_type, _action, _secondaryAction, _key, _value, false, false, null);
    }

    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> _action, String _key, T _value, boolean _isRequired, String _equalKey) {
        this(_type, _action, _key, _value, false, _isRequired, _equalKey);
    }

    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, String _key, T _value, boolean _isRequired, String _equalKey) {
        this(_type, null, _key, _value, _isRequired, _equalKey);
    }

    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, String _key, T _value, boolean _isRequired) {
        this(_type, null, _key, _value, _isRequired, null);
    }

    /**
     * No action at all: the null is forwarded through the four-argument form down to the full
     * constructor.
     */
    public AdapterDataGenericElementWithValue(AdapterDataElementType _type, String _key, T _value) {
        this(_type, null, _key, _value);
    }

    public T getValue() {
        return value;
    }

    public void setValue(T _value) {
        value = _value;
    }


    public boolean getHasError() {
        return hasError;
    }

    public void setHasError(boolean _hasError) {
        hasError = _hasError;
    }

    public boolean getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean _isRequired) {
        isRequired = _isRequired;
    }

    public String getKey() {
        return key;
    }

    public String getEqualKey() {
        return equalKey;
    }
}
