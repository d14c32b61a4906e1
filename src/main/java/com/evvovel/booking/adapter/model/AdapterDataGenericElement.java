/*
 * Base row model that every adapter entry extends. It holds an element type and up to two
 * callbacks, each taking an action handler and the element. Only the primary callback can be
 * replaced after construction; the type and secondary callback stay as constructed.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataGenericElement {

    private AdapterDataElementType type;
    private InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action;
    private InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> secondaryAction;

    public AdapterDataGenericElement(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler,
        AdapterDataGenericElement> action, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> secondaryAction) {
        this.type = type;
        this.action = action;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Leaves the secondary action null, so hasSecondaryAction returns false.
     */
    public AdapterDataGenericElement(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        this(type, action, null);
    }

    /**
     * Type-only rows, such as headers and separators, get two null actions, so hasAction and
     * hasSecondaryAction both return false.
     */
    public AdapterDataGenericElement(AdapterDataElementType type) {
        this(type, null);
    }

    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> getAction() {
        return action;
    }

    public AdapterDataElementType getType() {
        return type;
    }
    
    /**
     * Tests only for null, so a callback that does nothing still counts as an action.
     */
    public boolean hasAction() {
      return action != null;
    }
    
    public boolean hasSecondaryAction() {
        return secondaryAction != null;
    }

    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> getSecondaryAction() {
        return secondaryAction;
    }

    /**
     * Replaces the primary callback; passing null makes hasAction return false.
     */
    public void setAction(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        this.action = action;
    }
}
